/*
 * Drives the app's startup flow under Robolectric against the server from StandinApp.server(),
 * steering screens through the Screens helpers and checking what that server logged. Each test
 * sets server fields and the default SharedPreferences before launch: the protocol version, a
 * published release and held files. restoreServer puts those fields and Config.protocolBaseUrl
 * back after the test. Most update, device and tab tests reach the main screen through openMain,
 * which stores the agreed protocol version so no consent dialog shows, then taps the splash's skip
 * button. Network, countdown and download work finishes later, so checks poll through
 * Screens.waitFor. The private helpers dig out the ad fragment, the consent dialog, the update
 * dialog and the download notification's views.
 */
package com.mellenia.mirbox.mir.mirwelcome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mellenia.mirbox.ExitActivity;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.SpKeyConstants;
import com.mellenia.mirbox.mir.mirprotocol.PrivacyProtocolDialog;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.common.widget.NetworkErrorDialog;
import com.mirovik.download.DownloadManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import standin.BoxServer;
import standin.StartApi;

/**
 * The jobs that run when a person opens the app, from the launcher on the stand-in server: the launch gate
 * (protocol version, network error, deep link), the privacy consent, the splash ad, the update check and its
 * APK download, the device report and the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartUpJobsTest {
    /**
     * Preference key holding the protocol version the user agreed to. A stored value equal to
     * server.start.protocolVersion skips the consent dialog. A lower one (2 against 3) or none
     * brings it up.
     */
    private static final String PROTOCOL_VERSION_KEY = "key_protocol_version";
    private final BoxServer server = StandinApp.server();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests that point Config at a dead port can restore the working base URL, mid-test
     * and in restoreServer.
     */
    private final String protocolBaseUrl = Config.protocolBaseUrl;

    @After
    public void restoreServer() {
        // Resets the values the tests start from: protocol version 1 (the value tests store to
        // skip consent), no published release, no held files.
        server.start.protocolVersion = 1;
        server.start.release = null;
        server.heldFiles.clear();
        Config.protocolBaseUrl = protocolBaseUrl;
    }

    // ---- launch gate

    @Test
    public void agreedProtocolGoesStraightToAd() throws Exception {
        // Matches the server's version 1, so the launch gate skips consent and goes to the ad.
        SharedPreferencesUtil.getDefault().put(PROTOCOL_VERSION_KEY, 1);
        // Requests are counted before launch because the server's log keeps earlier ones; the
        // check then wants exactly one more.
        int asked = server.requests("agreement/group").size();
        Activity welcome = Screens.launch();
        Screens.waitFor("the splash ad", () -> adOf(welcome) != null);
        List<BoxServer.Request> requests = server.requests("agreement/group");
        assertEquals(asked + 1, requests.size());
        // The app sends the stored agreed version as currentVersion.
        assertEquals("1", requests.get(requests.size() - 1).param("currentVersion"));
        assertNull(Screens.dialog(welcome, PrivacyProtocolDialog.class));
    }

    @Test
    public void networkErrorOffersRetry() throws Exception {
        // Port 0 lets the OS pick a free port, and the socket closes when the try block ends, so
        // the URL points at a port nothing listens on and the protocol request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            Config.protocolBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        Activity welcome = Screens.launch();
        Screens.waitFor("the network error dialog", () -> ShadowDialog.getLatestDialog() instanceof NetworkErrorDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        // Restored before the retry tap, so the retried request reaches the server; with no
        // version stored, the flow then brings up the consent dialog.
        Config.protocolBaseUrl = protocolBaseUrl;
        error.findViewById(R.id.tvRetry).performClick();
        assertFalse(error.isShowing());
        Screens.waitFor("the privacy consent", () -> Screens.dialog(welcome, PrivacyProtocolDialog.class) != null);
    }

    @Test
    public void deepLinkGoesStraightToMainScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mirbox://open_game?game_id=1001")).setPackage(app.getPackageName());
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        int asked = server.requests("agreement/group").size();
        Activity welcome = Screens.start(link);
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(welcome.isFinishing());
        Activity main = Screens.next(welcome);
        assertTrue(main instanceof MainActivity);
        assertEquals(link.getData(), main.getIntent().getData());
        // An unchanged count shows the link skips the agreement/group request entirely.
        assertEquals(asked, server.requests("agreement/group").size());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The game_id query value flows into the page URL: game_id=1001 gives a URL ending
        // m/game-detail?gameId=1001.
        assertTrue(page.getStringExtra("Bundle_Url").endsWith("m/game-detail?gameId=1001"));
    }

    /** WeChat opens the app (wxapi.WXEntryActivity): a message to show shows its app data, a request for one starts the app. */
    @Test
    public void weChatShowsItsMessageAndAsksForOneStartsTheApp() throws Exception {
        WXAppExtendObject data = new WXAppExtendObject();
        // The entry activity shows this extInfo string as a toast.
        data.extInfo = "gameId=1001";
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        show.message = new WXMediaMessage(data);
        Activity entry = Screens.start(fromWeChat(show));
        assertEquals("gameId=1001", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // A GetMessageFromWX request makes the entry activity start WelcomeActivity and finish
        // itself.
        entry = Screens.start(fromWeChat(new GetMessageFromWX.Req()));
        Intent started = shadowOf(entry).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    // ---- privacy consent

    @Test
    public void agreeingSavesProtocolVersionAndGoesOn() throws Exception {
        // Server version 3 above the stored 2 makes the app ask for consent again.
        server.start.protocolVersion = 3;
        SharedPreferencesUtil.getDefault().put(PROTOCOL_VERSION_KEY, 2);
        Activity welcome = Screens.launch();
        View consent = consent(welcome);
        consent.findViewById(R.id.btn_agree).performClick();
        Screens.idle();
        assertNull(Screens.dialog(welcome, PrivacyProtocolDialog.class));
        // After agreeing, the stored value is the server's version (3), not the old one.
        assertEquals(3, (int) SharedPreferencesUtil.getDefault().get(PROTOCOL_VERSION_KEY, 0));
        Screens.waitFor("the splash ad", () -> adOf(welcome) != null);
    }

    @Test
    public void refusingProtocolExitsApp() throws Exception {
        Activity welcome = Screens.launch();
        consent(welcome).findViewById(R.id.btn_refuse).performClick();
        Screens.idle();
        assertTrue(welcome.isFinishing());
        // Read with default 0, so this passes only if refusing stored nothing.
        assertEquals(0, (int) SharedPreferencesUtil.getDefault().get(PROTOCOL_VERSION_KEY, 0));
        Intent exit = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Masking the flags with the union of both and comparing proves each one is set, while
        // other flags are ignored.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, exit.getFlags() & clearTask);
        // ExitActivity finishes as soon as it starts.
        assertTrue(Screens.start(exit).isFinishing());
    }

    @Test
    public void hiddenSwitchTogglesTestMode() throws Exception {
        Activity welcome = Screens.launch();
        // Picks the first ImageView with a click listener under the consent dialog's decor view.
        View hidden = Screens.find(consent(welcome), v -> v instanceof ImageView && v.hasOnClickListeners());
        // A run of 25 taps in a row is enough to switch testOpenKey on.
        for (int i = 0; i < 25; i++) {
            hidden.performClick();
        }
        // Default false, so this holds only if true was stored.
        assertTrue(SharedPreferencesUtil.getDefault().get(SpKeyConstants.testOpenKey, false));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("开启gray模式"));
        // a pause (the switch reads the wall clock), then a new run of taps
        Thread.sleep(600);
        for (int i = 0; i < 25; i++) {
            hidden.performClick();
        }
        // Default true, so this holds only if false was stored explicitly.
        assertFalse(SharedPreferencesUtil.getDefault().get(SpKeyConstants.testOpenKey, true));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("关闭gray模式"));
    }

    // ---- splash ad

    @Test
    public void splashShowsPictureAndCountdownEndsIt() throws Exception {
        SharedPreferencesUtil.getDefault().put(PROTOCOL_VERSION_KEY, 1);
        Activity welcome = Screens.launch();
        // Waits for the drawable as well as the fragment, since the picture arrives after the
        // fragment is in place.
        Screens.waitFor("the splash picture", () -> adOf(welcome) != null
                && ((ImageView) adOf(welcome).getView().findViewById(R.id.iv_ad)).getDrawable() != null);
        View ad = adOf(welcome).getView();
        Bitmap picture = ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.iv_ad)).getDrawable()).getBitmap();
        // Expects the served picture at 360 by 640 pixels.
        assertEquals(360, picture.getWidth());
        assertEquals(640, picture.getHeight());
        assertTrue(Screens.shows(ad, "跳过"));
        // Showing the ad step copies the one-click app id and key from the server's start data
        // into Config.
        assertEquals(server.start.oneClickAppId, Config.appId);
        assertEquals(server.start.oneClickAppKey, Config.appKey);
        // Nothing has started yet: the end of the countdown, not the ad appearing, starts
        // MainActivity.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        Screens.waitFor("the end of the countdown", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(Screens.next(welcome) instanceof MainActivity);
    }

    @Test
    public void skipEndsSplashAtOnce() throws Exception {
        SharedPreferencesUtil.getDefault().put(PROTOCOL_VERSION_KEY, 1);
        Activity welcome = Screens.launch();
        Screens.waitFor("the splash ad", () -> adOf(welcome) != null);
        // The skip control is matched by text prefix rather than full text.
        Screens.find(adOf(welcome).getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("跳过"))
                .performClick();
        Screens.idle();
        assertTrue(welcome.isFinishing());
        assertTrue(Screens.next(welcome) instanceof MainActivity);
    }

    // ---- update check

    @Test
    public void optionalUpdateCanBePutOff() throws Exception {
        // publish takes the version, whether the update is forced, and the file bytes; false makes
        // it optional.
        server.start.publish("1.1.0", false, apk(1000));
        MainActivity main = openMain();
        Dialog offer = updateDialog();
        assertTrue(Screens.shows(offer.getWindow().getDecorView(), "1.1.0"));
        offer.findViewById(R.id.btn_update_cancel).performClick();
        assertFalse(offer.isShowing());
        // No service started means putting it off began no download.
        assertNull(shadowOf(app).peekNextStartedService());
        assertTrue(main.homeFragment.isVisible());
    }

    @Test
    public void updateWithoutNotesIsStillOffered() throws Exception {
        // Null notes still leave an offer that shows the version.
        server.start.publish("1.4.0", false, apk(1000)).notes = null;
        openMain();
        assertTrue(Screens.shows(updateDialog().getWindow().getDecorView(), "1.4.0"));
    }

    @Test
    public void forcedUpdateCannotBePutOff() throws Exception {
        server.start.publish("2.0.0", true, apk(1000));
        openMain();
        Dialog offer = updateDialog();
        assertTrue(Screens.shows(offer.getWindow().getDecorView(), "2.0.0"));
        // The forced layout has no cancel button, and the dialog is not cancelable, so a full back
        // press (down then up) leaves it showing.
        assertNull(offer.findViewById(R.id.btn_update_cancel));
        assertFalse(shadowOf(offer).isCancelable());
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screens.idle();
        assertTrue(offer.isShowing());
    }

    @Test
    public void updateDownloadsApkThroughNotificationAndOpensInstaller() throws Exception {
        // 256 KiB of data, so the file is still downloading while the server holds it back.
        byte[] apk = apk(256 * 1024);
        StartApi.Release release = server.start.publish("1.2.0", false, apk);
        // While the file name is in heldFiles, the server holds back the rest of the file, keeping
        // the download in progress long enough to pause it. Clearing the set later lets it finish.
        server.heldFiles.add(release.fileName);
        openMain();
        // Storage permissions are granted before the tap so the download can write its file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        updateDialog().findViewById(R.id.btn_update).performClick();

        View progress = waitForNotification("the download in progress", "进度");
        progress.findViewById(R.id.mc_iv_pause).performClick();
        View paused = waitForNotification("the paused download", "继续");
        // After the pause, the notification shows the continue button.
        assertEquals(View.VISIBLE, paused.findViewById(R.id.mc_iv_continue).getVisibility());
        server.heldFiles.clear();
        // the paused download's connection takes a little more of the rest and ends, before the download goes on
        Thread.sleep(500);
        paused.findViewById(R.id.mc_iv_continue).performClick();

        Screens.waitFor("the install intent", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI rather than a file path.
        assertEquals("content", install.getData().getScheme());
        // The file name comes from the release version: 1.2.0 gives mirbox_1.2.0.apk.
        File file = new File(DownloadManager.getInstance().getFilePath("mirbox_1.2.0.apk"));
        assertTrue(install.getData().getPath().endsWith(file.getName()));
        // Byte-for-byte equality shows that pausing and going on neither lost nor repeated any
        // data.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertNotNull(waitForNotification("the finished download", "下载成功"));
    }

    @Test
    public void cancelInNotificationDropsDownload() throws Exception {
        StartApi.Release release = server.start.publish("1.3.0", false, apk(256 * 1024));
        server.heldFiles.add(release.fileName);
        openMain();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        updateDialog().findViewById(R.id.btn_update).performClick();
        waitForNotification("the download in progress", "进度").findViewById(R.id.mc_iv_cancel).performClick();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling removes the download's notification.
        Screens.waitFor("the notification to go", () -> shadowOf(manager).getAllNotifications().isEmpty());
        // the rest of the file comes, to a download that is gone
        server.heldFiles.clear();
        Thread.sleep(500);
        Screens.idle();
        // Nothing started and no file remains, so late data did not bring the download back.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(new File(DownloadManager.getInstance().getFilePath("mirbox_1.3.0.apk")).exists());
    }

    // ---- device report

    @Test
    public void deviceReportKeepsServersDeviceId() throws Exception {
        // Counted first because earlier tests may already have reported.
        int reported = server.requests("generic/device/reportInfo").size();
        openMain();
        // Waits both for a new report and for the id the server issued (a value in
        // server.start.devices) to reach Config.deviceId.
        Screens.waitFor("the device id", () -> server.requests("generic/device/reportInfo").size() > reported
                && server.start.devices.containsValue(Config.deviceId));
        BoxServer.Request report = server.requests("generic/device/reportInfo").get(reported);
        for (String name : new String[] {"mac", "imei", "androidId", "oaid"}) {
            // The name is the failure message, so a missing field is named in the error.
            assertNotNull(name, report.param(name));
        }
        String deviceId = Config.deviceId;
        // The id is also persisted under deviceIdServerKey, which is how a later launch reuses it.
        assertEquals(deviceId, SharedPreferencesUtil.getDefault().get(SpKeyConstants.deviceIdServerKey, ""));
        int inits = server.requests("boxsvs/appInit").size();
        Screens.launch();
        Screens.waitFor("a later request", () -> server.requests("boxsvs/appInit").size() > inits);
        // The first appInit after relaunch carries the same id.
        assertEquals(deviceId, server.requests("boxsvs/appInit").get(inits).param("deviceId"));
    }

    // ---- main tabs

    @Test
    public void tabsSwitchAndLoggedOutMeGoesBackToLogin() throws Exception {
        MainActivity main = openMain();
        assertTrue(main.homeFragment.isVisible());
        main.findViewById(R.id.game_discover_tab).performClick();
        Screens.idle();
        assertTrue(main.discoverFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        main.findViewById(R.id.game_ranking_tab).performClick();
        Screens.idle();
        assertTrue(main.rankingFragment.isVisible());
        assertTrue(main.findViewById(R.id.game_ranking_tab).isSelected());

        main.findViewById(R.id.me_tab).performClick();
        Screens.idle();
        // Logged out, tapping Me changes nothing on screen: ranking stays visible and selected,
        // and no meFragment is made; only the login screen is started.
        assertTrue(main.rankingFragment.isVisible());
        assertTrue(main.findViewById(R.id.game_ranking_tab).isSelected());
        assertFalse(main.findViewById(R.id.me_tab).isSelected());
        assertNull(main.meFragment);
        Screens.waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().contains("Login"));

        // After logging in, the same tap now shows meFragment and hides ranking.
        Screens.logIn("13800000001");
        main.findViewById(R.id.me_tab).performClick();
        Screens.idle();
        assertTrue(main.meFragment.isVisible());
        assertFalse(main.rankingFragment.isVisible());
    }

    @Test
    public void openingOnMeTabLoggedOutShowsHomeAndLogin() throws Exception {
        SharedPreferencesUtil.getDefault().put(PROTOCOL_VERSION_KEY, 1);
        Activity welcome = Screens.launch();
        // Asks MainActivity to open on the Me tab; logged out, it shows home with the home tab
        // selected and starts login instead.
        MainActivity.openMeTab(welcome);
        MainActivity main = (MainActivity) Screens.next(welcome);
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.findViewById(R.id.game_home_tab).isSelected());
        Screens.waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }

    // ---- helpers

    /** The main screen, reached from the launcher with the protocol agreed and the splash skipped. */
    /** The intent WeChat sends the app with a request, made by the served WeChat SDK's own channel. */
    private Intent fromWeChat(BaseReq req) {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        // The bundle carries this token entry alongside the request's own fields.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendreq";
        args.bundle = bundle;
        // The activity the SDK channel starts is read back from the application shadow and
        // returned.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private MainActivity openMain() throws Exception {
        // Storing the server's current version skips consent whatever version the test set.
        SharedPreferencesUtil.getDefault().put(PROTOCOL_VERSION_KEY, server.start.protocolVersion);
        Activity welcome = Screens.launch();
        // Also waits for the fragment's view, since the skip button is looked up inside it.
        Screens.waitFor("the splash ad", () -> adOf(welcome) != null && adOf(welcome).getView() != null);
        Screens.find(adOf(welcome).getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("跳过"))
                .performClick();
        Screens.idle();
        return (MainActivity) Screens.next(welcome);
    }

    private static AdViewFragment adOf(Activity welcome) {
        // The splash ad lives in fragment_container; anything else there, or nothing, yields null,
        // which callers poll on.
        Fragment fragment = ((FragmentActivity) welcome).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof AdViewFragment ? (AdViewFragment) fragment : null;
    }

    private static View consent(Activity welcome) {
        Screens.waitFor("the privacy consent", () -> Screens.dialog(welcome, PrivacyProtocolDialog.class) != null);
        // Returns the dialog fragment's decor view so its buttons and hidden switch can be found.
        return Screens.dialog(welcome, PrivacyProtocolDialog.class).getDialog().getWindow().getDecorView();
    }

    private static Dialog updateDialog() {
        // Requiring btn_update picks the update offer out from any other latest dialog.
        Screens.waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The download notification, shown as the status bar would, once it shows the text. */
    private View waitForNotification(String what, String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda hand the matching view back out.
        View[] shown = new View[1];
        Screens.waitFor(what, () -> {
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                if (notification.contentView != null) {
                    // Inflates the RemoteViews into a fresh FrameLayout parent, so the text can be
                    // checked and the buttons clicked as real views.
                    View view = notification.contentView.apply(app, new FrameLayout(app));
                    if (Screens.shows(view, text)) {
                        shown[0] = view;
                        return true;
                    }
                }
            }
            return false;
        });
        return shown[0];
    }

    private static byte[] apk(int size) {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the bytes repeatable: every apk(1000) call returns the same
        // content.
        new Random(size).nextBytes(bytes);
        return bytes;
    }
}
