/*
 * Builds a PhotoView for each ViewPager page on demand, loads its picture with Picasso and routes
 * taps either to the LinkCallback (pictures with a nonzero type) or to the tap listener. Tall
 * network pictures are kept as files named by the MD5 of their URL. When the file is missing, a
 * background task run through ThreadUtil.execute downloads it into a temporary file, renames it
 * into place and then shows it from the UI thread. All Picasso loads share one tag, and release
 * both cancels that tag and sets a flag that stops pending downloads from showing anything later.
 */
package com.quararex.mcommon.support.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quararex.mcommon.security.MD5;
import com.quararex.mcommon.util.CacheUtil;
import com.quararex.mcommon.util.ScreenUtil;
import com.quararex.mcommon.util.ThreadUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of zoomable photos (PhotoView) for a ViewPager. Pictures load with Picasso; very tall pictures
 * (format "img_long") are first downloaded to a file ({@link #getImageFile(Context, String)}) and shown
 * scaled to the screen width. A tap on a picture that carries a link (type != 0) goes to the
 * {@link LinkCallback}, any other tap to the tap listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    /** No location. */
    public static final int TYPE_NONE = 0;
    /** A local file or content URI. */
    public static final int TYPE_LOCAL = 1;
    /** A network (http/https) URL. */
    public static final int TYPE_NETWORK = 2;

    /** Told when a picture that carries a link is tapped. */
    public interface LinkCallback {
        void onLinkClick(Activity activity, Image image);
    }

    /**
     * Separate client used only for tall-picture downloads, shared by all adapters.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Activity activity;
    private final List<Image> images;
    private final PhotoViewAttacher.OnViewTapListener tapListener;
    private final View.OnLongClickListener longClickListener;
    private final LinkCallback linkCallback;
    /**
     * Every load of this adapter carries this tag, so release cancels them all in one call.
     */
    private final Object picassoTag = ShowImageActivity.getTag();
    /**
     * Volatile because release writes it on the UI thread while download tasks read it on their
     * worker thread.
     */
    private volatile boolean released;

    public ImagePagerAdapter(Activity activity, List<Image> images, PhotoViewAttacher.OnViewTapListener tapListener,
                             View.OnLongClickListener longClickListener, LinkCallback linkCallback) {
        this.activity = activity;
        this.images = images;
        this.tapListener = tapListener;
        this.longClickListener = longClickListener;
        this.linkCallback = linkCallback;
    }

    /** The kind of location: {@link #TYPE_NETWORK}, {@link #TYPE_LOCAL} or {@link #TYPE_NONE}. */
    public int getImageType(String url) {
        if (url == null || url.isEmpty()) {
            return TYPE_NONE;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://") ? TYPE_NETWORK : TYPE_LOCAL;
    }

    /** The file a tall picture downloaded from {@code url} is kept in. */
    public static File getImageFile(Context context, String url) {
        // The MD5 gives a fixed 32-hex-digit name that works as a file name whatever characters
        // the URL holds, and the same URL always maps to the same file.
        return new File(CacheUtil.getCacheDir(context, "long_image"), MD5.getMD5(url));
    }

    /** Cancels the loads still running. */
    public void release() {
        released = true;
        // Cancels only Picasso loads; a tall-picture download already running keeps going, but the
        // flag keeps it from being shown.
        Picasso.with(activity).cancelTag(picassoTag);
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Image image = images.get(position);
        final PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // A link picture takes the tap only when a LinkCallback was given; otherwise the
                // tap goes to the tap listener.
                if (image.type != 0 && linkCallback != null) {
                    linkCallback.onLinkClick(activity, image);
                } else if (tapListener != null) {
                    tapListener.onViewTap(view, x, y);
                }
            }
        });
        photoView.setOnLongClickListener(longClickListener);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        load(photoView, image);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (view instanceof PhotoView) {
            // Stops a pending load from landing in a page that is being removed. Tall-picture
            // downloads are not cancelled here and may still show into this view unless the
            // adapter was released.
            Picasso.with(activity).cancelRequest((PhotoView) view);
        }
        container.removeView(view);
    }

    private void load(final PhotoView view, final Image image) {
        final String source = image.getSource();
        if (source == null || source.isEmpty()) {
            return;
        }
        // Only network tall pictures take the download path; a local tall picture loads like any
        // other, without the width scaling.
        if ("img_long".equals(image.format) && getImageType(source) == TYPE_NETWORK) {
            final File file = getImageFile(activity, source);
            // An empty file counts as missing and is downloaded again.
            if (file.isFile() && file.length() > 0) {
                showLong(view, file);
                return;
            }
            ThreadUtil.execute(activity, new Runnable() {
                @Override
                public void run() {
                    // released is checked again on the UI thread because release can happen
                    // between posting the task and running it.
                    if (download(source, file) && !released) {
                        ThreadUtil.runOnUiThread(activity, new Runnable() {
                            @Override
                            public void run() {
                                if (!released) {
                                    showLong(view, file);
                                }
                            }
                        });
                    }
                }
            });
            return;
        }
        // Network URLs and anything with a scheme, such as content URIs, load through Uri; a plain
        // path loads as a File.
        RequestCreator request = getImageType(source) == TYPE_NETWORK || source.contains("://")
                ? Picasso.with(activity).load(Uri.parse(source))
                : Picasso.with(activity).load(new File(source));
        request.tag(picassoTag).into(view);
    }

    private void showLong(PhotoView view, File file) {
        int width = ScreenUtil.getScreenWidth(activity);
        // A height of 0 keeps the aspect ratio and onlyScaleDown leaves narrower pictures at their
        // own size; for example on a 1080-pixel-wide screen a 2160×20000 picture is decoded at
        // 1080×10000.
        Picasso.with(activity).load(file).tag(picassoTag).resize(width, 0).onlyScaleDown().into(view);
    }

    private static boolean download(String url, File file) {
        // The thread id in the name keeps two workers that download the same URL from writing the
        // same file. Renaming only after the copy means the target file appears only once it is
        // complete, which is what the length check in load relies on.
        File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // A rename that fails counts as a failed download.
            return tmp.renameTo(file);
        } catch (Exception e) {
            // Any network or I/O error deletes the partly written temporary file and reports
            // failure.
            tmp.delete();
            return false;
        }
    }
}
