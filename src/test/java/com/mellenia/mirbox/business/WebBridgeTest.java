package com.mellenia.mirbox.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirlogin.CmccLoginActivity;
import com.mellenia.mirbox.mir.mirlogin.LoginInputPhoneActivity;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirpay.GamePayActivity;
import com.mellenia.mirbox.openapi.OpenApiLoginActivity;
import com.mellenia.mirbox.openapi.model.OpenApiReq;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mirovik.download.DownloadManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.BoxServer;
import standin.Catalog;

/**
 * The JS bridge USER (UserJsApi) on a stand-in page, one test per purpose: session, navigation and the back
 * key, title bar and share, game install state and download, recharge, device info, storage/clipboard/toast.
 * The page's script does not run here: each test calls the bridge the page was given, as the page would, and
 * reads what the app did and what it sent back to the page. (Starting an installed game from a page:
 * HomeJobsTest.webPagesStartOfAGameAsksTheAccountsLimits.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebBridgeTest extends WebScreens {
    private final Application app = RuntimeEnvironment.getApplication();

    /** login() logs in; login(appId, scope, cb) hands the page the session; chooseAccount's answer comes back. */
    @Test
    public void sessionLoginAndChooseAccount() throws Exception {
        // a new process: the login has not loaded its protocols and one-key ids yet
        Config.privacyUrl = "";
        Config.serviceUrl = "";
        Config.appId = "";
        Config.appKey = "";
        Config.flavorIndex = 0;
        WebViewActivity page = openPage(openMain(), "m/game-detail?gameId=1001");
        UserJsApi user = WebEngine.bridge(page.webView);

        user.login();
        Activity login = openNext(page);
        assertTrue(login instanceof CmccLoginActivity || login instanceof LoginInputPhoneActivity);
        Screens.waitFor("the session", () -> SessionHelper.getUserLoginResponse() != null);
        // the login also opens the Me tab (login() asks for it): taken here, so openNext gets the authorization's screen
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        String sessionId = SessionHelper.getUserLoginResponse().sessionId;
        user.login("1001", "game_login", "onLogin");
        Screens.idle();
        assertEquals("javascript:onLogin('0','','" + sessionId + "')", WebEngine.lastScript(page.webView));

        server.sessions.get(sessionId).realName = "张三";
        user.chooseAccount("onAccount");
        Intent auth = shadowOf(page).getNextStartedActivity();
        assertEquals(OpenApiLoginActivity.class.getName(), auth.getComponent().getClassName());
        OpenApiReq request = OpenApiReq.fromBundle(auth.getExtras());
        assertTrue(request.isInternalAuth);
        assertEquals("get_account_profile", request.scope);
        assertEquals("onAccount", request.callback);
        openNext(Screens.start(auth));
        // the stand-in knows no game of the box's own app id: the authorization ends in an error, which the
        // page gets as "-1" (handleChooseAccount)
        Screens.waitFor("the answer", () -> "javascript:onAccount('-1')".equals(WebEngine.lastScript(page.webView)));
        List<BoxServer.Request> asked = server.requests("gameAccount/authorization/initialize");
        assertEquals(request.appId, asked.get(asked.size() - 1).param("gameId"));
    }

    /** openWebPage opens a page whose closeWebPage answers its opener; the back key goes to a listening page. */
    @Test
    public void navigationOpensAPageThatAnswersItsOpenerAndTakesTheBackKey() throws Exception {
        WebViewActivity opener = openPage(openMain(), "m/help");
        WebEngine.bridge(opener.webView).openWebPage(server.web.url("m/feedback"));
        WebViewActivity feedback = openNext(opener);
        assertEquals(server.web.url("m/feedback"), WebEngine.lastUrl(feedback.webView));
        UserJsApi user = WebEngine.bridge(feedback.webView);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        user.listenBackKeyClick("onBackKey");
        assertTrue(feedback.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Screens.idle();
        assertEquals("javascript:onBackKey()", WebEngine.lastUrl(feedback.webView));
        assertFalse(feedback.isFinishing());

        user.closeWebPage("feedbackDone", "sent");
        Screens.idle();
        assertTrue(feedback.isFinishing());
        assertEquals("javascript:feedbackDone('sent')", WebEngine.lastScript(opener.webView));

        // a page that does not listen: back closes it
        assertTrue(opener.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(opener.isFinishing());
    }

    /**
     * The page sets the title, the bar's mode, and shows the share button with what to share; a tap opens the
     * share sheet with the page's title and link, and the page's callback runs.
     */
    @Test
    public void titleBarAndShare() throws Exception {
        WebViewActivity page = openPage(openMain(), "m/game-detail?gameId=1002");
        UserJsApi user = WebEngine.bridge(page.webView);
        user.setTitle("热血江湖礼包");
        Screens.idle();
        assertTrue(Screens.shows(page.titleBar, "热血江湖礼包"));
        user.setTitleBarMode("2");
        Screens.idle();
        assertEquals(View.GONE, page.titleBar.getVisibility());
        user.showHideTitleBar("1");
        Screens.idle();
        assertTrue(Screens.shows(page.titleBar, "热血江湖礼包"));

        String link = server.web.url("m/game-detail?gameId=1002");
        String title = server.catalog.game("1002").gameName;
        user.showTitleBarShare(1, link, "", title, "一起来玩", "onShared");
        Screens.idle();
        assertEquals(View.VISIBLE, page.titleBar.shareButton.getVisibility());
        page.titleBar.shareButton.performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        assertEquals("javascript:onShared()", WebEngine.lastUrl(page.webView));
    }

    /** Install state of the page's games, kept current by the package receiver; a download from the page. */
    @Test
    public void gameInstallStateAndDownload() throws Exception {
        WebViewActivity page = openPage(openMain(), "m/discover-page");
        UserJsApi user = WebEngine.bridge(page.webView);
        Catalog.Game game = server.catalog.game("1001");
        Catalog.Game other = server.catalog.game("1002");
        assertEquals("0|0", user.gamesInstallStatus(game.packageName + "|" + other.packageName, "onInstalled"));

        PackageInfo info = new PackageInfo();
        info.packageName = game.packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + game.packageName)));
        Screens.idle();
        assertEquals("javascript:onInstalled(1, \"" + game.packageName + "\")", WebEngine.lastUrl(page.webView));
        assertTrue(user.isGameInstall(game.packageName, "onInstalled"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        user.downloadGameApp(other.gameId, other.gameName, other.downloadUrl);
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        Screens.waitFor("the install screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        File apk = new File(DownloadManager.getInstance().getFilePath(other.gameId + ".apk"));
        assertArrayEquals(("APK " + other.packageName).getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
    }

    /** openBoxPay: logged out it asks for a login; logged in it opens the recharge of the page's game. */
    @Test
    public void payOpensTheRechargeOfTheGame() throws Exception {
        MainActivity main = openMain();
        WebViewActivity page = openPage(main, "m/game-detail?gameId=1003");
        UserJsApi user = WebEngine.bridge(page.webView);
        user.openBoxPay("1003");
        Screens.waitFor("the login", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertFalse(GamePayActivity.class.getName().equals(
                shadowOf(page).getNextStartedActivity().getComponent().getClassName()));

        Screens.logIn("13900000011");
        shadowOf(page).clearNextStartedActivities();
        user.openBoxPay("1003");
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(GamePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("Bundle_Type", 0));
        assertEquals("1003", pay.getStringExtra("Bundle_gameId"));
    }

    /** getSystemInfo reaches the page as JSON; the app's version and the box flag as values. */
    @Test
    public void deviceInfoReachesThePageAsJson() throws Exception {
        UserJsApi user = WebEngine.bridge(openPage(openMain(), "m/discover-page").webView);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d7c40");
        JSONObject info = new JSONObject(user.getSystemInfo());
        assertEquals("5f2c8e1a9b3d7c40", info.getString("deviceId"));
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(Build.VERSION.SDK_INT, info.getInt("sdkInt"));
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(app.getPackageName() + "-" + self.versionName + "-" + self.versionCode, user.getAppVersion());
        assertEquals(1, user.isMirBoxApp());
    }

    /** A value a page stores is read by the next page; text goes to the clipboard; a toast shows. */
    @Test
    public void storageClipboardAndToast() throws Exception {
        MainActivity main = openMain();
        WebEngine.bridge(openPage(main, "m/discover-page").webView).setValue("lastGame", "1002");
        UserJsApi user = WebEngine.bridge(openPage(main, "m/rank").webView);
        assertEquals("1002", user.getValue("lastGame"));

        user.saveClipboard("GIFT-2024");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        user.showToast("已复制");
        Screens.idle();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
