/*
 * The pull moves this whole layout with scrollTo, not the list's content. A negative scrollY
 * reveals the header and a positive one reveals the footer. Negative padding, set after each size
 * change, keeps both hidden while the scroll is zero. onInterceptTouchEvent takes a gesture only
 * when the list is already at the edge being pulled. onTouchEvent then feeds the moves to
 * pullEvent, which moves through the State values, and setState mirrors each state onto the header
 * or footer chosen by currentMode.
 */
package thirdpart.com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import thirdpart.com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * A RecyclerView that refreshes when pulled down from its top (and, in {@link Mode#BOTH} or
 * {@link Mode#PULL_FROM_END}, loads more when pulled up from its end). The header and footer are
 * {@link LoadingLayout}s hidden above and below the list. A pull farther than the header's height and a
 * release start the refresh: the header stays shown and the {@link OnRefreshListener} is called;
 * {@link #onRefreshComplete()} hides it again. Subclasses may supply their own RecyclerView through
 * {@link #createRefreshableView(Context, AttributeSet)}.
 */
public class PullToRefreshRecyclerView extends LinearLayout {

    /** Which pulls refresh. */
    public enum Mode {
        /**
         * DISABLED makes both touch methods return false, so every touch goes to the list.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * A pull moves through these in order; the REFRESHING state lasts until onRefreshComplete.
     */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    /** Told when a pull started a refresh; {@link #getCurrentMode()} tells which end was pulled. */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshRecyclerView refreshView);
    }

    /** Told when the list scrolled so that its last item is visible. */
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** Told when the list scrolled so that its first item is visible. */
    public interface OnFirstItemVisibleListener {
        void onFirstItemVisible();
    }

    /**
     * Finger distance is divided by this, so a 240 px drag scrolls the layout 120 px.
     */
    private static final float FRICTION = 2.0f;
    private static final int SMOOTH_SCROLL_DURATION = 200;

    protected OnLastItemVisibleListener onLastItemVisibleListener;
    protected OnFirstItemVisibleListener onFirstItemVisibleListener;

    private RecyclerView refreshableView;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    /**
     * mode says which ends may be pulled, and currentMode which end is pulled now; setState and
     * startRefreshing pick the header or footer by currentMode.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener onRefreshListener;

    private final int touchSlop;
    /**
     * initialMotionY is the y of the down event, and every scroll offset is measured from it.
     * lastMotionY is the latest y, which pullEvent compares with it.
     */
    private float initialMotionY;
    private float lastMotionY;
    /**
     * Set by onInterceptTouchEvent once a pull starts; while it is true, interception continues
     * and onTouchEvent moves pass to pullEvent.
     */
    private boolean beingDragged;
    private ValueAnimator scrollAnimator;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
        // The field is final, so it is set here before init runs.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        // An override of createRefreshableView runs inside this constructor, before the subclass's
        // own field initializers.
        refreshableView = createRefreshableView(context, attrs);
        // The header must come first and the footer last, because the negative top and bottom
        // padding pushes exactly the first and last children out of view.
        addViewInternal(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of zero with weight 1 gives the list all the height left after the header and
        // footer.
        addViewInternal(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addViewInternal(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Makes the list this view wraps. The default is a vertical RecyclerView that tells the first/last item
     * visible listeners when it scrolls.
     */
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // lastItemVisible holds the previous result, so the last-item listener fires only when the
        // last item comes into view, not on every scroll. The first-item listener fires on each
        // scroll while the first item shows and the last-item check is false.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean lastItemVisible;

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // This is false when no last-item listener is set, so in that case only the
                // first-item check runs.
                boolean lastVisible = onLastItemVisibleListener != null && isLastItemVisible();
                if (lastVisible) {
                    if (!lastItemVisible) {
                        onLastItemVisibleListener.onLastItemVisible();
                    }
                } else if (onFirstItemVisibleListener != null && isFirstItemVisible()) {
                    onFirstItemVisibleListener.onFirstItemVisible();
                }
                lastItemVisible = lastVisible;
            }
        });
        recyclerView.setId(android.R.id.list);
        return recyclerView;
    }

    public RecyclerView getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** The end being pulled or refreshing. */
    public Mode getCurrentMode() {
        return currentMode;
    }

    public State getState() {
        return state;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.onLastItemVisibleListener = listener;
    }

    public void setOnFirstItemVisibleListener(OnFirstItemVisibleListener listener) {
        this.onFirstItemVisibleListener = listener;
    }

    /** True when the list is at its top, so a pull down may start. */
    public boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false only when the list cannot scroll up any further, that
        // is at its top.
        return !refreshableView.canScrollVertically(-1);
    }

    /** True when the list is at its end, so a pull up may start. */
    public boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    /** True when the list's first item is on screen (or the list is empty). */
    public boolean isFirstItemVisible() {
        RecyclerView.Adapter<?> adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || refreshableView.getChildCount() == 0) {
            return true;
        }
        // The first laid-out child has adapter position 0 only when the first item is on screen.
        return refreshableView.getChildAdapterPosition(refreshableView.getChildAt(0)) == 0;
    }

    /** True when the list's last item is on screen (or the list is empty). */
    public boolean isLastItemVisible() {
        RecyclerView.Adapter<?> adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || refreshableView.getChildCount() == 0) {
            return true;
        }
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        // With 20 items, this is true when the last laid-out child is at position 19.
        return refreshableView.getChildAdapterPosition(last) == adapter.getItemCount() - 1;
    }

    /** Starts a refresh from the top as if the user had pulled, and tells the listener. */
    public void setRefreshing() {
        // The header is always used, and the mode is not checked. The listener is told even though
        // there was no pull.
        currentMode = Mode.PULL_FROM_START;
        startRefreshing(true);
    }

    /** Ends the refresh: the header or footer slides away. */
    public void onRefreshComplete() {
        // This does nothing when no pull or refresh is active. RESET resets both layouts before
        // the view slides back.
        if (state != State.RESET) {
            setState(State.RESET);
            smoothScrollTo(0);
        }
    }

    // ---- layout: header and footer sit just outside the visible area ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setPadding asks for a new layout, so it is posted to run after the pass that changed the
        // size rather than during it.
        post(new Runnable() {
            @Override
            public void run() {
                refreshLoadingViewsSize();
            }
        });
    }

    private void refreshLoadingViewsSize() {
        int headerHeight = headerLayout.getMeasuredHeight();
        int footerHeight = footerLayout.getMeasuredHeight();
        // A header 150 tall gives a top padding of -150, which places it just above the top edge.
        // Skipping an unchanged padding avoids another layout.
        if (getPaddingTop() != -headerHeight || getPaddingBottom() != -footerHeight) {
            setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight);
        }
    }

    // ---- touch handling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        int action = event.getActionMasked();
        // Up and cancel end any drag and are never taken.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once a pull has started, every later event is taken so that onTouchEvent gets the moves.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The down event itself is never taken, so taps and flings still reach the list.
                initialMotionY = lastMotionY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == State.REFRESHING) {
                    // the list scrolls as usual while refreshing
                    break;
                }
                float y = event.getY();
                float diff = y - lastMotionY;
                // lastMotionY stays at the down position until a drag starts, so diff is the total
                // movement since the down event. With a slop of 16, a 20 px move down at the
                // list's top starts a pull from the start.
                if (Math.abs(diff) > touchSlop) {
                    if (diff >= 1f && mode.permitsPullFromStart() && isReadyForPullStart()) {
                        lastMotionY = y;
                        beingDragged = true;
                        currentMode = Mode.PULL_FROM_START;
                    } else if (diff <= -1f && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        lastMotionY = y;
                        beingDragged = true;
                        currentMode = Mode.PULL_FROM_END;
                    }
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = lastMotionY = event.getY();
                // This is reached when no child took the down event. Returning true here keeps the
                // following events coming only if some pull could start.
                return mode.permitsPullFromStart() && isReadyForPullStart()
                        || mode.permitsPullFromEnd() && isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A release past the threshold starts the refresh, but only when a listener is
                    // set. Any other release, including a cancel, resets and slides back.
                    if (state == State.RELEASE_TO_REFRESH && onRefreshListener != null) {
                        startRefreshing(true);
                    } else {
                        setState(State.RESET);
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int scroll;
        int size;
        if (currentMode == Mode.PULL_FROM_END) {
            // The drag is clamped so the scroll points only toward the pulled end. Dragging from
            // 100 back to 60 in end mode gives a scroll of 20, and moving back past 100 gives 0.
            scroll = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
            size = footerLayout.getContentSize();
        } else {
            // From 100 to 340 gives min(-240, 0) / 2 = -120. This shows 120 px of header, which
            // passes the threshold if its content size is 100.
            scroll = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
            size = headerLayout.getContentSize();
        }
        scrollTo(0, scroll);
        // A zero scroll leaves the state unchanged. Comparing with the current state first means
        // the layout is told only when the state changes. A content size of zero never reaches
        // RELEASE_TO_REFRESH.
        if (scroll != 0) {
            if (size > 0 && Math.abs(scroll) >= size) {
                if (state != State.RELEASE_TO_REFRESH) {
                    setState(State.RELEASE_TO_REFRESH);
                }
            } else if (state != State.PULL_TO_REFRESH) {
                setState(State.PULL_TO_REFRESH);
            }
        }
    }

    private void startRefreshing(boolean notify) {
        // The state is set before the listener runs, so isRefreshing() is true inside onRefresh.
        setState(State.REFRESHING);
        if (currentMode == Mode.PULL_FROM_END) {
            // Scrolling to exactly the content size keeps the whole footer, or the header at 1082,
            // shown while refreshing.
            smoothScrollTo(footerLayout.getContentSize());
        } else {
            smoothScrollTo(-headerLayout.getContentSize());
        }
        if (notify && onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void setState(State newState) {
        state = newState;
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        switch (newState) {
            case PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case REFRESHING:
                layout.refreshing();
                break;
            case RESET:
            default:
                // RESET clears both layouts, whichever end was active.
                headerLayout.reset();
                footerLayout.reset();
                break;
        }
    }

    private void smoothScrollTo(int y) {
        // Any running slide is cancelled first so that two animators never move the view at once.
        // When the view is already at the target, no new one starts.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        int from = getScrollY();
        if (from == y) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(from, y);
        scrollAnimator.setDuration(SMOOTH_SCROLL_DURATION);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This scrolls the whole layout, so the header, the list and the footer move
                // together.
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    private void addViewInternal(View child, ViewGroup.LayoutParams params) {
        // Index -1 appends, so the order of the calls in init fixes the order of the children.
        super.addView(child, -1, params);
    }
}
