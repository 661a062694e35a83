/*
 * Builds a web-page style toolbar from the webview_tool_bar layout: a title, left and right
 * buttons, close and share buttons, a divider line, title content and a status bar placeholder,
 * all held in public fields. initView inflates and binds the views. Only when XML attributes are
 * present does it apply the shared titleBar attributes, make the close button finish the hosting
 * Activity and size the status bar placeholder. It reuses TitleBar.Mode, but its tb_mode default
 * is 1, so a bar declared without tb_mode starts in BAR_MODE with the title content hidden. The
 * right button can open a drop-down PopupWindow; set it before setRightButtonClickListener, which
 * then wires the popup's tagged items.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.ui.common.listener.NoFastClickListener;
import com.quararex.mcommon.util.ScreenUtil;

/**
 * 标题栏
 */
public class TitleBarThree extends RelativeLayout {

    // 标题
    public TextView titleView;
    // 标题栏，按钮
    public TextView leftButton, rightButton, closeButton, shareButton;
    /**
     * Non-null only after setRightPopupWindow. It decides whether setRightButtonClickListener
     * targets the popup's items or the right button.
     */
    public PopupWindow popupWindow;
    public RelativeLayout mTitleContent;
    public View line, mStatusBar;

    public TitleBarThree(Context context) {
        super(context);
        // With no attributes, initView returns right after binding. The close and share buttons
        // then get no click listeners, and the mode comes only from the layout.
        initView(context, null);
    }

    public TitleBarThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Read by the anonymous listeners when they fire, so they use whatever popup is stored at that
     * moment.
     */
    public static PopupWindow getPopupWindow(TitleBarThree three) {
        return three.popupWindow;
    }

    public static TextView getRightButton(TitleBarThree three) {
        return three.rightButton;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * Affects only visibility. The close button's finish action is attached only when the bar was
     * inflated with attributes.
     */
    public void setCloseButtonVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setLeftButtonClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * Needs a non-null drawable. Its bounds are set to its minimum size because
     * setCompoundDrawables draws with the drawable's own bounds. The text is cleared so only the
     * icon shows.
     */
    public void setLeftButtonImage(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftButton.setCompoundDrawables(drawable, null, null, null);
        leftButton.setText("");
    }

    /**
     * Clears every compound drawable, so this text replaces any icon set earlier.
     */
    public void setLeftButtonText(CharSequence text) {
        leftButton.setCompoundDrawables(null, null, null, null);
        leftButton.setText(text);
    }

    public void setLeftButtonVisibility(int visibility) {
        leftButton.setVisibility(visibility);
    }

    /**
     * NONE_MODE hides this whole bar but leaves the title content visible. BAR_MODE keeps the bar
     * and hides only the title content. FULL_MODE shows both.
     */
    public void setMode(TitleBar.Mode mode) {
        switch (mode) {
            case NONE_MODE: {
                mTitleContent.setVisibility(VISIBLE);
                this.setVisibility(GONE);
                break;
            }
            case BAR_MODE: {
                mTitleContent.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                break;
            }
            case FULL_MODE: {
                mTitleContent.setVisibility(VISIBLE);
                this.setVisibility(VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * With a popup set, each direct child of its content view that has a non-null tag gets a
     * handler. That handler dismisses the popup, then calls the listener with the clicked item, so
     * callers can tell items apart by tag or id. Untagged children are skipped. Without a popup,
     * the listener goes straight to the right button.
     */
    public void setRightButtonClickListener(final OnClickListener listener) {
        if (popupWindow != null) {
            ViewGroup viewGroup = (ViewGroup) popupWindow.getContentView();
            int count = viewGroup.getChildCount();
            for (int index = 0; index < count; index++) {
                View view = viewGroup.getChildAt(index);
                if (null != view.getTag()) {
                    view.setOnClickListener(new NoFastClickListener() {
                        @Override
                        public void onSafeClick(View view) {
                            getPopupWindow(TitleBarThree.this).dismiss();
                            listener.onClick(view);
                        }
                    });
                }
            }
        } else {
            rightButton.setOnClickListener(listener);
        }
    }

    /**
     * A later setOnClickListener on the right button, through setRightButtonClickListener or
     * setRightPopupWindow, makes it clickable again.
     */
    public void setRightButtonClickable(boolean canClick) {
        if (canClick) {
            rightButton.setClickable(true);
        } else {
            rightButton.setClickable(false);
        }
    }

    public void setRightButtonImage(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightButton.setCompoundDrawables(null, null, drawable, null);
        rightButton.setText("");
    }

    public void setRightButtonText(CharSequence text) {
        rightButton.setCompoundDrawables(null, null, null, null);
        rightButton.setText(text);
    }

    public void setRightButtonVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    /**
     * A null window is ignored. Otherwise the right button's listener is replaced by one that
     * shows the popup, and the popup is set to close on outside touches.
     */
    public void setRightPopupWindow(PopupWindow window) {
        if (window == null) {
            return;
        }

        this.popupWindow = window;
        rightButton.setOnClickListener(new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The x offset is button width − popup width − 9dp, which puts the popup's right
                // edge 9dp inside the button's right edge. For example, a 100px button, a 240px
                // popup and 3x density give 100 − 240 − 27 = −167px. The y offset places the popup
                // 3dp below the button.
                getPopupWindow(TitleBarThree.this).showAsDropDown(getRightButton(TitleBarThree.this),
                        getRightButton(TitleBarThree.this).getWidth() - getPopupWindow(TitleBarThree.this).getWidth() - ScreenUtil.dp2px(getContext(), 9f),
                        ScreenUtil.dp2px(getContext(), 3f));
            }
        });

        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        // For ACTION_OUTSIDE the touch is consumed after the dismiss. Other events return false
        // and reach the popup as usual.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    getPopupWindow(TitleBarThree.this).dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces the listener that initView attaches to the share button when attributes are
     * present.
     */
    public void setShareButtonClickListener(OnClickListener listener) {
        shareButton.setOnClickListener(listener);
    }

    public void setShareButtonVisibility(int visibility) {
        shareButton.setVisibility(visibility);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /**
     * The drawable must be non-null. It is sized to its minimum dimensions and placed to the right
     * of the title text.
     */
    public void setTitleDrawableRight(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The views are bound before the attrs check, so every setter works for bars built in code
     * too. All attribute values are read before the TypedArray is recycled and only then applied.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.webview_tool_bar, this);

        titleView = findViewById(R.id.title);
        leftButton = findViewById(R.id.btnLeft);
        rightButton = findViewById(R.id.btnRight);
        closeButton = findViewById(R.id.btnClose);
        shareButton = findViewById(R.id.btnShare);

        line = findViewById(R.id.line);
        mStatusBar = findViewById(R.id.view_bar_status);
        mTitleContent = findViewById(R.id.view_title_content);

        if (attrs == null)
            return;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.titleBar, 0, 0);
        titleView.setText(typedArray.getString(R.styleable.titleBar_tb_title));

        Drawable drawableRight = typedArray.getDrawable(R.styleable.titleBar_tb_titleDrawableRight);
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, drawableRight, null);
        }

        Drawable leftDrawable = typedArray.getDrawable(R.styleable.titleBar_tb_leftDrawable);
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.titleBar_tb_rightDrawable);
        String leftText = typedArray.getString(R.styleable.titleBar_tb_leftText);
        String rightText = typedArray.getString(R.styleable.titleBar_tb_rightText);
        boolean isline = typedArray.getBoolean(R.styleable.titleBar_tb_showLine, true);
        // Defaults: the line is shown, and tb_mode 1 maps to BAR_MODE below.
        int mode = typedArray.getInt(R.styleable.titleBar_tb_mode, 1);
        typedArray.recycle();

        line.setVisibility(isline ? VISIBLE : GONE);
        TitleBar.Mode titleBarMode;
        switch (mode) {
            case 0:
                titleBarMode = TitleBar.Mode.FULL_MODE;
                break;
            case 1:
                titleBarMode = TitleBar.Mode.BAR_MODE;
                break;
            case 2:
                titleBarMode = TitleBar.Mode.NONE_MODE;
                break;
            // Values outside 0 to 2 fall back to NONE_MODE, which hides the whole bar.
            default:
                titleBarMode = TitleBar.Mode.NONE_MODE;
                break;
        }
        this.setMode(titleBarMode);

        // When a drawable attribute is set, its text attribute is ignored (the right button
        // follows the same rule).
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            leftButton.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            leftButton.setText(leftText);
        }

        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            rightButton.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            rightButton.setText(rightText);
        }

        // Casts the context to Activity, so the bar must be inflated with an Activity context;
        // with any other context a click throws ClassCastException.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) (getContext())).finish();
            }
        });

        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The placeholder is resized to the real status bar height only when that height is above
        // 20dp. For example, at 2x density 20dp is 40px: a 48px status bar sets the placeholder to
        // 48px, while a 40px one keeps the layout's height.
        int height = BarUtils.getStatusBarHeight();
        if (height > SizeUtils.dp2px(20.0F)) {
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = height;
            mStatusBar.setLayoutParams(layoutParams);
        }
    }
}
