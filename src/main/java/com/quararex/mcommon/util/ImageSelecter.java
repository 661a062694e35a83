package com.quararex.mcommon.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quararex.mcommon.R;
import com.quararex.mcommon.support.image.selector.ImageSelectorActivity;
import com.quararex.mcommon.support.image.selector.ImageSelectorFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets images from the camera or the system picker. Results come back to the caller's onActivityResult:
 * <ul>
 * <li>{@link #REQUEST_CAMERA}: a photo was taken into {@link #getCameraFilePath(Context)};
 * <li>{@link #REQUEST_ALBUM}: the picked images' URIs as a String[] under
 * {@link ImageSelectorFragment#EXTRA_RESULT} (and {@link ImageSelectorFragment#KEY_SELECTED_PATHS});
 * <li>{@link #handleImage(Fragment, String, boolean)} hands a prepared image back as a picture-selector
 * result ({@link PictureConfig#CHOOSE_REQUEST}).
 * </ul>
 * The camera writes through the library's FileProvider ({@link #getFileProviderAuthority(Context)}).
 */
public final class ImageSelecter {

    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_ALBUM = 4;

    /** Longest side of an image after {@link #handleImage(Fragment, String, boolean)}. */
    private static final int MAX_SIZE = 1080;

    private static String cameraFilePath;

    /** Keeps the camera file across a restart of the process while the camera is open. */
    private static final String PREFS = "mcommon_image_selecter";
    private static final String KEY_CAMERA_FILE = "camera_file_path";

    private ImageSelecter() {
    }

    /** The folder images taken or prepared here are saved in. */
    public static String getImageDir(Context context) {
        return CacheUtil.getCacheDir(context, "images").getAbsolutePath();
    }

    /** The file the last photo was (or the next one will be) taken into. */
    public static String getCameraFilePath(Context context) {
        if (cameraFilePath == null) {
            cameraFilePath = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .getString(KEY_CAMERA_FILE, null);
        }
        if (cameraFilePath == null) {
            cameraFilePath = new File(getImageDir(context), "camera.jpg").getAbsolutePath();
        }
        return cameraFilePath;
    }

    /** The last photo as a URI text ("file://..."), for showing it. */
    public static String getCameraImagePath(Context context) {
        return Uri.fromFile(new File(getCameraFilePath(context))).toString();
    }

    /** Authority of the FileProvider the camera writes through. */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".mcommon.fileprovider";
    }

    /** Opens the camera; the photo goes to {@link #getCameraFilePath(Context)} ({@link #REQUEST_CAMERA}). */
    public static void takePhoto(Activity activity) {
        takePhoto(activity, null, null);
    }

    /** Lets the user take a photo or pick one image. */
    public static void selectImage(Activity activity) {
        selectImage(activity, null);
    }

    /**
     * Lets the user take a photo (saved to {@code path}, or the default camera file when it is empty) or
     * pick one image.
     */
    public static void selectImage(final Activity activity, final String path) {
        showChoice(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    takePhoto(activity, null, path);
                } else {
                    selectImages(activity, 1);
                }
            }
        });
    }

    public static void selectImage(Fragment fragment) {
        selectImage(fragment, null);
    }

    public static void selectImage(final Fragment fragment, final String path) {
        if (fragment.getActivity() == null) {
            return;
        }
        showChoice(fragment.getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    takePhoto(fragment.getActivity(), fragment, path);
                } else {
                    selectImages(fragment, 1);
                }
            }
        });
    }

    /** Picks one image with the system picker ({@link #REQUEST_ALBUM}). */
    public static void selectSingleImage(Activity activity) {
        selectImages(activity, 1);
    }

    /** Picks up to {@code limit} images with the system picker ({@link #REQUEST_ALBUM}). */
    public static void selectImages(Activity activity, int limit) {
        activity.startActivityForResult(selectorIntent(activity, limit), REQUEST_ALBUM);
    }

    public static void selectImages(Fragment fragment, int limit) {
        fragment.startActivityForResult(selectorIntent(fragment.requireContext(), limit), REQUEST_ALBUM);
    }

    /**
     * Prepares a picked or taken image for use as e.g. an avatar: it is cut to a centred
     * square when {@code crop} is set, scaled down to at most 1080 px and saved as a JPEG in
     * {@link #getImageDir(Context)}. The result reaches the fragment's onActivityResult as a picture-selector
     * result ({@link PictureConfig#CHOOSE_REQUEST}, one LocalMedia whose cut path is the saved file).
     */
    public static void handleImage(final Fragment fragment, final String path, final boolean crop) {
        final Context context = fragment.getContext();
        if (context == null || path == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        ThreadUtil.execute(app, new Runnable() {
            @Override
            public void run() {
                final String saved = prepare(app, path, crop);
                ThreadUtil.runOnUiThread(app, new Runnable() {
                    @Override
                    public void run() {
                        if (!fragment.isAdded()) {
                            return;
                        }
                        if (saved == null) {
                            fragment.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                                    PictureSelector.putIntentResult(new ArrayList<LocalMedia>()));
                            return;
                        }
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        media.setMimeType("image/jpeg");
                        media.setCut(true);
                        media.setCutPath(saved);
                        List<LocalMedia> list = new ArrayList<>();
                        list.add(media);
                        fragment.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                                PictureSelector.putIntentResult(list));
                    }
                });
            }
        });
    }

    private static Intent selectorIntent(Context context, int limit) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorFragment.KEY_LIMIT, limit);
        return intent;
    }

    private static void showChoice(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.mc_take_photo),
                        activity.getString(R.string.mc_pick_from_album)}, listener)
                .show();
    }

    private static void takePhoto(Activity activity, Fragment fragment, String path) {
        if (activity == null) {
            return;
        }
        File file = path != null && !path.isEmpty() ? new File(path) : new File(getImageDir(activity), "camera.jpg");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        cameraFilePath = file.getAbsolutePath();
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_CAMERA_FILE, cameraFilePath).apply();
        Uri output = FileProvider.getUriForFile(activity, getFileProviderAuthority(activity), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /** Decodes, squares (when asked), scales and saves the image; the saved path or null. */
    private static String prepare(Context context, String path, boolean crop) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(context, path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            Bitmap bitmap = decode(context, path, options);
            if (bitmap == null) {
                return null;
            }
            if (crop) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                        (bitmap.getHeight() - side) / 2, side, side);
                if (square != bitmap) {
                    bitmap.recycle();
                }
                bitmap = square;
            }
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longest > MAX_SIZE) {
                float scale = MAX_SIZE / (float) longest;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File out = new File(getImageDir(context), "image_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            L.error("ImageSelecter", "cannot prepare image " + path, e);
            return null;
        }
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) throws IOException {
        if (path.startsWith("content:") || path.startsWith("file:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return in != null ? BitmapFactory.decodeStream(in, null, options) : null;
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
