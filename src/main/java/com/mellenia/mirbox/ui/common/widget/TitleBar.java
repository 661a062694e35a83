/*
 * Builds a title bar from the view_title_bar layout. initView inflates the layout into this
 * RelativeLayout and stores the title, left and right buttons, divider line, title content and
 * status bar placeholder in public fields. It then applies the titleBar XML attributes, but only
 * when there are any. The setters below later change text, drawables, listeners and visibility on
 * those views, and setMode can hide the title content, show everything or hide the whole bar.
 * setRightPopupWindow makes the right button open a drop-down menu, and
 * setRightButtonClickListener then wires the menu's tagged items, so the popup must be set before
 * the listener.
 */
package com.mellenia.mirbox.ui.common.widget;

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
public class TitleBar extends RelativeLayout {

    // 标题
    public TextView titleView;

    // 标题栏，左右按钮
    public TextView leftButton, rightButton;

    /**
     * Set by setRightPopupWindow. While it is non-null, setRightButtonClickListener targets the
     * popup's items instead of the right button. The click handlers read it through getPopupWindow
     * when they fire, so replacing it changes which popup a later click shows.
     */
    public PopupWindow popupWindow;
    /**
     * Visibility presets for setMode. The tb_mode attribute maps 0, 1 and 2 to these in
     * declaration order, and any other value to NONE_MODE.
     */
    public enum Mode {
        FULL_MODE,
        BAR_MODE,
        NONE_MODE
    }

    public TitleBar(Context context) {
        super(context);
        // With no AttributeSet, initView only inflates and binds the views, so the layout's own
        // mode, texts and line stay in effect.
        initView(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public View line;
    public RelativeLayout mTitleContent;

    /**
     * Static accessor that the anonymous listeners below use to read the current popup field at
     * the moment they fire.
     */
    public static PopupWindow getPopupWindow(TitleBar bar) {
        return bar.popupWindow;
    }

    public static TextView getRightButton(TitleBar bar) {
        return bar.rightButton;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setLeftButtonClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
     * minimum size first; with zero bounds the icon would not appear. A null drawable keeps
     * whatever icon is already there but still clears the text.
     */
    public void setLeftButtonImage(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            leftButton.setCompoundDrawables(drawable, null, null, null);
        }
        leftButton.setText("");
    }

    /**
     * Removes every compound drawable, including any on the right, so the button shows only text.
     */
    public void setLeftButtonText(CharSequence text) {
        leftButton.setCompoundDrawables(null, null, null, null);
        leftButton.setText(text);
    }

    public void setLeftButtonVisibility(int visibility) {
        leftButton.setVisibility(visibility);
    }

    /**
     * NONE_MODE hides the whole bar but leaves the title content visible, so a later FULL_MODE
     * only has to show this view again. BAR_MODE keeps the bar and hides only its title content.
     */
    public void setMode(Mode mode) {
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
     * Call this after setRightPopupWindow. With a popup set, the listener goes to each direct
     * child of the popup's content view whose tag is non-null; untagged or nested views get none.
     * Without a popup it goes to the right button, where a later setRightPopupWindow would replace
     * it.
     */
    public void setRightButtonClickListener(final OnClickListener listener) {

        if (popupWindow != null) {
            ViewGroup group = (ViewGroup) popupWindow.getContentView();
            int len = group.getChildCount();
            for (int i = 0; i < len; i++) {
                View v = group.getChildAt(i);
                if (null != v.getTag()) {
                    v.setOnClickListener(new NoFastClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            // The popup is dismissed before the caller's listener runs, so the
                            // menu is already closed when the handler acts.
                            getPopupWindow(TitleBar.this).dismiss();
                            listener.onClick(v);
                        }
                    });
                }
            }
        } else {
            rightButton.setOnClickListener(listener);
        }
    }

    /**
     * Android's setOnClickListener makes a view clickable again, so a later
     * setRightButtonClickListener or setRightPopupWindow undoes setRightButtonClickable(false).
     */
    public void setRightButtonClickable(boolean canClick) {
        if (canClick) {
            rightButton.setClickable(true);
        } else {
            rightButton.setClickable(false);
        }

    }

    public void setRightButtonImage(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightButton.setCompoundDrawables(null, null, drawable, null);
        }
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
     * A null window is ignored and any earlier popup is kept. Otherwise the right button's
     * previous listener is replaced by one that shows the popup below it.
     */
    public void setRightPopupWindow(PopupWindow window) {
        if (window == null) {
            return;
        }

        this.popupWindow = window;
        rightButton.setOnClickListener(new NoFastClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The x offset is button width − popup width − 9dp, which puts the popup's right
                // edge 9dp inside the button's right edge. For example, a 120px button, a 300px
                // popup and 2x density give 120 − 300 − 18 = −198px. The y offset drops the popup
                // 3dp below the button.
                getPopupWindow(TitleBar.this).showAsDropDown(getRightButton(TitleBar.this),
                        getRightButton(TitleBar.this).getWidth() - getPopupWindow(TitleBar.this).getWidth() - ScreenUtil.dp2px(getContext(), 9f),
                        ScreenUtil.dp2px(getContext(), 3f));
            }
        });

        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        // Outside touches dismiss the popup and are consumed; every other event returns false, so
        // the popup handles it as usual.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    getPopupWindow(TitleBar.this).dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /**
     * Unlike the button image setters, there is no null check here, so a drawable is required.
     */
    public void setTitleDrawableRight(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * The views are bound before the attrs check, so the setters work for bars built in code too.
     * The TypedArray is read in full and recycled before any value is applied.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_title_bar, this);

        titleView = findViewById(R.id.title);
        leftButton = findViewById(R.id.btnLeft);
        rightButton = findViewById(R.id.btnRight);
        line = findViewById(R.id.line);
        mTitleContent = findViewById(R.id.view_title_content);
        mStatusBar = findViewById(R.id.view_bar_status);

        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.titleBar, 0, 0);
        titleView.setText(a.getString(R.styleable.titleBar_tb_title));

        Drawable titleRightDrawable = a.getDrawable(R.styleable.titleBar_tb_titleDrawableRight);
        if (titleRightDrawable != null) {
            titleRightDrawable.setBounds(0, 0, titleRightDrawable.getMinimumWidth(), titleRightDrawable.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, titleRightDrawable, null);
        }

        Drawable leftDrawable = a.getDrawable(R.styleable.titleBar_tb_leftDrawable);
        Drawable rightDrawable = a.getDrawable(R.styleable.titleBar_tb_rightDrawable);

        String leftText = a.getString(R.styleable.titleBar_tb_leftText);
        String rightText = a.getString(R.styleable.titleBar_tb_rightText);
        // The divider line shows unless tb_showLine is false. tb_mode defaults to 0, which maps to
        // FULL_MODE below.
        boolean isline = a.getBoolean(R.styleable.titleBar_tb_showLine, true);
        int mode = a.getInt(R.styleable.titleBar_tb_mode, 0);
        a.recycle();

        line.setVisibility(isline ? VISIBLE : GONE);
        Mode titleBarMode;
        switch (mode) {
            case 0:
                titleBarMode = Mode.FULL_MODE;
                break;
            case 1:
                titleBarMode = Mode.BAR_MODE;
                break;
            case 2:
                titleBarMode = Mode.NONE_MODE;
                break;
            default:
                titleBarMode = Mode.NONE_MODE;
                break;
        }
        this.setMode(titleBarMode);

        // A drawable wins over text: when tb_leftDrawable is set, tb_leftText is not applied (the
        // right button follows the same rule).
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

        // The placeholder is resized only when the real status bar is taller than 20dp. For
        // example, at 3x density 20dp is 60px: a 72px status bar sets the placeholder to 72px,
        // while a 54px one leaves the layout's height.
        int height = BarUtils.getStatusBarHeight();
        if (height > SizeUtils.dp2px(20.0F)) {
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = height;
            mStatusBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Status bar placeholder, bound in initView and resized there to match the status bar height.
     */
    public View mStatusBar;
}
