/*
 * Builds a title bar from the view_title_bar2 layout. Besides the shared titleBar attributes, it
 * reads a background colour and visibility flags for the title and both buttons. initView inflates
 * and binds the views and applies the attributes only when they are present, then sets the
 * background and sizes the status bar placeholder. Hidden views here become INVISIBLE rather than
 * GONE, so the title or buttons keep their space. The right button can open a drop-down
 * PopupWindow, whose tagged items receive the listener from setRightButtonClickListener when the
 * popup is set first.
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
public class TitleBarTwo extends RelativeLayout {

    // 标题
    public TextView titleView;
    // 标题栏，左右按钮
    public TextView rightButton, leftButton;
    /**
     * Set by setRightPopupWindow and read at click time through getPopupWindow. Whether it is set
     * decides where setRightButtonClickListener attaches.
     */
    public PopupWindow popupWindow;
    /**
     * Title content container, hidden by setMode in BAR_MODE.
     */
    public RelativeLayout contentLayout;
    public View statusBar, line;

    public TitleBarTwo(Context context) {
        super(context);
        // With no AttributeSet, initView stops after binding the views and setting the
        // person_content background, so visibilities and mode stay as the layout defines them.
        initView(context, null);
    }

    public TitleBarTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Static accessor that the anonymous listeners use to read the current popup when they fire.
     */
    public static PopupWindow getPopupWindow(TitleBarTwo two) {
        return two.popupWindow;
    }

    public static TextView getRightButton(TitleBarTwo two) {
        return two.rightButton;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setLeftButtonClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * Requires a non-null drawable. Its bounds are set to its minimum size because
     * setCompoundDrawables uses the drawable's own bounds, and the text is cleared.
     */
    public void setLeftButtonImage(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftButton.setCompoundDrawables(drawable, null, null, null);
        leftButton.setText("");
    }

    /**
     * Clears all compound drawables before setting the text.
     */
    public void setLeftButtonText(CharSequence text) {
        leftButton.setCompoundDrawables(null, null, null, null);
        leftButton.setText(text);
    }

    /**
     * false gives INVISIBLE, not GONE, so the button's space remains in the layout.
     */
    public void setLeftButtonVisibility(boolean visibility) {
        leftButton.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    /**
     * NONE_MODE hides the whole bar but leaves the content layout visible. BAR_MODE hides only the
     * content layout. FULL_MODE shows both.
     */
    public void setMode(TitleBar.Mode mode) {
        switch (mode) {
            case NONE_MODE: {
                contentLayout.setVisibility(VISIBLE);
                this.setVisibility(GONE);
                break;
            }
            case BAR_MODE: {
                contentLayout.setVisibility(GONE);
                this.setVisibility(VISIBLE);
                break;
            }
            case FULL_MODE: {
                contentLayout.setVisibility(VISIBLE);
                this.setVisibility(VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Call this after setRightPopupWindow. With a popup set, only direct children of its content
     * view that have a non-null tag get the listener, wrapped so the popup is dismissed first.
     * Without a popup, the listener goes to the right button, and a later setRightPopupWindow
     * replaces it.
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
                            getPopupWindow(TitleBarTwo.this).dismiss();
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
     * setOnClickListener makes a view clickable, so attaching a listener later reverses
     * setRightButtonClickable(false).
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

    /**
     * Only 0 (View.VISIBLE) shows the button; any other value gives INVISIBLE. For example,
     * passing View.GONE (8) yields INVISIBLE, not GONE.
     */
    public void setRightButtonVisibility(int visibility) {
        rightButton.setVisibility(visibility == 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * A null window is ignored and any earlier popup is kept. Otherwise the right button opens the
     * popup below itself, and outside touches dismiss it.
     */
    public void setRightPopupWindow(PopupWindow window) {
        if (window == null) {
            return;
        }

        this.popupWindow = window;
        rightButton.setOnClickListener(new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The x offset is button width − popup width − 9dp. For an 80px button, a 200px
                // popup and 2x density that is 80 − 200 − 18 = −138px, which puts the popup's
                // right edge 18px inside the button's right edge. The y offset is 3dp down.
                getPopupWindow(TitleBarTwo.this).showAsDropDown(getRightButton(TitleBarTwo.this),
                        getRightButton(TitleBarTwo.this).getWidth() - getPopupWindow(TitleBarTwo.this).getWidth() - ScreenUtil.dp2px(getContext(), 9f),
                        ScreenUtil.dp2px(getContext(), 3f));
            }
        });

        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        // ACTION_OUTSIDE dismisses the popup and consumes the event. Anything else returns false
        // for default handling.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    getPopupWindow(TitleBarTwo.this).dismiss();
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

    public void setTitleDrawableRight(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Only removes: true does nothing and cannot bring back a drawable removed earlier;
     * setTitleDrawableRight has to put one back. Removing clears the title's drawables on all four
     * sides.
     */
    public void setTitleDrawableVisibility(boolean visibility) {
        if (!visibility) {
            titleView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Same rule as setRightButtonVisibility: 0 shows the title, and every other value makes it
     * INVISIBLE.
     */
    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility == 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * Takes a colour resource id, not a colour value; the id is resolved through
     * getResources().getColor.
     */
    public void setTitleTextColor(int color) {
        titleView.setTextColor(getResources().getColor(color));
    }

    /**
     * Views are bound before the attrs check, so the setters also work for bars built in code. The
     * visibility flags and tb_titleDrawable are applied after the texts and drawables, so they act
     * on the final views. The TypedArray is recycled once every value is read.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_title_bar2, this);
        // This background stays only when no attributes are given. Otherwise the tb_background
        // color, white by default, replaces it at the end of this method.
        setBackgroundColor(getResources().getColor(R.color.person_content));
        titleView = findViewById(R.id.title);
        leftButton = findViewById(R.id.btnLeft);
        rightButton = findViewById(R.id.btnRight);
        statusBar = findViewById(R.id.view_bar_status);
        contentLayout = findViewById(R.id.view_title_content);
        line = findViewById(R.id.line);

        if (attrs == null)
            return;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.titleBar, 0, 0);
        titleView.setText(typedArray.getString(R.styleable.titleBar_tb_title));

        Drawable titleRightDrawable = typedArray.getDrawable(R.styleable.titleBar_tb_titleDrawableRight);
        if (titleRightDrawable != null) {
            titleRightDrawable.setBounds(0, 0, titleRightDrawable.getMinimumWidth(), titleRightDrawable.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, titleRightDrawable, null);
        }
        // Read here but applied only after every other attribute. It colours the whole bar, not
        // the title text.
        int titleColor = typedArray.getColor(R.styleable.titleBar_tb_background, getResources().getColor(R.color.white));

        Drawable leftDrawable = typedArray.getDrawable(R.styleable.titleBar_tb_leftDrawable);
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.titleBar_tb_rightDrawable);
        String leftText = typedArray.getString(R.styleable.titleBar_tb_leftText);
        String rightText = typedArray.getString(R.styleable.titleBar_tb_rightText);
        boolean isline = typedArray.getBoolean(R.styleable.titleBar_tb_showLine, true);
        // tb_mode defaults to 0, which gives FULL_MODE. Values outside 0 to 2 give NONE_MODE.
        int mode = typedArray.getInt(R.styleable.titleBar_tb_mode, 0);
        // tb_leftVisible is read as a boolean, while tb_rightVisibility and tb_titleVisibility are
        // ints where 0 means visible. The defaults leave all three shown and keep the title
        // drawable.
        boolean leftBtnVisibility = typedArray.getBoolean(R.styleable.titleBar_tb_leftVisible, true);
        int rightBtnVisibility = typedArray.getInt(R.styleable.titleBar_tb_rightVisibility, 0);
        int titleViewVisibility = typedArray.getInt(R.styleable.titleBar_tb_titleVisibility, 0);
        boolean titleDrawable = typedArray.getBoolean(R.styleable.titleBar_tb_titleDrawable, true);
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
            default:
                titleBarMode = TitleBar.Mode.NONE_MODE;
                break;
        }
        this.setMode(titleBarMode);

        // A drawable attribute takes priority over its text attribute (the right button follows
        // the same rule).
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
        // INVISIBLE keeps a hidden view's space in the layout, unlike GONE.
        leftButton.setVisibility(leftBtnVisibility ? VISIBLE : INVISIBLE);
        rightButton.setVisibility(rightBtnVisibility == 0 ? VISIBLE : INVISIBLE);
        titleView.setVisibility(titleViewVisibility == 0 ? VISIBLE : INVISIBLE);
        // This runs after the tb_titleDrawableRight drawable is set, so a false tb_titleDrawable
        // removes it.
        if (!titleDrawable) {
            titleView.setCompoundDrawables(null, null, null, null);
        }

        setBackgroundColor(titleColor);
        // At 3x density the 20dp threshold is 60px: a 72px status bar sets the placeholder height
        // to 72px, while 60px or less keeps the layout's height.
        int height = BarUtils.getStatusBarHeight();
        if (height > SizeUtils.dp2px(20.0F)) {
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = height;
            statusBar.setLayoutParams(layoutParams);
        }
    }
}
