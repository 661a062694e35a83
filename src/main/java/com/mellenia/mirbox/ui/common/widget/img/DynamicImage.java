/*
 * Sizes a Fresco drawee to a box worked out from the screen width, then loads the URL. The box
 * uses either a fixed ratio or a size=WxH query parameter in the URL. The screen width and an 18dp
 * side margin are read once at construction. Each setter computes imageWidth and imageHeight from
 * them, writes them into the view's existing layout params and calls setImageURI.
 * resolveImageHeight is the shared parser: it records the parsed size in imageWidth and
 * sourceHeight and may set scaledToFit. Every setter except setValueWidthMatch then leaves the
 * width alone, and nothing resets that flag.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quararex.mcommon.util.ScreenUtil;
import com.quararex.mcommon.util.StringUtil;

/**
 * 动态设置图片的尺寸
 * 
 * <pre>
 * 存放结构约定：
 * http://imageurl_or_path?size=wxh
 * 例：http://imageurl_or_path?size=500x250
 * </pre>
 */
public class DynamicImage extends SimpleDraweeView {
	/**
	 * Read once at construction; every width below is derived from it.
	 */
	public int screenWidth;
	public int imageWidth;
	public int imageHeight;
	/**
	 * Height parsed from the size parameter before any scaling; only setValueWidthMatch reads it.
	 */
	public int sourceHeight;
	/**
	 * Both constructors overwrite this with 18dp in pixels, so the initial 36 never survives
	 * construction.
	 */
	public int horizontalMargin = 36;

	/**
	 * Set true by resolveImageHeight when the parsed width exceeds the available width; while
	 * true, most setters set only the height.
	 */
	public boolean scaledToFit = false;

	public DynamicImage(Context context) {
		super(context);
		initDimensions(context);
	}

	public DynamicImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions(context);
	}

	private void initDimensions(Context context) {
		screenWidth = ScreenUtil.getScreenWidth(getContext());
		horizontalMargin = ScreenUtil.dp2px(context, 18);
		GenericDraweeHierarchy hierarchy = getHierarchy();
		// Center crop fills whatever box the setters compute and crops the overflow.
		hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
	}

	/**
	 * 适应4:3的填充方式 x:4 y:3
	 */
	public void setFixedSmallValue(String url) {
		if (StringUtil.isEmpty(url)) {
			return;
		}

		LayoutParams ps = this.getLayoutParams();
		Uri uri = Uri.parse(url);

		// Three thumbnails per row at 4:3. With screenWidth 1080 and margin 54, the width is 972/3
		// = 324 and the height 324*3/4 = 243. The layout params are written without a null check,
		// so the view must already have them.
		imageWidth = (screenWidth - horizontalMargin * 2) / 3;
		imageHeight = imageWidth * 3 / 4;

		if (!scaledToFit) {
			ps.width = imageWidth;
		}
		ps.height = imageHeight;
		this.setLayoutParams(ps);
		this.setImageURI(uri);
	}

	/**
	 * 在单列显示的情况下使用16:9的填充方式 <br>
	 * x:16 y:9
	 */
	public void setFixedValue(String url) {
		LayoutParams ps = this.getLayoutParams();
		if (StringUtil.isEmpty(url)) {
			return;
		}
		Uri uri = Uri.parse(url);

		// Full available width at 16:9, e.g. 972 wide gives 8748/16 = 546 after integer
		// truncation.
		imageWidth = screenWidth - horizontalMargin * 2;
		imageHeight = imageWidth * 9 / 16;

		if (!scaledToFit) {
			ps.width = imageWidth;
		}
		ps.height = imageHeight;
		this.setLayoutParams(ps);
		this.setImageURI(uri);
	}

	public void setFixedValue4_3(String url) {
		LayoutParams ps = this.getLayoutParams();
		// Three quarters of the available width at 16:9, e.g. 972*3/4 = 729 wide and 729*9/16 =
		// 410 high.
		imageWidth = (screenWidth - horizontalMargin * 2) * 3 / 4;
		imageHeight = imageWidth * 9 / 16;

		if (!scaledToFit) {
			ps.width = imageWidth;
		}
		ps.height = imageHeight;
		// Unlike most setters, an empty URL still resizes the view; only the image load is
		// skipped.
		if (!StringUtil.isEmpty(url)) {
			this.setImageURI(Uri.parse(url));
		}
		this.setLayoutParams(ps);
	}

	/**
	 * 左右显示的地方, 宽度为一半
	 */
	public void setHalfFixedValue(String url) {
		LayoutParams ps = this.getLayoutParams();
		if (StringUtil.isEmpty(url)) {
			return;
		}
		// Half of the screen minus 30dp, with a height of 0.65 of the width. For example,
		// (1080-90)/2 = 495 wide and (int) 321.75 = 321 high. horizontalMargin is not used here.
		imageWidth = (screenWidth - ScreenUtil
				.dp2px(getContext(), 30)) / 2;
		imageHeight = (int) (1.3 * imageWidth / 2);
		if (!scaledToFit) {
			ps.width = imageWidth;
		}
		ps.height = imageHeight;
		GenericDraweeHierarchy hierarchy = getHierarchy();
		hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
		this.setLayoutParams(ps);
		this.setImageURI(Uri.parse(url));
	}

	public void setOneThirdFixedValue(String url) {
		LayoutParams ps = this.getLayoutParams();

		imageWidth = (screenWidth - horizontalMargin * 2 - ScreenUtil
				.dp2px(getContext(), 10)) / 3;
		// For example, (1080-108-30)/3 = 314 wide and (int)(3.2*314/4) = 251 high.
		imageHeight = (int) (3.2 * imageWidth / 4);
		if (!scaledToFit) {
			ps.width = imageWidth;
		}
		ps.height = imageHeight;

		// The layout is applied before the URL check, so an empty URL still resizes the view.
		this.setLayoutParams(ps);
		if (StringUtil.isEmpty(url)) {
			this.setImageURI("");
		} else {
			this.setImageURI(Uri.parse(url));
			GenericDraweeHierarchy hierarchy = getHierarchy();

			hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
		}
	}

	/**
	 * 用于2个一组图片的高度设置
	 */
	public void setTwoFixedValue(String url) {
		LayoutParams ps = this.getLayoutParams();
		if (StringUtil.isEmpty(url)) {
			return;
		}
		Uri uri = Uri.parse(url);

		// Two squares per row with 5dp between them, e.g. (1080-108-15)/2 = 478 on each side.
		imageWidth = (screenWidth - horizontalMargin * 2 - ScreenUtil
				.dp2px(getContext(), 5)) / 2;
		imageHeight = imageWidth;
		if (!scaledToFit) {
			ps.width = imageWidth;
		}
		ps.height = imageHeight;
		this.setLayoutParams(ps);
		this.setImageURI(uri);
	}

	/**
	 * 用于单列图片的高度设置
	 */
	public void setValue(String url) {
		LayoutParams ps = this.getLayoutParams();
		if (StringUtil.isEmpty(url)) {
			return;
		}
		Uri uri = Uri.parse(url);

		// resolveImageHeight also sets imageWidth to the parsed width, which ps.width then
		// receives. A return of 0 means the URL had no size parameter: the width is left alone and
		// the height already in the layout params is kept.
		imageHeight = resolveImageHeight(url);
		if (!scaledToFit && imageHeight != 0)
			ps.width = imageWidth;
		if (imageHeight == 0)
			imageHeight = ps.height;
		ps.height = imageHeight;
		this.setLayoutParams(ps);
		this.setImageURI(uri);
	}

	public void setValueWidthMatch(String url) {
		LayoutParams ps = this.getLayoutParams();
		if (StringUtil.isEmpty(url)) {
			return;
		}
		Uri uri = Uri.parse(url);

		// imageWidth is still the parsed width here, so it must be read before it is replaced
		// below. The height keeps the source aspect ratio at the available width, e.g.
		// size=500x250 with 972 available gives 250*972/500 = 486. The width is set even when
		// scaledToFit is true.
		if (resolveImageHeight(url) == 0)
			imageHeight = ps.height;
		else
			imageHeight = sourceHeight * (screenWidth - horizontalMargin * 2)
					/ imageWidth;
		imageWidth = screenWidth - horizontalMargin * 2;
		ps.width = imageWidth;
		ps.height = imageHeight;
		this.setLayoutParams(ps);
		this.setImageURI(uri);
	}

	public void setValueWidthMatchNoMargin(String url) {
		LayoutParams ps = this.getLayoutParams();
		if (StringUtil.isEmpty(url)) {
			return;
		}
		Uri uri = Uri.parse(url);

		// Full screen width with no margin at 16:9, e.g. 1080*9/16 = 607.
		imageWidth = screenWidth;
		imageHeight = imageWidth * 9 / 16;
		if (!scaledToFit) {
			ps.width = imageWidth;
		}
		ps.height = imageHeight;
		this.setLayoutParams(ps);
		this.setImageURI(uri);
	}

	/**
	 * 从url的size参数解析图片宽高并记录宽度, 超出可用宽度时按比例缩小高度
	 */
	public final int resolveImageHeight(String url) {
		int width = screenWidth - horizontalMargin * 2;
		// These 16:9 defaults are returned for an empty URL and kept when the size value does not
		// split into exactly two parts.
		int height = width * 9 / 16;
		if (StringUtil.isEmpty(url)) {
			return height;
		}
		String fileSize = Uri.parse(url).getQueryParameter("size");
		if (StringUtil.isEmpty(fileSize)) {
			// 0 tells callers no size was given; no fields change on this path or the empty-URL
			// path.
			return 0;
		}
		String regEx = "x";
		String[] sizeParts = fileSize.split(regEx);
		// The cap uses a fresh 18dp margin rather than horizontalMargin, though both start equal.
		int margin = ScreenUtil.dp2px(getContext(), 18);
		int sw = screenWidth - margin * 2;
		if (sizeParts.length == 2) {
			// Non-numeric parts make Integer.parseInt throw NumberFormatException.
			width = Integer.parseInt(sizeParts[0]);
			height = Integer.parseInt(sizeParts[1]);
		}
		sourceHeight = height;
		if (sw < width) {
			scaledToFit = true;
			// Shrinks the height by the factor that fits the width into sw, e.g. 2000x1000 with sw
			// 972 gives 1000*0.486 = 486. imageWidth still records the unscaled 2000.
			height = (int) (height * (sw / (width * 1.0)));
		}
		imageWidth = width;
		return height;
	}
}
