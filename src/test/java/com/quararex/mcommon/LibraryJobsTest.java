package com.quararex.mcommon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyriria.permission.HelpActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.common.recyclerview.PageManager;
import com.mellenia.mirbox.common.recyclerview.PageManagerBase;
import com.mellenia.mirbox.common.widget.dialog.OptionDialog;
import com.mellenia.mirbox.ui.common.widget.PullToRefreshZoomDetectRecyclerView;
import com.mellenia.mirbox.ui.common.widget.img.AddImageCallback;
import com.mellenia.mirbox.ui.common.widget.img.AddPhoto;
import com.mellenia.mirbox.ui.common.widget.img.AddPhotoSelectorQQ;
import com.mellenia.mirbox.ui.common.widget.img.BridgeActivity;
import com.mellenia.mirbox.ui.common.widget.img.BridgeActivitySelectorQQ;
import com.mellenia.mirbox.ui.common.widget.img.PhotoItem;
import com.mellenia.mirbox.ui.common.widget.img.PhotoListAdapter;
import com.quararex.mcommon.support.image.ShowImageActivity;
import com.quararex.mcommon.support.image.selector.ImageSelectorActivity;
import com.tellanix.glog.FileHelper;
import com.tellanix.glog.UploadManager;
import com.tellanix.glog.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.BoxServer;
import thirdpart.com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * The jobs of the in-house libraries, each through the app code that uses it: runtime permissions (the
 * photo widget's camera choice), logging (GLog's reports from the start reaching the stand-in's collector),
 * picking pictures and paging through them full screen (the photo widgets and their relay activities), and
 * a list that loads its next page when pulled up (the app's pull-to-refresh list under a PageManager).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryJobsTest {

    /**
     * Where the pictures picked are, as the picker names them. No file is there: the photo grid shows its
     * pictures with Fresco 1.5.0, whose pipeline reads a picture into native memory, which the JVM under
     * Robolectric doesn't have (the error ends the reading thread, and the app's crash handler then closes
     * every screen); a picture that isn't there fails before that, as the jobs here don't need its pixels.
     */
    private static final File PICTURES = new File("/storage/emulated/0/DCIM/Camera");

    /** A screen holding a photo widget, as a screen of the app would (none of the app's places one yet). */
    public static class Host extends FragmentActivity {
    }

    /** The owner of a photo widget: keeps what it is told and, as an upload would, ends each upload. */
    static class Owner implements AddImageCallback {
        final List<PhotoItem> added = new ArrayList<>();
        final List<PhotoItem> removed = new ArrayList<>();

        @Override
        public void onLongClick(View view) {
        }

        @Override
        public void onImageAdded(PhotoItem photoItem, AfterCallback callback) {
            photoItem.uploading = false;
            added.add(photoItem);
        }

        @Override
        public void onImageRemoved(PhotoItem oldItem, AfterCallback callback) {
            removed.add(oldItem);
        }
    }

    @Test
    public void cameraPermissionGrantedOpensCameraDeniedReachesCallerAndSettings() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        AddPhoto photos = new AddPhoto(host);
        host.setContentView(photos);
        String[] camera = {Manifest.permission.CAMERA};

        // granted: the camera opens
        HelpActivity help = askForCamera(host, photos);
        assertArrayEquals(camera, shadowOf(help).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        help.onRequestPermissionsResult(201, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(help.isFinishing());
        Activity bridge = Screens.next(host);
        assertTrue(bridge instanceof BridgeActivity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(bridge).getNextStartedActivityForResult().intent.getAction());

        // denied (it may be asked again): the caller's tip offers the settings; the camera stays shut
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(camera);
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        help = askForCamera(host, photos);
        help.onRequestPermissionsResult(201, camera, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        OptionDialog tip = Screens.dialog(host, OptionDialog.class);
        assertNotNull(tip);
        View tipView = tip.getDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(tipView, "开启相机权限"));
        assertNull(latestAlertDialog());
        tipView.findViewById(com.mellenia.mirbox.R.id.btnLeft).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + host.getPackageName(), settings.getDataString());
        Screens.idle();

        // denied for good: the library's own dialog sends the person to the app's settings too
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        help = askForCamera(host, photos);
        help.onRequestPermissionsResult(201, camera, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idle();
        AlertDialog goToSettings = latestAlertDialog();
        assertTrue(goToSettings.isShowing());
        assertTrue(String.valueOf(shadowOf(goToSettings).getMessage()).contains("相机"));
        assertNotNull(Screens.dialog(host, OptionDialog.class));
        goToSettings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void logReportsFromTheStartReachTheStandin() throws Exception {
        BoxServer server = StandinApp.server();
        Screens.launch();
        // every API request is reported (apiStatic) to the URL the start gave GLog: the stand-in's collector
        Screens.waitFor("the report of the protocol request", () -> reportOf(server, "agreement/group") != null);
        Map<String, Object> report = reportOf(server, "agreement/group");
        assertEquals("mirbox", report.get("productId"));
        assertNotNull(report.get("local_timestamp"));
        assertTrue(String.valueOf(report.get("api_return_msg")).startsWith("httpResponseCode:200"));

        // reports left by an earlier run: an unreadable one (a blank line) does not hold back the others
        Context app = RuntimeEnvironment.getApplication();
        Files.write(new File(FileHelper.getErrorDir(app), "error_1.log").toPath(), "\n".getBytes());
        FileHelper.appendLine("{\"type\":\"record\",\"left\":\"earlier\"}", new File(FileHelper.getRecordDir(app), "record_1.log"));
        SPUtils.getPreferences(app).edit().putString("CAN_REPORT_ERROR_FILES", "error_1.log")
                .putString("CAN_REPORT_FILES", "record_1.log").commit();
        UploadManager uploads = new UploadManager(app);
        uploads.uploadErrors();
        uploads.uploadRecords();
        Screens.waitFor("the record left by an earlier run",
                () -> server.log.reports("record").stream().anyMatch(left -> "earlier".equals(left.get("left"))));
    }

    @Test
    public void picturesPickedFromTheAlbumPageFullScreen() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        AddPhoto photos = new AddPhoto(host);
        Owner owner = new Owner();
        photos.setImageListener(owner);
        host.setContentView(photos);
        Screens.idle();

        // add: 从手机相册选择, the system picker answers with two pictures
        clickAdd(photos);
        choose(host, "从手机相册选择");
        Activity bridge = Screens.next(host);
        assertTrue(bridge instanceof BridgeActivity);
        Intent toSelector = shadowOf(bridge).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bridge = Screens.controllerOf(bridge).recreate().get(); // turned while the album is open: it is not opened again
        assertNull(shadowOf(bridge).getNextStartedActivity());
        ImageSelectorActivity selector = (ImageSelectorActivity) Screens.start(toSelector);
        Intent toPicker = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.getAction());
        Uri first = Uri.fromFile(new File(PICTURES, "a.jpg"));
        Uri second = Uri.fromFile(new File(PICTURES, "b.jpg"));
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        picked.setClipData(clip);
        shadowOf(selector).receiveResult(toPicker, Activity.RESULT_OK, picked);
        assertTrue(selector.isFinishing());
        shadowOf(bridge).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(Arrays.asList(first.toString(), second.toString()),
                Arrays.asList(owner.added.get(0).path, owner.added.get(1).path));
        Screens.idle();

        // the first picture, full screen: 1/2, paged to 2/2, deleted there
        RecyclerView grid = photos.recyclerView;
        ((PhotoListAdapter.ItemViewHolder) grid.findViewHolderForAdapterPosition(0)).photo.performClick();
        Activity preview = Screens.next(host);
        assertTrue(preview instanceof BridgeActivity);
        Intent toViewer = shadowOf(preview).getNextStartedActivityForResult().intent;
        ShowImageActivity viewer = (ShowImageActivity) Screens.start(toViewer);
        View screen = viewer.getWindow().getDecorView();
        ViewPager pager = Screens.find(screen, ViewPager.class);
        assertTrue(Screens.shows(screen, "1/2"));
        pager.setCurrentItem(1);
        Screens.idle();
        assertTrue(Screens.shows(screen, "2/2"));
        Screens.find(screen, "删除").performClick();
        assertTrue(Screens.shows(screen, "1/1"));
        viewer = Screens.controllerOf(viewer).recreate().get(); // turned: the deletion stays
        assertTrue(Screens.shows(viewer.getWindow().getDecorView(), "1/1"));
        viewer.onBackPressed();
        shadowOf(preview).receiveResult(toViewer, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(1, owner.removed.size());
        assertSame(owner.added.get(1), owner.removed.get(0));
    }

    @Test
    public void pictureChosenInPictureSelectorShowsInTheWidget() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        AddPhotoSelectorQQ photos = new AddPhotoSelectorQQ(host);
        Owner owner = new Owner();
        photos.setImageListener(owner);
        host.setContentView(photos);
        Screens.idle();

        clickAdd(photos);
        Activity bridge = Screens.next(host);
        assertTrue(bridge instanceof BridgeActivitySelectorQQ);
        Intent toSelector = shadowOf(bridge).getNextStartedActivityForResult().intent;
        // the picker's album page opens (it refuses to without the image engine the app gives it); its answer
        Activity picker = Screens.start(toSelector);
        assertTrue(picker instanceof PictureSelectorActivity);
        assertFalse(picker.isFinishing());
        LocalMedia media = new LocalMedia();
        media.setPath(new File(PICTURES, "c.jpg").getPath());
        media.setMimeType("image/jpeg");
        shadowOf(bridge).receiveResult(toSelector, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        assertTrue(bridge.isFinishing());

        assertEquals(1, owner.added.size());
        assertEquals(media.getPath(), owner.added.get(0).path);
        Screens.idle();
        PhotoListAdapter.ItemViewHolder shown =
                (PhotoListAdapter.ItemViewHolder) photos.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, shown.photo.getVisibility());
        assertNotNull(shown.photo.getController());
        // deleted with two quick taps, the second while the row is being removed: removed once
        shown.deleteButton.performClick();
        shown.deleteButton.performClick();
        assertEquals(owner.added, owner.removed);
    }

    @Test
    public void listPulledUpAtItsEndLoadsItsNextPage() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        PullToRefreshZoomDetectRecyclerView list = new PullToRefreshZoomDetectRecyclerView(host);
        list.setMode(PullToRefreshRecyclerView.Mode.BOTH);
        host.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = list.getRefreshableView();
        recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        recycler.setAdapter(new Rows(rows));

        PageManager<String> pages = new PageManager<>();
        pages.items = rows;
        pages.refreshView = new WeakReference<>(list);
        List<PageManagerBase.PageLoadCallback> asked = new ArrayList<>();
        PageManager.PageLoadListener<String> loader = (refresh, page, context, callback) -> asked.add(callback);
        pages.loadListener = loader;
        list.setOnRefreshListener(view -> pages.loadNextPage());
        pages.loadNextPage();
        asked.get(0).onLoaded(page(1), null);
        recycler.getAdapter().notifyDataSetChanged();
        layout(list);

        // pulled up at the end of the first page: the next page is asked for, the footer says it loads
        recycler.scrollToPosition(rows.size() - 1);
        layout(list);
        pull(list, 600, 100);
        assertEquals(PullToRefreshRecyclerView.Mode.PULL_FROM_END, list.getCurrentMode());
        assertEquals(2, asked.size());
        assertTrue(Screens.shows(list, "正在加载…"));
        pull(list, 600, 100); // pulled again while it loads: nothing more is asked
        assertEquals(2, asked.size());
        asked.get(1).onLoaded(page(2), null);
        assertFalse(list.isRefreshing());
        assertEquals(page(2), rows);
    }

    // ----- helpers

    private static HelpActivity askForCamera(Host host, AddPhoto photos) throws Exception {
        clickAdd(photos);
        choose(host, "拍照");
        Activity next = Screens.next(host);
        assertTrue(next instanceof HelpActivity);
        // what the help screen started (the system's permission request) is not the caller's to see
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return (HelpActivity) next;
    }

    /** Clicks the add slot, the last item of a photo widget. */
    private static void clickAdd(ViewGroup photos) {
        Screens.idle();
        RecyclerView grid = Screens.find(photos, RecyclerView.class);
        layout(grid.getRootView());
        PhotoListAdapter.ItemViewHolder add = (PhotoListAdapter.ItemViewHolder)
                grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        add.takePhoto.performClick();
        Screens.idle();
    }

    /** Chooses an entry of the choice dialog shown. */
    private static void choose(Host host, String entry) {
        OptionDialog dialog = Screens.dialog(host, OptionDialog.class);
        ListView options = Screens.find(dialog.getDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(options.getAdapter().getItem(i)))) {
                options.performItemClick(options.getChildAt(i), i, i);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The last AlertDialog shown (the dialog fragments shown after it are plain dialogs). */
    private static AlertDialog latestAlertDialog() {
        AlertDialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                latest = (AlertDialog) dialog;
            }
        }
        return latest;
    }

    private static Map<String, Object> reportOf(BoxServer server, String api) {
        for (Map<String, Object> report : server.log.reports("apiStatic")) {
            if (String.valueOf(report.get("api_url")).contains(api)) {
                return report;
            }
        }
        return null;
    }

    private static List<String> page(int number) {
        List<String> rows = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            rows.add("page " + number + " row " + i);
        }
        return rows;
    }

    private static void layout(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Screens.idle();
    }

    /** A finger put down at one height and moved to another, then lifted. */
    private static void pull(View view, int fromY, int toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        int step = fromY < toY ? 20 : -20;
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, toY, 0));
        Screens.idle();
    }

    /** Rows of text. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> rows;

        Rows(List<String> rows) {
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
