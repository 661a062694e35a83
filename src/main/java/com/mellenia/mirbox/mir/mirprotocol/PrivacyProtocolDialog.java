/*
 * Shows a full-screen, non-cancellable dialog that loads a privacy page into an X5 web view built
 * at runtime, and reports whether the user agreed or refused. The static show method creates the
 * instance, stores the URL and both listeners, and then shows it. initView builds the web view
 * into the binding's root frame and loads the stored URL. initData wires two text views to log an
 * event, dismiss, and call the matching listener. Links tapped inside the page never navigate
 * within the dialog. onDestroyView blanks and destroys the web view.
 */
package com.mellenia.mirbox.mir.mirprotocol;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.common.x5WebView.X5WebChromeClient;
import com.mellenia.mirbox.common.x5WebView.X5WebClient;
import com.mellenia.mirbox.common.x5WebView.X5WebView;
import com.mellenia.mirbox.databinding.DialogPrivacyProtocolBinding;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.common.util.OpenUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class PrivacyProtocolDialog extends BaseDialogFragment {

  private OnAgreeClickListener agreeClickListener;
  private OnRefuseClickListener refuseClickListener;
  private String url;
  private X5WebView webView;
  private DialogPrivacyProtocolBinding dialogBinding;

  /**
   * The URL and listeners are set before showInActivity because initView reads url when it builds
   * the web view, and the click handlers read the listeners.
   */
  public static void show(FragmentActivity activity, String url, OnAgreeClickListener onAgreeClickListener, OnRefuseClickListener refuseClickListener) {
    PrivacyProtocolDialog privacyProtocolDialog = new PrivacyProtocolDialog();
    privacyProtocolDialog.setAgreeClickListener(onAgreeClickListener);
    privacyProtocolDialog.setRefuseClickListener(refuseClickListener);
    privacyProtocolDialog.setUrl(url);
    privacyProtocolDialog.showInActivity(activity);
  }

  @Override
  public void initView(Bundle bundle) {
    // The base class inflates the layout given by getLayoutId, so the generic binding can be cast
    // to the generated binding for that layout.
    this.dialogBinding = (DialogPrivacyProtocolBinding) this.binding;
    PrivacyDiaViewModel model = new PrivacyDiaViewModel();
    // The page's onAction is empty, so any action the view model raises through its page has no
    // effect here.
    model.setPage(new AbstractPageImpl(this) {
      @Override
      public void onAction(String action, Object param, ICallback callback) {
      }
    });
    dialogBinding.setViewModel(model);
    webView = new X5WebView(getContext());
    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    webView.setLayoutParams(layoutParams);
    // Index 0 puts the web view first in rootFrame's child order, so the frame's other children
    // are drawn over it.
    this.dialogBinding.rootFrame.addView(webView, 0);

    final X5WebChromeClient loadListener = new X5WebChromeClient(getActivity());
    final X5WebClient viewClient = new X5WebClient(getActivity()) {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String overrideUrl) {
        // Returning true for every URL keeps the web view from navigating itself. http and https
        // links open in WebViewActivity, and any other scheme is handed to OpenUtil with the
        // client's activity reference.
        if (overrideUrl.startsWith("http://") || overrideUrl.startsWith("https://")) {
          WebViewActivity.launch(PrivacyProtocolDialog.this.getActivity(), true, overrideUrl);
        } else {
          OpenUtil.openUrl(activityRef.get(), overrideUrl);
        }
        return true;
      }
    };
    webView.setWebChromeClient(loadListener);
    webView.setWebViewClient(viewClient);
    webView.loadUrl(url);

  }

  @Override
  public boolean canCancel() {
    // Returning false stops the dialog from being dismissed as a cancel, so it is left through the
    // agree or refuse views.
    return false;
  }

  @Override
  public DialogStyle getDialogStyle() {
    return DialogStyle.FULL_SCREEN;
  }

  public void setAgreeClickListener(OnAgreeClickListener agreeClickListener) {
    this.agreeClickListener = agreeClickListener;
  }

  public void setRefuseClickListener(OnRefuseClickListener refuseClickListener) {
    this.refuseClickListener = refuseClickListener;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_privacy_protocol;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // A tap on privacyText logs privacy_agree, dismisses the dialog, and only then calls the agree
    // listener. The listener is null-checked because show and the setters accept null.
    dialogBinding.privacyText.setOnClickListener(v -> {
      HashMap<String, Object> data = new HashMap<>();
      data.put("page_id", "privacy");
      PvLog.logButtonEvent("privacy_event", "privacy_agree", data);
      dismiss();
      if (agreeClickListener != null) {
        agreeClickListener.onAgree();
      }
    });
    // A tap on agreementText logs privacy_disagree and reports refusal, in the same order as the
    // agree handler.
    dialogBinding.agreementText.setOnClickListener(v -> {
      HashMap<String, Object> data = new HashMap<>();
      data.put("page_id", "privacy");
      PvLog.logButtonEvent("privacy_event", "privacy_disagree", data);
      dismiss();
      if (refuseClickListener != null) {
        refuseClickListener.onRefuse();
      }
    });
  }

  @Override
  public void onDestroyView() {
    if (webView != null) {
      // The page is replaced with empty HTML and the history is cleared before the view is
      // detached and destroyed. Nulling the field makes a second call skip this block.
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();
      dialogBinding.rootFrame.removeAllViews();
      webView.destroy();
      webView = null;
    }
    super.onDestroyView();
  }

  public interface OnAgreeClickListener {
    void onAgree();
  }

  public interface OnRefuseClickListener {
    void onRefuse();
  }
}
