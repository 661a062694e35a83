package thirdpart.com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quararex.mcommon.R;

/**
 * The header (pull down) or footer (pull up) of a pull-to-refresh view: a label that tells the user to
 * pull, to release, or that the refresh runs, and a progress bar shown while it runs. The layouts used
 * for all headers and footers can be set once with {@link #setHeaderVerticalLayoutResId(int)} and
 * {@link #setFooterVerticalLayoutResId(int)}; they need a TextView {@code pull_to_refresh_text} and a
 * view {@code pull_to_refresh_progress}.
 */
public class LoadingLayout extends FrameLayout {

    private static int headerVerticalLayoutResId = R.layout.pull_to_refresh_header_vertical;
    private static int footerVerticalLayoutResId = R.layout.pull_to_refresh_footer_vertical;

    private final boolean header;
    private final TextView textView;
    private final View progressView;

    /** Sets the layout of every header made from now on. */
    public static void setHeaderVerticalLayoutResId(int layoutResId) {
        headerVerticalLayoutResId = layoutResId;
    }

    /** Sets the layout of every footer made from now on. */
    public static void setFooterVerticalLayoutResId(int layoutResId) {
        footerVerticalLayoutResId = layoutResId;
    }

    /**
     * @param header true for the header shown when pulling down, false for the footer shown when
     *               pulling up
     */
    public LoadingLayout(Context context, boolean header) {
        super(context);
        this.header = header;
        LayoutInflater.from(context).inflate(header ? headerVerticalLayoutResId : footerVerticalLayoutResId, this);
        textView = findViewById(R.id.pull_to_refresh_text);
        progressView = findViewById(R.id.pull_to_refresh_progress);
        reset();
    }

    /** Height of the layout, the distance to pull before a release refreshes. */
    public int getContentSize() {
        return getHeight();
    }

    /** Being pulled, not far enough yet. */
    public void pullToRefresh() {
        setLabel(header ? R.string.mc_ptr_pull_label : R.string.mc_ptr_pull_up_label);
        setProgressVisible(false);
    }

    /** Pulled far enough: a release refreshes. */
    public void releaseToRefresh() {
        setLabel(header ? R.string.mc_ptr_release_label : R.string.mc_ptr_release_up_label);
        setProgressVisible(false);
    }

    /** The refresh runs. */
    public void refreshing() {
        setLabel(header ? R.string.mc_ptr_refreshing_label : R.string.mc_ptr_loading_label);
        setProgressVisible(true);
    }

    /** Back to rest. */
    public void reset() {
        pullToRefresh();
    }

    private void setLabel(int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }

    private void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
