/*
 * Supplies a MagicIndicator common navigator with one title view per game category and a gradient
 * underline indicator. Each title shows the category name at a fixed 70 dp width, with text size
 * 18 when selected and 14 otherwise, and reports taps to selectListener by index. The indicator
 * keeps the tab position data handed to it. On every page scroll it moves a rounded line between
 * the current and next tab, rebuilds its gradient shader to span that line, then redraws.
 */
package com.mellenia.mirbox.ui.common.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.SizeUtils;
import com.mellenia.mirbox.model.GameCategoryResponse;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ViewPageTitleIndicator extends CommonNavigatorAdapter {

    public List<GameCategoryResponse.GameCategory> categories;
    public OnSelectListener selectListener;

    public ViewPageTitleIndicator(List<GameCategoryResponse.GameCategory> list, OnSelectListener onSelectListener){
        this.categories = list;
        this.selectListener = onSelectListener;
    }

    @Override
    public int getCount() {
        // A null category list yields zero tabs; getTitleView reads categories.get(i) only for i
        // below this count.
        return categories==null?0:categories.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        GamePagerTitleView gamePagerTitleView = new GamePagerTitleView(context);
        gamePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        gamePagerTitleView.setSelectedColor(Color.parseColor("#212121"));
        gamePagerTitleView.setWidth(SizeUtils.dp2px(70));
        gamePagerTitleView.setText(categories.get(i).categoryName);
        gamePagerTitleView.setGravity(Gravity.CENTER);
        gamePagerTitleView.setPadding(0,0,0,0);
        // Each view captures its own index i, so a tap reports that tab even though the listener
        // is shared; with a null listener taps do nothing.
        gamePagerTitleView.setOnClickListener(view -> {
            if (selectListener!=null){
                selectListener.onSelect(i);
            }
        });
        return gamePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        GamePagerIndicator gamePagerIndicator = new GamePagerIndicator(context);
        // Mode 2 centres a fixed-width line under each tab rather than spanning the tab or its
        // text; these 6 dp by 19 dp sizes replace the 3 dp by 10 dp defaults from init.
        gamePagerIndicator.setMode(2);
        gamePagerIndicator.setLineHeight(SizeUtils.dp2px(6));
        gamePagerIndicator.setLineWidth(SizeUtils.dp2px(19));
        // The colours take effect only when onPageScrolled rebuilds the shader from them.
        gamePagerIndicator.setStartColor(Color.parseColor("#FFD430"));
        gamePagerIndicator.setEndColor(Color.parseColor("#FFEC5E"));
        return gamePagerIndicator;
    }

    public interface OnSelectListener{
        void onSelect(int i);
    }

    /**
     * Selection enlarges the text on top of the normal and selected colours set in getTitleView.
     */
    public class GamePagerTitleView extends ColorTransitionPagerTitleView {

        public GamePagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            setTextSize(14);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            setTextSize(18);
        }
    }

    /**
     * Draws the underline as one rounded rectangle, mLineRect, whose bounds change only in
     * onPageScrolled; until the first scroll with position data the rectangle is empty and nothing
     * visible is drawn.
     */
    public static class GamePagerIndicator extends View implements IPagerIndicator {
        public int mMode;
        public float mYOffset;
        /**
         * Insets both edges of the line in modes 0 and 1; mode 2 ignores it.
         */
        public float mXOffset;
        public float mLineHeight;
        public float mLineWidth;
        public float mRoundRadius;
        public Paint mPaint;
        /**
         * The start interpolator drives the left edge and the end interpolator the right edge, so
         * different curves make the line stretch and shrink as it moves.
         */
        public Interpolator mStartInterpolator = new LinearInterpolator();
        public Interpolator mEndInterpolator = new LinearInterpolator();
        public int mStartColor;
        public int mEndColor;
        public List<PositionData> mPositionDataList;
        public RectF mLineRect = new RectF();


        public GamePagerIndicator(Context context) {
            super(context);
            this.init(context);
        }

        public final void init(Context context) {
            this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.mPaint.setStyle(Paint.Style.FILL);
            this.mLineHeight = UIUtil.dip2px(context, 3.0D);
            this.mLineWidth = UIUtil.dip2px(context, 10.0D);
            // Built while mLineRect is still empty and before any colours are set; onPageScrolled
            // replaces it with a shader sized to the line.
            mPaint.setShader(new LinearGradient(0, (mLineRect.top - mLineRect.bottom) / 2, mLineRect.right - mLineRect.left, (mLineRect.top - mLineRect.bottom) / 2, mStartColor, mEndColor, Shader.TileMode.REPEAT));
        }

        public Interpolator getEndInterpolator() {
            return this.mEndInterpolator;
        }

        public float getLineHeight() {
            return this.mLineHeight;
        }

        public float getLineWidth() {
            return this.mLineWidth;
        }

        public int getMode() {
            return this.mMode;
        }

        public Paint getPaint() {
            return this.mPaint;
        }

        public float getRoundRadius() {
            return this.mRoundRadius;
        }

        public Interpolator getStartInterpolator() {
            return this.mStartInterpolator;
        }

        public float getXOffset() {
            return this.mXOffset;
        }

        public float getYOffset() {
            return this.mYOffset;
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawRoundRect(this.mLineRect, this.mRoundRadius, this.mRoundRadius, this.mPaint);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (this.mPositionDataList != null && !this.mPositionDataList.isEmpty()) {
                // next is fetched through the helper even on the last tab, where position + 1 lies
                // past the end of the list.
                PositionData current = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position);
                PositionData next = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position + 1);
                float leftX;
                float nextLeftX;
                float rightX;
                float nextRightX;
                switch (this.mMode) {
                    // Mode 0 spans the whole tab and mode 1 only its text content, each inset by
                    // mXOffset on both sides.
                    case 0:
                        leftX = current.mLeft + this.mXOffset;
                        nextLeftX = next.mLeft + this.mXOffset;
                        rightX = current.mRight - this.mXOffset;
                        nextRightX = next.mRight - this.mXOffset;
                        break;
                    case 1:
                        leftX = current.mContentLeft + this.mXOffset;
                        nextLeftX = next.mContentLeft + this.mXOffset;
                        rightX = current.mContentRight - this.mXOffset;
                        nextRightX = next.mContentRight - this.mXOffset;
                        break;
                    case 2:
                    default:
                        // Example: with current.mLeft = 100, current.width() = 140 and mLineWidth = 20,
                        // left is 160 and right is 180.
                        leftX = current.mLeft + (current.width() - this.mLineWidth) / 2.0F;
                        nextLeftX = next.mLeft + (next.width() - this.mLineWidth) / 2.0F;
                        rightX = current.mLeft + (current.width() + this.mLineWidth) / 2.0F;
                        nextRightX = next.mLeft + (next.width() + this.mLineWidth) / 2.0F;
                }

                // Each edge moves from the current tab's value toward the next tab's by the
                // interpolated offset; with linear interpolators, leftX 160, nextLeftX 300 and
                // positionOffset 0.5 put the left edge at 230.
                this.mLineRect.left = leftX + (nextLeftX - leftX) * this.mStartInterpolator.getInterpolation(positionOffset);
                this.mLineRect.right = rightX + (nextRightX - rightX) * this.mEndInterpolator.getInterpolation(positionOffset);
                // The line sits on the bottom of the view and is lifted by mYOffset; a height of
                // 40, line height 6 and y offset 0 give top 34 and bottom 40.
                this.mLineRect.top = this.getHeight() - this.mLineHeight - this.mYOffset;
                this.mLineRect.bottom = this.getHeight() - this.mYOffset;
                // The gradient runs across the line's current left and right edges at its vertical
                // centre, so the whole start-to-end colour range fits the line wherever it moves.
                mPaint.setShader(new LinearGradient(mLineRect.left, (mLineRect.top + mLineRect.bottom) / 2, mLineRect.right, (mLineRect.top + mLineRect.bottom) / 2, mStartColor, mEndColor, Shader.TileMode.REPEAT));
                this.invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPositionDataProvide(List<PositionData> dataList) {
            // Until this arrives with a non-empty list, scrolling leaves the line where it is.
            this.mPositionDataList = dataList;
        }

        public void setEndColor(int endColor) {
            this.mEndColor = endColor;
        }

        public void setEndInterpolator(Interpolator endInterpolator) {
            this.mEndInterpolator = endInterpolator;
            // A null interpolator falls back to linear, so onPageScrolled always has one to call.
            if (this.mEndInterpolator == null) {
                this.mEndInterpolator = new LinearInterpolator();
            }

        }

        public void setLineHeight(float lineHeight) {
            this.mLineHeight = lineHeight;
        }

        public void setLineWidth(float lineWidth) {
            this.mLineWidth = lineWidth;
        }

        public void setMode(int mode) {
            // Only modes 0, 1 and 2 are accepted; any other value throws IllegalArgumentException
            // and leaves the current mode unchanged.
            if (mode != 2 && mode != 0 && mode != 1) {
                throw new IllegalArgumentException("mode " + mode + " not supported.");
            } else {
                this.mMode = mode;
            }
        }

        public void setRoundRadius(float roundRadius) {
            this.mRoundRadius = roundRadius;
        }

        public void setStartColor(int startColor) {
            this.mStartColor = startColor;
        }

        public void setStartInterpolator(Interpolator startInterpolator) {
            this.mStartInterpolator = startInterpolator;
            if (this.mStartInterpolator == null) {
                this.mStartInterpolator = new LinearInterpolator();
            }

        }

        public void setXOffset(float xOffset) {
            this.mXOffset = xOffset;
        }

        public void setYOffset(float yOffset) {
            this.mYOffset = yOffset;
        }
    }

}
