/*
 * LinearLayout that inflates the splash ad layout into itself and loads the startup picture from
 * an AppInitResponse into its image view with Picasso. Image taps are forwarded to a
 * ClickAdListener after a click event is logged. setImage stores the response and loads it at
 * once, and the callback from setImgLoadCallback is handed to Picasso, so it must be set before
 * setImage. It also has helpers that turn the screen's height-to-width ratio into a short or long
 * picture type.
 */
package com.mellenia.mirbox.mir.mirwelcome;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.mir.model.AppInitResponse;
import com.quararex.mcommon.util.PicassoUtil;
import com.squareup.picasso.Callback;

import java.math.BigDecimal;
import java.util.HashMap;

public class SplashAdView extends LinearLayout {

  private static String TAG = SplashAdView.class.getSimpleName();

  // 图片类型：短屏 ，长屏
  private static int PIC_TYPE_SHORT = 1;
  /**
   * The codes returned by getUsePicRatio are 1 for short screens and 2 for long ones.
   */
  private static int PIC_TYPE_LONG = 2;

  private AppInitResponse appInitResponse = null;
  private ClickAdListener adListener = null;
  private ImageView adImage;
  private Callback imgLoadCallback;

  public void setImgLoadCallback(Callback imgLoadCallback) {
    this.imgLoadCallback = imgLoadCallback;
  }

  public SplashAdView(Context context) {
    super(context);
    initView(context);
  }

  public SplashAdView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public SplashAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Returns height divided by width, rounded half-up to two decimals, or -1 without a window
   * manager. For example, 2340 by 1080 gives 2.1666… and rounds to 2.17.
   */
  private double getScreenAspectRatio() {
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return -1;
    }
    windowManager.getDefaultDisplay().getMetrics(dm);
    BigDecimal decimal;
    //长/宽
    decimal = new BigDecimal(1.0 * dm.heightPixels / dm.widthPixels);
    decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    double screenAspectRatio = decimal.doubleValue();
    return screenAspectRatio;
  }

  /**
   * 17/9 is 1.888…, which rounds to 1.89. Ratios up to and including 1.89, such as 16:9 at 1.78,
   * give the short type. 2.17 gives the long type, and -1 is passed through.
   */
  private int getUsePicRatio() {
    int result;

    double screenAspectRatio = getScreenAspectRatio();

    if (screenAspectRatio < 0) {
      return -1;
    }

    double shortRatio = (double) 17 / 9;
    shortRatio = new BigDecimal(shortRatio).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

    if (screenAspectRatio <= shortRatio) {
      result = PIC_TYPE_SHORT;
    } else {
      result = PIC_TYPE_LONG;
    }

    return result;
  }

  private void initView(Context context) {
    // Attaching to this view makes the layout's children its own. iv_ad is looked up in
    // onFinishInflate, which the framework calls when this view is itself inflated from XML.
    LayoutInflater.from(context).inflate(R.layout.layout_splash_ad, this, true);
  }

  private void onReady() {
  }

  private void loadAdImage() {
    // With no response, no startup page or an empty picture URL, nothing loads, and the load
    // callback is never called.
    if (appInitResponse == null || appInitResponse.startupPage == null || TextUtils.isEmpty(appInitResponse.startupPage.startupPicUrl)) {
      return;
    }

    // The load event is logged as soon as the request starts, whatever its result.
    PicassoUtil.loadImage(adImage, getContext(), appInitResponse.startupPage.startupPicUrl, imgLoadCallback);
    HashMap<String, Object> data = new HashMap<>();
    data.put("button_id", "load");
    PvLog.logPageEvent("ad_log_event", "advertise", data);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    adImage = findViewById(R.id.iv_ad);
    if (adImage != null) {
      // The click event is logged only when a response has been set, but the listener is called on
      // every tap.
      adImage.setOnClickListener(v -> {
        if (appInitResponse != null) {
          HashMap<String, Object> data = new HashMap<>();
          data.put("page_id", "advertise");
          PvLog.logButtonEvent("ad_log_event", "advertise_click", data);
        }
        if (adListener != null) {
          adListener.onAdClick();
        }
      });
    }
    onReady();
  }

  public void setAdListener(ClickAdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * adImage must already be found by onFinishInflate, because the load targets it directly.
   */
  public void setImage(AppInitResponse data) {
    this.appInitResponse = data;
    loadAdImage();
  }

  public interface ClickAdListener {
    void onAdClick();
  }

}
