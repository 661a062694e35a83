/*
 * Data-binding adapters for home-screen widgets. They set a bottom tab icon (a remote image, or a
 * mipmap resource looked up by name), attach a CommonNavigator adapter to a MagicIndicator, fill a
 * BGABanner with banner items, and give a RecyclerView a horizontal linear layout.
 */
package com.mellenia.mirbox.common.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.model.BoxHomeBannerResponse;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;
import com.mellenia.mirbox.model.IconImage;
import com.mellenia.mirbox.ui.common.widget.img.DynamicImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class BindingAdapter {

    /**
     * 设置底Tab的图标
     *
     * @param image     图标信息
     * @param imageView 包装了图标Image view
     */
    @androidx.databinding.BindingAdapter("mainTabIcon")
    public static void setMainTabIcon(ImageView imageView, IconImage image) {
        // Hidden tab icons are skipped entirely and keep whatever image they already had.
        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
            if (image == null) {
                return;
            }

            // Fallback used when no default name is given or the name does not match a mipmap
            // field.
            int resId = R.mipmap.icon_home;

            try {

                if (image.getDefault() != null) {
                    // The icon's default name is looked up as a static field of R.mipmap, so it
                    // must match a resource name exactly. Because the field is static, the
                    // argument passed to getInt is ignored.
                    Field field = R.mipmap.class.getField(image.getDefault());
                    resId = field.getInt(field.getName());
                }
            } catch (Exception e) {
                // An unknown name (NoSuchFieldException) only logs, and resId stays icon_home.
                e.printStackTrace();
            }

            String imageUrl = image.getUrl();
            // Only http and https urls go through Picasso, with the local resource as placeholder;
            // any other url, or none at all, shows the local resource directly.
            if (imageUrl != null && (imageUrl.startsWith("http://") || imageUrl.startsWith("https://"))) {
                Picasso picasso = Picasso.with(imageView.getContext());
                RequestCreator creator = picasso.load(imageUrl);
                creator.placeholder(resId);
                creator.into(imageView);
            } else {
                imageView.setImageResource(resId);
            }
        }
    }

    /**
     * MagicIndicator
     *
     * @param indicator     MagicIndicator
     * @param commonNavigatorAdapter Adapter
     */
    @androidx.databinding.BindingAdapter("indicatorAdapter")
    public static void setIndicatorAdapter(MagicIndicator indicator, CommonNavigatorAdapter commonNavigatorAdapter) {
        if (indicator != null && commonNavigatorAdapter != null) {
            CommonNavigator navigator = new CommonNavigator(indicator.getContext());
            navigator.setAdapter(commonNavigatorAdapter);
            indicator.setNavigator(navigator);
        }
    }

    @androidx.databinding.BindingAdapter("boxHomeBannerData")
    public static void setBoxHomeBannerData(BGABanner banner, List<BoxHomeBannerResponse.BoxHomeBanner> newDatas) {
        if (banner == null || newDatas == null) {
            return;
        }

        // Auto-play is on only with two or more banners, so a single banner does not cycle to
        // itself.
        banner.setAutoPlayAble(newDatas.size() > 1);

        // One or two banners go through a BGABanner.Adapter with the item layout. An empty list,
        // or three or more banners, goes through the branch below, which inflates one view per
        // item up front.
        if (newDatas.size() > 0 && newDatas.size() < 3) {
            banner.setAdapter(new BGABanner.Adapter<View, BoxHomeBannerResponse.BoxHomeBanner>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, @Nullable BoxHomeBannerResponse.BoxHomeBanner model, int position) {
                    // Skips the slot when the model or its picture url is missing; the view keeps
                    // whatever it showed before.
                    if (model == null || model.picUrl == null) return;
                    ((DynamicImage) itemView.findViewById(R.id.iv_image)).setImageURI(model.picUrl);
                    // Stores the banner item on its view as the tag, so whoever handles the view
                    // can read the item back; the pre-inflated branch does the same.
                    itemView.setTag(model);
                }
            });
            banner.setData(R.layout.layout_boxhome_banner, newDatas, null);
        } else {

            List<View> bannerViews = new ArrayList<>();

            for (BoxHomeBannerResponse.BoxHomeBanner data: newDatas) {
                View view = View.inflate(banner.getContext(), R.layout.layout_boxhome_banner, null);
                ((DynamicImage) view.findViewById(R.id.iv_image)).setImageURI(data.picUrl);
                view.setTag(data);
                bannerViews.add(view);
            }

            banner.setData(bannerViews);
        }
    }

    @androidx.databinding.BindingAdapter("recycleSetManager")
    public static void setRecycleSetManager(RecyclerView view, BoxHomeIndexColumnResponse.IndexColumn column) {
        // Every bind installs a new horizontal LinearLayoutManager; the column value is not read.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(linearLayoutManager);
    }

}
