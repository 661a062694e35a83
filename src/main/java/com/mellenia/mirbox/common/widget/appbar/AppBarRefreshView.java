/*
 * Pull-to-refresh header that shows a tip text while dragging and a GIF while refreshing. Its
 * children come from an inflated layout. setStatus switches text and visibility per STATUS and
 * skips repeats of the current status.
 */
package com.mellenia.mirbox.common.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.widget.GifDraweeView;

public class AppBarRefreshView extends RelativeLayout {
    public TextView tipText;
    public GifDraweeView gifView;

    public STATUS status = STATUS.IDLE;


    public AppBarRefreshView(Context context) {
        super(context);
        initView(context,null);
    }


    public AppBarRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public AppBarRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }


    public final void initView(Context context, AttributeSet attrs) {
        // attachToRoot true adds the inflated views as children of this RelativeLayout, so
        // findViewById can then find the tip and the GIF.
        LayoutInflater.from(context).inflate(R.layout.view_app_bar_refresh, this, true);
        tipText = findViewById(R.id.tv_remind);
        gifView = findViewById(R.id.iv_refresh);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        gifView = findViewById(R.id.iv_refresh);
    }

    @Override
    public void onDetachedFromWindow() {
        // The GIF reference is dropped on detach, and onAttachedToWindow looks it up again so
        // setStatus can use it after reattaching.
        if (gifView != null) {
            gifView = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tipText = findViewById(R.id.tv_remind);
        gifView = findViewById(R.id.iv_refresh);
        // The starting state matches IDLE: text shown, GIF hidden.
        tipText.setVisibility(VISIBLE);
        gifView.setVisibility(INVISIBLE);
    }

    /**
     * 设置UI状态
     */
    public void setStatus(STATUS status) {
        // Status is stored only after the switch, so a repeated call returns early and leaves text
        // and visibility untouched.
        if (this.status == status) {
            return;
        }
        String text = "";
        switch (status) {
            case IDLE:
                // IDLE clears the tip text.
                tipText.setVisibility(VISIBLE);
                gifView.setVisibility(INVISIBLE);
                tipText.setText(text);
                break;
            case DRAGGING:
                tipText.setText("下拉刷新");
                tipText.setVisibility(VISIBLE);
                gifView.setVisibility(INVISIBLE);
                break;
            case READY:
                // READY only changes the text and keeps the visibility set by DRAGGING.
                tipText.setText("释放刷新");
                break;
            case REFRESHING:
                tipText.setText("正在刷新");
                // While refreshing, the GIF replaces the text.
                tipText.setVisibility(INVISIBLE);
                gifView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        this.status = status;
    }

}
