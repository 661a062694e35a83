package com.quararex.mcommon.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.quararex.mcommon.security.MD5;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Image loading with Picasso. {@link #init(Context)} gives Picasso a downloader that keeps every
 * downloaded image as a file in the cache folder "picasso", so a shown image can later be copied
 * ({@link #getCachedFile(Context, String)}).
 */
public final class PicassoUtil {

    private static final String CACHE_NAME = "picasso";

    private PicassoUtil() {
    }

    /** Installs the file-caching Picasso as the app's Picasso instance (once). */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Picasso picasso = new Picasso.Builder(app)
                .downloader(new FileCacheDownloader(CacheUtil.getCacheDir(app, CACHE_NAME)))
                .build();
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException e) {
            // already installed
            picasso.shutdown();
        }
    }

    /** Loads the image at {@code url} into the view; the callback hears success or error. */
    public static void loadImage(ImageView view, Context context, String url, Callback callback) {
        Picasso.with(context).load(url).into(view, callback);
    }

    /** The file the image at {@code url} is (or will be) cached in after it was downloaded. */
    public static File getCachedFile(Context context, String url) {
        return new File(CacheUtil.getCacheDir(context, CACHE_NAME), MD5.getMD5(url));
    }

    /** Downloads over OkHttp and keeps each image as a file named by the MD5 of its URL. */
    private static final class FileCacheDownloader implements Downloader {
        private final File dir;
        private final OkHttpClient client = new OkHttpClient();

        FileCacheDownloader(File dir) {
            this.dir = dir;
        }

        @Override
        public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
            File file = new File(dir, MD5.getMD5(uri.toString()));
            boolean offline = NetworkPolicy.isOfflineOnly(networkPolicy);
            if (file.isFile() && file.length() > 0 && (offline || NetworkPolicy.shouldReadFromDiskCache(networkPolicy))) {
                return new Downloader.Response(new FileInputStream(file), true, file.length());
            }
            if (offline) {
                throw new IOException("not cached: " + uri);
            }
            okhttp3.Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new Downloader.ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
            }
            File tmp = new File(dir, file.getName() + "." + Thread.currentThread().getId() + ".tmp");
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                response.close();
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                throw new IOException("cannot write " + file);
            }
            return new Downloader.Response(new FileInputStream(file), false, file.length());
        }

        @Override
        public void shutdown() {
            client.dispatcher().executorService().shutdown();
        }
    }
}
