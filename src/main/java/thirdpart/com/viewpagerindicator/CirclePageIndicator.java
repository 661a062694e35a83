/*
 * Draws one faint circle per page of a bound ViewPager, plus an opaque circle that marks the
 * current page and slides between them as the pager scrolls. setViewPager registers this view as
 * the pager's page-change listener. The page callbacks store the page and scroll offset and then
 * invalidate, and onDraw reads those values. The page count is read from the pager's adapter on
 * each measure and draw, so the view measures zero circles and draws nothing until a pager is
 * bound.
 */
package thirdpart.com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of small circles under a ViewPager, one per page, the current page's circle filled. Bind it with
 * {@link #setViewPager(ViewPager)}; it follows the pager's page changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Three density-independent pixels, so the circles keep the same physical size on every
        // screen.
        radius = 3 * density;
        pageFillPaint.setStyle(Paint.Style.FILL);
        pageFillPaint.setColor(0x88FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    /** Shows the pages of this pager and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        // Binding the same pager again returns early, so the listener is never registered twice.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // The pager must already have its adapter, because the count of circles is read from it.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each circle is 2*radius wide with a gap of one radius, plus 1 pixel so the cast does not
        // round short. For example, with 3 pages and radius 6 the width is 36 + 12 + 1 = 49 plus
        // padding.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + (count - 1) * radius + 1);
        int desiredHeight = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Clamps the page when the adapter has shrunk since the last page callback.
        if (currentPage >= count) {
            currentPage = count - 1;
        }
        // Centres sit three radii apart, and the row is centred in the padded width. With 49
        // content pixels and 3 pages the total is 36, so the first centre is at paddingLeft + 6.5.
        float spacing = radius * 3;
        float total = (count - 1) * spacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, radius, pageFillPaint);
        }
        // The offset moves the filled circle between neighbours, so position 1 with offset 0.5
        // draws it at 1.5 spacings, halfway to circle 2.
        canvas.drawCircle(left + (currentPage + pageOffset) * spacing, cy, radius, fillPaint);
    }

    private int getCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
