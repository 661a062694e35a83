/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates a text label and an animated icon
 * and switches between them as the refresh state changes. The label shows its prompt while
 * pulling, when ready to release and while loading; only the icon shows once the refresh is
 * released or running. States the switch does not list leave both views as they were.
 */
package com.mellenia.mirbox.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.widget.GifDraweeView;

public class DYRefreshHeader extends SimpleComponent implements RefreshHeader {
    public TextView remindText;
    public GifDraweeView refreshIcon;
    public String pullDownText = "下拉刷新";
    public String refreshingText = "正在刷新";
    public String loadingText = "正在加载";
    public String releaseText = "释放刷新";

    public DYRefreshHeader(Context context) {
        this(context, null);
    }

    public DYRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.Scale;
        // The layout is inflated into this view itself, so the two findViewById calls below find
        // its children here.
        View.inflate(context, R.layout.layout_refresh_header, this);
        remindText = findViewById(R.id.tv_remind);
        refreshIcon = findViewById(R.id.iv_refresh);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                remindText.setText(pullDownText);
                remindText.setVisibility(VISIBLE);
                refreshIcon.setVisibility(GONE);
                break;
            case Refreshing:
            case RefreshReleased:
                // Released and refreshing states show only the icon; the label's text is updated
                // but the label is hidden.
                remindText.setText(refreshingText);
                remindText.setVisibility(GONE);
                refreshIcon.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                remindText.setText(releaseText);
                remindText.setVisibility(VISIBLE);
                refreshIcon.setVisibility(GONE);
                break;
            // Loading reuses the label and hides the icon, the same as the pull prompts.
            case Loading:
                remindText.setText(loadingText);
                remindText.setVisibility(VISIBLE);
                refreshIcon.setVisibility(GONE);
                break;
        }
    }
}
