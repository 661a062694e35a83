/*
 * Lays out and shows a splash advertisement image sized to the screen's aspect ratio, and logs its
 * load and click events. After inflation the view measures the screen, picks the medium or large
 * picture ratio and sizes the image to full width; setImage then loads the URL matching that ratio
 * through PicassoUtil. Clicks are logged with the ad's trace id and forwarded to the
 * ClickAdListener.
 */
package com.mellenia.mirbox.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.model.GetAppStartAdResponse;
import com.quararex.mcommon.util.PicassoUtil;
import com.quararex.mcommon.util.StringUtil;
import com.squareup.picasso.Callback;

import java.math.BigDecimal;
import java.util.HashMap;

public class SplashAdView extends LinearLayout {

    public static String simpleName = SplashAdView.class.getSimpleName();

    public static int RATIO_MEDIUM = 1;
    public static int RATIO_LARGE = 2;

    /**
     * Both ratios are height over width: a 540 px wide medium picture is 820 px tall.
     */
    public static double MEDIUM_HEIGHT_RATIO = (double) 820 / 540; //1.5185
    public static double LARGE_HEIGHT_RATIO = 1.8194444444444444;

    public ImageView adImageView;
    public LinearLayout bottomContainer; //底部显示

    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Stays -1 until adjustLayoutSize runs, and remains -1 if the screen size cannot be read.
     */
    public int usePicRatio = -1;

    public ClickAdListener adListener = null;

    public GetAppStartAdResponse adResponse = null;

    public Callback imgLoadCallback; //图片加载回调

    public interface ClickAdListener{
        /**
         * 点击广告
         */
        public void onAdClick();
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

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_splash_ad, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // adImageView is only assigned here, after inflation; the size adjustment below relies on
        // it.
        adImageView = findViewById(R.id.iv_ad);
        if (adImageView != null) {
            adImageView.setOnClickListener(v -> {
                // The click is logged only once an ad has been set, but the listener is called
                // either way.
                if(adResponse != null){
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("ad_id",adResponse.ad_trace_id);
                    map.put("page_id","advertise");
                    PvLog.logButtonEvent("ad_log_event", "advertise_click", map);
                }
                if(adListener != null){
                    adListener.onAdClick();
                }
            });
        }
        adjustLayoutSize();

    }

    public void setAdListener(ClickAdListener listener){
        this.adListener = listener;
    }

    /**
     * Loads at once using the current usePicRatio and imgLoadCallback, so set the callback before
     * calling this.
     */
    public void setImage(GetAppStartAdResponse adResponse) {
        this.adResponse = adResponse;
        loadAdImage();

    }

    public void setImgLoadCallback(Callback callback){
        this.imgLoadCallback = callback;
    }

    /**
     * 获取屏幕宽高比
     * @return 大于0才可用
     */
    private double getScreenAspectRatio(){
        double aspectRatio = -1;
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        if ( null == wm ) {
            return aspectRatio;
        }
        wm.getDefaultDisplay().getMetrics(outMetrics);  //获取屏幕信息
        screenHeight = outMetrics.heightPixels;
        screenWidth = outMetrics.widthPixels;
        // Height over width rounded half-up to two places: 2340 by 1080 gives 2.1666, so 2.17. The
        // screen size fields are filled here as a side effect.
        aspectRatio = new BigDecimal((double) outMetrics.heightPixels / (double)outMetrics.widthPixels).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return aspectRatio;
    }

    /**
     * 取用Ratio
     * @return RATIO_MEDIUM 表示使用的是  PIC_M 1.5185 ,  RATIO_LARGE 表示使用的是 PIC_L 1.8194
     */
    private int getUsePicRatio(){
        int ratio = -1;
        double screenAspectRatio = getScreenAspectRatio();
        if(screenAspectRatio < 0){
            return ratio;
        }
        // The threshold rounds to 1.89; ratios up to and including it use the medium picture, so
        // 1920 by 1080 (1.78) is medium and 2340 by 1080 (2.17) is large.
        double middle =  new BigDecimal(1.8888888888888888).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if(screenAspectRatio <= middle){
            ratio = RATIO_MEDIUM;
        }else {
            ratio = RATIO_LARGE;
        }
        return ratio;
    }


    public final void adjustLayoutSize() {
        usePicRatio = getUsePicRatio();
        if(  usePicRatio >= 0 && screenWidth > 0 && screenHeight > 0){
            double adViewWidth = screenWidth;
            // The image takes the full width and a height from the chosen ratio, about 1640 px on
            // a 1080 px medium screen; the bottom container gets the rest, about 280 px of a 1920
            // px screen.
            double adViewHeight = adViewWidth * (usePicRatio == RATIO_MEDIUM?MEDIUM_HEIGHT_RATIO:LARGE_HEIGHT_RATIO);
            LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams((int)adViewWidth,(int)adViewHeight);
            adImageView.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams((int)adViewWidth,(int)(screenHeight - adViewHeight));
            if (bottomContainer != null) {
                bottomContainer.setLayoutParams(layoutParams);
            }
        }
    }

    public final void loadAdImage(){
        if(adResponse == null){
            return;
        }
        String adUrl = null;
        // The picture for the chosen ratio is preferred and the other is the fallback; with an
        // unknown ratio the large one is preferred, and if both URLs are blank nothing is loaded
        // or logged.
        if(usePicRatio == RATIO_MEDIUM){
            if(StringUtil.isBlank(adResponse.pic_m)){
                if(!StringUtil.isBlank(adResponse.pic_l)){
                    adUrl = adResponse.pic_l;
                }
            }else {
                adUrl = adResponse.pic_m;
            }
        }else if(usePicRatio == RATIO_LARGE){
            if(StringUtil.isBlank(adResponse.pic_l)){
                if(!StringUtil.isBlank(adResponse.pic_m)){
                    adUrl =adResponse.pic_m;
                }
            }else {
                adUrl = adResponse.pic_l;
            }
        }else{
            if(StringUtil.isBlank(adResponse.pic_l)){
                if(!StringUtil.isBlank(adResponse.pic_m)){
                    adUrl =adResponse.pic_m;
                }
            }else {
                adUrl = adResponse.pic_l;
            }
        }

        if(adUrl != null){
            PicassoUtil.loadImage(adImageView, getContext(), adUrl, imgLoadCallback);
            HashMap<String,Object> map = new HashMap<>();
            map.put("ad_id",adResponse.ad_trace_id);
            map.put("button_id","load");
            // Logged right after the load is requested, whatever the callback later reports.
            PvLog.logPageEvent("ad_log_event", "advertise", map);
        }

        return;
    }
}
