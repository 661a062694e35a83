/*
 * Splash-ad view model that requests app init data from the server as soon as its page is set,
 * then stores the response as a bindable property. When the response carries one-click login
 * credentials, it copies them into Config. A failed result, or a response without a startup
 * picture, calls onSkip. onSkip sets the page title to finishF and logs a skip event.
 * openStartupLink runs when the ad is tapped and opens the startup link unless a forced update was
 * flagged. The setters notify data binding with fixed property ids.
 */
package com.mellenia.mirbox.mir.mirwelcome;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.model.AppInitResponse;
import com.quararex.mcommon.util.StringUtil;

import java.util.HashMap;

public class AdImgViewModel extends PageWrapper {
  private AppInitResponse appInitResponse;
  private boolean skipVisible = false;
  private boolean forceUpdate = false;
  private String skipText = "";

  @Override
  public void onPageSet() {
    requestAppInit();
  }

  public void openStartupLink() {
    // Nothing opens while a forced update is pending, before a response has arrived, or when the
    // response has no startup page.
    if (!forceUpdate && appInitResponse != null && appInitResponse.startupPage != null) {
      String link = appInitResponse.startupPage.startupLinkUrl;
      if (!StringUtil.isEmpty(link)) {

        boolean urlCheck = link.matches("(http|https|mirbox):\\/\\/([\\w.]+\\/?)\\S*");

        if (!urlCheck) {
          return;
        }

        // Web links go to page.openPage, and mirbox links are sent as the AdViewByBrowser action
        // with the link as its parameter.
        if (link.startsWith("http://") || link.startsWith("https://")) {
          page.openPage(link);
        } else {
          page.navigate("AdViewByBrowser", link, null);
        }
      }
    }
  }

  public void onSkip() {
    page.setTitle("finishF");
    HashMap<String, Object> data = new HashMap<>();
    data.put("page_id", "advertise");
    PvLog.logButtonEvent("ad_log_event", "advertise_skip", data);
  }

  @Bindable
  public AppInitResponse getAppInitResponse() {
    return appInitResponse;
  }

  @Bindable
  public String getSkipText() {
    return skipText;
  }

  @Bindable
  public boolean isSkipVisible() {
    return skipVisible;
  }

  private void requestAppInit() {
    ZZSServerApi.initApp(page.getLoginInfo(), new AbstractReqCallback<AppInitResponse>(false) {
      @Override
      public void handleResultCode(String resultCode, String msg, AppInitResponse data) {
        super.handleResultCode(resultCode, msg, data);
        // Only result code "0" with non-null data counts as success. Every other case skips the
        // ad.
        if (resultCode.equals("0") && data != null) {
          // isForce equal to 1 sets forceUpdate, which later blocks openStartupLink. The flag is
          // never cleared in this class.
          if (data.updateInfo != null && data.updateInfo.isForce == 1) {
            forceUpdate = true;
          }
          setAppInitResponse(data);

          // Both appId and appKey must be non-empty before Config is changed, so a partial pair
          // leaves the existing values in place.
          if (data.oneClickLoginInfo != null && !StringUtil.isEmpty(data.oneClickLoginInfo.appId) && !StringUtil.isEmpty(data.oneClickLoginInfo.appKey)) {
            Config.flavorIndex = 1;
            Config.appId = data.oneClickLoginInfo.appId;
            Config.appKey = data.oneClickLoginInfo.appKey;
          }
          // The response has already been stored at this point. Only the ad is skipped when there
          // is no picture URL.
          if (data.startupPage == null || StringUtil.isEmpty(data.startupPage.startupPicUrl)) {
            onSkip();
            return;
          }

        } else {
          onSkip();
        }
      }
    });
  }

  public void setAppInitResponse(AppInitResponse appInitResponse) {
    this.appInitResponse = appInitResponse;
    notifyPropertyChanged(7);
  }

  public void setCountdownText(int countdownText) {
    // The count is appended to a fixed label with a space, so 3 gives that label followed by " 3".
    this.skipText = "跳过 " + countdownText;
    notifyPropertyChanged(131);
  }

  public void setSkipVisible(boolean skipVisible) {
    this.skipVisible = skipVisible;
    notifyPropertyChanged(114);
  }
}
