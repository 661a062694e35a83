/*
 * Floating debug widget for a web page: collapsed it is a small square button, and expanded it
 * becomes a full-width panel with a URL field and a button that asks a DebugCallback to load the
 * entered URL or script, or to refresh. A touch held still for a second on the collapsed view
 * starts a drag. dispatchTouchEvent records the down point and time and sets dragging,
 * onInterceptTouchEvent then takes the gesture from the child buttons, onTouchEvent moves the
 * view, and on release the view snaps to the right screen edge. Sizes come from dp values
 * converted once in initView.
 */
package com.mellenia.mirbox.common.x5WebView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mellenia.mirbox.R;

public class DebugView extends RelativeLayout {

    /**
     * 屏幕的宽
     */
    public int screenWidth;

    /**
     * 折叠状态下 View的宽
     */
    public int collapsedWidth;

    /**
     * 折叠状态下 View的高
     */
    public int collapsedHeight;

    /**
     * 展开状态下 View的高
     */
    public int expandedHeight;

    /**
     * Holds the URL field and refresh button; it is hidden while collapsed and shown while
     * expanded.
     */
    public LinearLayout debugLayout;
    /**
     * Set by the owner of this view. togglePanel rewrites its width and height and reapplies it,
     * so it must be assigned before the first toggle.
     */
    public FrameLayout.LayoutParams layoutParams;
    public Button debugButton;
    public EditText urlEditText;
    public Button refreshButton;

    public DebugCallback debugCallback;
    /**
     * True once a long press has started a drag; every ACTION_UP clears it.
     */
    public Boolean dragging = false;
    /**
     * Last touch point in screen coordinates. ACTION_DOWN sets it, and moveByTouch advances it on
     * each drag step so moves are applied as deltas.
     */
    public float downRawX = 0;
    public float downRawY = 0;
    /**
     * Down time of the current gesture, compared with each move event's time to detect the
     * one-second hold.
     */
    public long downTime = 0;

    /**
     * Tracks which of the two sizes togglePanel last applied; the view starts collapsed.
     */
    public boolean expanded = false;

    public DebugView(Context context) {
        super(context);
        initView(context);
    }

    public DebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 从Activity移除当前DebugView
     */
    public void detachFromActivity(Activity activity) {
        // A null or finishing activity is skipped, and removal errors are only printed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The content container is cast to FrameLayout, the same parent type whose LayoutParams
        // this view keeps.
        FrameLayout rootContainer = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        try {
            rootContainer.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Recorded here rather than in onTouchEvent, so the start point is seen even when a
            // child button consumes the event.
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downTime = ev.getDownTime();
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once dragging has started, the hold check is not repeated; onTouchEvent handles
                // the move.
                if (dragging) {
                    break;
                }

                // The hold is tested only when a move event arrives. Example: a down at (500,300)
                // at time 0 and a move at (505,302) at time 1200 give offsets of 5 and 2, both
                // within 10 px, and 1200 ms is at least 1000 ms, so dragging becomes true.
                float currentRawX = ev.getRawX();
                float currentRawY = ev.getRawY();
                long currentTime = ev.getEventTime();
                dragging = isLongPressStart(downRawX, downRawY, currentRawX, currentRawY, downTime, currentTime,
                        1000);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging, this takes the gesture from the children, so later events reach
        // onTouchEvent and the buttons do not get a click.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveByTouch(ev);
                break;
            // Release ends the drag and snaps the view horizontally to the right edge; the
            // vertical position is kept.
            case MotionEvent.ACTION_UP:
                dragging = false;
                alignToRightEdge();
                break;
        }

        return super.onTouchEvent(ev);
    }


    public void setDebugCallback(DebugCallback debugCallback) {
        this.debugCallback = debugCallback;
    }

    public final void initView(Context context) {
        // The layout is inflated into this view first, because the findViewById calls below need
        // its children.
        LayoutInflater.from(context).inflate(R.layout.view_debug, this, true);
        // Screen width is read once here and used both as the expanded width and for the
        // right-edge snap.
        screenWidth = (int) getScreenWidth(context);

        // Collapsed, the view is a 38 dp square; expanded, it spans the screen width and is 160 dp
        // tall.
        collapsedWidth = dpToPx(38);
        collapsedHeight = dpToPx(38);
        expandedHeight = dpToPx(160);

        debugButton = findViewById(R.id.btn_debug);
        urlEditText = findViewById(R.id.edt_url);
        refreshButton = findViewById(R.id.btn_refresh);
        debugLayout = findViewById(R.id.layout_debug);

        setListeners();
    }

    public final void setListeners() {
        debugButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });

        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input means refresh. Other input must start with one of the four accepted
                // prefixes; otherwise a toast is shown and the panel stays as it is.
                String url = urlEditText.getText().toString().trim();
                if (url.length() > 0 && !url.startsWith("http://") && !url.startsWith("https://")
                        && !url.startsWith("javascript:") && !url.startsWith("file://")) {
                    Toast.makeText(getContext(), "请输入正确的url、js或置空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without a callback nothing is loaded, but the panel is still toggled below.
                if (debugCallback != null) {
                    if (url.length() > 0) {
                        debugCallback.loadUrl(url);
                    } else {
                        debugCallback.refresh();
                    }
                }

                togglePanel();
            }
        });

        urlEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String url = s.toString().trim();
                // Keeps the button label in step with the click handler's rule: non-empty trimmed
                // text loads the URL, and empty text refreshes.
                refreshButton.setText(url.length() > 0 ? "加载URL" : "刷新页面");
            }
        });
    }

    public final void togglePanel() {
        // When expanded, this hides the panel and shrinks back to the square; when collapsed, it
        // shows the panel and widens to the screen. The flag is flipped only after the new size is
        // applied.
        if (expanded) {
            debugLayout.setVisibility(GONE);
            layoutParams.height = collapsedHeight;
            layoutParams.width = collapsedWidth;
            setLayoutParams(layoutParams);
        } else {
            debugLayout.setVisibility(VISIBLE);
            layoutParams.height = expandedHeight;
            layoutParams.width = screenWidth;
            setLayoutParams(layoutParams);
        }
        expanded = !expanded;
    }

    /**
     * 将View移动至靠近右侧边缘
     */
    public final void alignToRightEdge() {
        // Example: on a 1080 px screen at density 3, collapsedWidth is 114 px, so the view's left
        // edge goes to x = 966.
        setX(screenWidth - collapsedWidth);
    }

    public final void moveByTouch(MotionEvent event) {
        // Each coordinate is truncated to int before subtracting. Example: a stored x of 500.0 and
        // an event x of 530.7 give a step of 30, and the stored point becomes 530.7, so the next
        // step is measured from there.
        int stepX = (int) event.getRawX() - (int) downRawX;
        int stepY = (int) event.getRawY() - (int) downRawY;
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        setX(getX() + stepX);
        setY(getY() + stepY);
    }

    public boolean isLongPressStart(float downRawX, float downRawY, float currentRawX, float currentRawY,
                                    long downTime, long currentTime, long longPressTime) {
        // An expanded panel never starts a drag, so only the collapsed button can be moved.
        if (expanded) {
            return false;
        }

        float offsetX = Math.abs(currentRawX - downRawX);
        float offsetY = Math.abs(currentRawY - downRawY);
        // Both axes must stay within 10 px of the down point, and the elapsed time must reach
        // longPressTime ms.
        return offsetX <= 10 && offsetY <= 10 && currentTime - downTime >= longPressTime;
    }

    public static int dpToPx(float dpValue) {
        // Uses the system display density rather than a context's, and adds 0.5 before truncating
        // to round. Example: 38 dp at density 2.75 is 104.5, plus 0.5 gives 105 px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取屏幕宽度.
     */
    public static float getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Falls back to 0 when there are no display metrics.
        return dm == null ? 0 : dm.widthPixels;
    }

    /**
     * 获取屏幕高度.
     */
    public static float getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Uses the same null fallback as getScreenWidth, returning the height in pixels.
        return dm == null ? 0 : dm.heightPixels;
    }

    /**
     * Implemented by the owner. The refresh button calls loadUrl for non-empty input and refresh
     * for empty input.
     */
    public interface DebugCallback {
        void loadUrl(String url);

        void refresh();
    }
}
