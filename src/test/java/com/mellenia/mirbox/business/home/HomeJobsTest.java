/*
 * Drives the main screen's home tab against the server from StandinApp and checks what it shows
 * and where its taps lead. Each test starts MainActivity through Screens, waits in openHome for
 * the server's first column and all banners, then finds views by their text (gameItem, button) and
 * reads the intents the screen started from Robolectric's shadows. Whether a game counts as
 * installed comes only from the shadow package manager, set by install; the tests send package
 * broadcasts themselves when they change it. The download path runs through
 * answerStoragePermission before the install intent appears on the application.
 */
package com.mellenia.mirbox.business.home;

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
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyriria.permission.HelpActivity;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.business.UserJsApi;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.openapi.OpenApiBoxLoginActivity;
import com.mellenia.mirbox.openapi.model.OpenApiReq;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;
import com.mellenia.mirbox.ui.home.BoxHomeFragement;
import com.mirovik.download.DownloadManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import standin.BoxServer;
import standin.Catalog;

/**
 * The home tab (banners and game columns from the stand-in, pull to refresh, the page indicator, taps on
 * banners and games) and starting or downloading a game from it (installed: through the open-API
 * authorization; not installed: storage permission, then the APK download and the install screen), with the
 * package receiver that keeps the list's start/download buttons current. "Installed" is what the package
 * manager holds (ShadowPackageManager stands for the device).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * One server is shared with the other tests, so its request logs keep earlier tests' requests;
     * tests take a count before acting and look only past it, or filter by account.
     */
    private final BoxServer server = StandinApp.server();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openHome, or directly in the tests that start MainActivity themselves; gameItem and
     * button read home, so they work only after it is set.
     */
    private MainActivity main;
    private BoxHomeFragement home;

    /**
     * Runs before every test, so a test that clears or adds banners and columns does so after
     * showCatalog has set the home content.
     */
    @Before
    public void showCatalog() {
        server.home.showCatalog();
    }

    @Test
    public void homeTabShowsTheStandinsBannersAndGames() throws Exception {
        // The count before opening is the index of this test's first bannerList request: with 3
        // logged earlier, get(3) below is the one this screen made.
        int bannerRequests = server.requests("boxsvs/bannerList").size();
        View root = openHome();
        for (Catalog.Game game : server.catalog.games) {
            assertTrue(game.gameName, Screens.shows(root, game.gameName));
        }
        assertTrue(Screens.shows(root, "全部游戏"));
        assertTrue(Screens.shows(root, "排行第1"));
        assertEquals(server.home.banners.size(), home.binding.banner.getItemCount());
        assertEquals(server.home.banners.size(), home.binding.indicatorView.getCount());
        assertEquals(app.getString(R.string.download_btn), button(gameItem("传奇世界")).getText().toString());
        BoxServer.Request request = server.requests("boxsvs/bannerList").get(bannerRequests);
        assertEquals("1", request.param("bannerType"));
        // at rest the pull-to-refresh header takes no room
        assertEquals(0, home.binding.refreshLayout.getRefreshHeader().getView().getHeight());
    }

    @Test
    public void pullToRefreshReloadsAndTheIndicatorFollowsThePages() throws Exception {
        View root = openHome();
        Catalog.Game first = server.catalog.games.get(0);
        // Added only after the first load, so the new column and the extra banner can show only if
        // the pull makes the screen fetch both lists again.
        server.home.addColumn("限时活动", 2, 0, Collections.singletonList(first));
        server.home.addBanner(first, "");
        pullDown(home.binding.refreshLayout);
        Screens.waitFor("the reloaded columns", () -> Screens.shows(root, "限时活动"));
        Screens.waitFor("the reloaded banners",
                () -> home.binding.banner.getItemCount() == server.home.banners.size());
        // Waits for the header to close so the indicator count is compared after the refresh has
        // fully finished.
        Screens.waitFor("the header to close", () -> home.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(server.home.banners.size(), home.binding.indicatorView.getCount());

        // Moves the pager one page ahead; the idle lets the page-change callbacks run so the
        // indicator can follow to the same index.
        home.binding.banner.getViewPager().setCurrentItem(home.binding.banner.getViewPager().getCurrentItem() + 1);
        Screens.idle();
        assertEquals(home.binding.banner.getCurrentItem(), home.binding.indicatorView.getCurrentItem());
    }

    @Test
    public void emptyListsHideTheBannerAndTheColumns() throws Exception {
        server.home.banners.clear();
        server.home.columns.clear();
        main = (MainActivity) Screens.start(new Intent(app, MainActivity.class));
        home = main.homeFragment;
        // Both must hold: the column request has reached the server and the view model reports the
        // load error that the empty answers lead to; the idle then lets the visibility changes
        // apply.
        Screens.waitFor("the empty answers", () -> server.requests("boxsvs/indexColumn").size() > 0
                && home.viewModel.isLoadError());
        Screens.idle();
        assertEquals(View.GONE, home.binding.banner.getVisibility());
        assertEquals(View.GONE, home.binding.indicatorView.getVisibility());
        assertEquals(View.GONE, home.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, home.binding.listRecyclerView.getVisibility());
    }

    @Test
    public void bannerGameAndTabCardTapsOpenTheirTargets() throws Exception {
        View root = openHome();
        // banner 1: a web page of the stand-in
        home.binding.banner.getItemView(0).performClick();
        assertEquals(server.home.banners.get(0).linkUrl, webPageOpened(main));
        // banner 2: a deep link, which the web screen hands on to the game's page
        home.binding.banner.getItemView(1).performClick();
        // Peek leaves the intent queued, so webPageOpened below still takes it; the same intent is
        // then started to run the web screen on the deep link.
        Intent deepLink = shadowOf(main).peekNextStartedActivity();
        assertTrue(webPageOpened(main).startsWith("mirboxservice://open_game"));
        Activity linkScreen = Screens.start(deepLink);
        assertTrue(webPageOpened(linkScreen).endsWith("m/game-detail?gameId=" + server.home.banners.get(1).gameId));
        // The web screen hands the link on (to the game page checked above) and finishes itself.
        assertTrue(linkScreen.isFinishing());
        // banner 3: no link, its game's page
        home.binding.banner.getItemView(2).performClick();
        assertTrue(webPageOpened(main).endsWith("m/game-detail?gameId=" + server.home.banners.get(2).gameId));
        // a game of the list: its page
        gameItem("热血江湖").performClick();
        assertTrue(webPageOpened(main).endsWith("m/game-detail?gameId=1002"));
        // the discover and ranking cards: those tabs of the main screen
        ((View) Screens.find(root, "发现").getParent()).performClick();
        // The cards start an intent carrying KEY_TAB_ID with the tab's view id;
        // getNextStartedActivity removes it, so the second card's intent is read next.
        assertEquals(R.id.game_discover_tab, shadowOf(main).getNextStartedActivity().getIntExtra("KEY_TAB_ID", 0));
        ((View) Screens.find(root, "排行榜").getParent()).performClick();
        assertEquals(R.id.game_ranking_tab, shadowOf(main).getNextStartedActivity().getIntExtra("KEY_TAB_ID", 0));
    }

    @Test
    public void installedGameStartsThroughTheOpenApiAuthorization() throws Exception {
        BoxServer.Account account = Screens.logIn("13800000401");
        // With a real name set the start is not refused; without one the bridge test below shows
        // the real-name page opening instead.
        account.realName = "张三";
        Catalog.Game game = server.catalog.game("1001");
        install(game.packageName);
        openHome();
        TextView button = button(gameItem(game.gameName));
        assertEquals(app.getString(R.string.start_btn), button.getText().toString());
        // Taken before the click: starting the game must ask account/info at least once more.
        int infoRequests = server.requests("account/info").size();
        button.performClick();
        Screens.waitFor("the open-API authorization", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenApiBoxLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Reads the request back from the intent's extras; it must carry the game's id as appId,
        // its package as the target and the internal-auth flag.
        OpenApiReq request = OpenApiReq.fromBundle(intent.getExtras());
        assertEquals(game.gameId, request.appId);
        assertEquals(game.packageName, request.toPackageName);
        assertTrue(request.isInternalAuth);
        assertTrue(server.requests("account/info").size() > infoRequests);
    }

    @Test
    public void missingGameAsksForStorageThenDownloadsAndInstallsItsApk() throws Exception {
        Catalog.Game game = server.catalog.game("1002");
        openHome();
        TextView button = button(gameItem(game.gameName));
        assertEquals(app.getString(R.string.download_btn), button.getText().toString());
        button.performClick();
        // The click opens the permission screen first; only a grant lets the download go on to the
        // install intent on the application.
        answerStoragePermission(PackageManager.PERMISSION_GRANTED);
        Screens.waitFor("the install screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is looked up under the game name plus ".apk"; its bytes must be exactly "APK "
        // followed by the package name.
        File apk = new File(DownloadManager.getInstance().getFilePath(game.gameName + ".apk"));
        assertArrayEquals(("APK " + game.packageName).getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void missingGameWithStorageDeniedIsNotDownloaded() throws Exception {
        Catalog.Game game = server.catalog.game("1003");
        openHome();
        button(gameItem(game.gameName)).performClick();
        answerStoragePermission(PackageManager.PERMISSION_DENIED);
        assertEquals("没有存储权限，无法下载", ShadowToast.getTextOfLatestToast());
        // The idle lets any queued work finish before checking that no install screen started and
        // no APK file was written.
        Screens.idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(new File(DownloadManager.getInstance().getFilePath(game.gameName + ".apk")).exists());
    }

    @Test
    public void installingOrRemovingAGameUpdatesTheList() throws Exception {
        Catalog.Game game = server.catalog.game("1002");
        openHome();
        // Changing the package manager alone is not seen by the list; the broadcast with a
        // "package:" URI makes its receiver recheck, and waitFor polls until the button's text
        // flips.
        install(game.packageName);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + game.packageName)));
        Screens.waitFor("the start button", () -> app.getString(R.string.start_btn)
                .equals(button(gameItem(game.gameName)).getText().toString()));

        // Removal follows the same path: the package leaves the shadow manager first, then
        // ACTION_PACKAGE_REMOVED flips the button back to download.
        shadowOf(app.getPackageManager()).removePackage(game.packageName);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + game.packageName)));
        Screens.waitFor("the download button", () -> app.getString(R.string.download_btn)
                .equals(button(gameItem(game.gameName)).getText().toString()));
    }

    @Test
    public void webPagesStartOfAGameAsksTheAccountsLimits() throws Exception {
        BoxServer.Account account = Screens.logIn("13800000402");
        Catalog.Game game = server.catalog.game("1001");
        install(game.packageName);
        main = (MainActivity) Screens.start(new Intent(app, MainActivity.class));
        // The bridge is built directly on the main screen, as a page would call it, with no page
        // loaded; clearing drops the intents startup queued so the peeks see only the bridge's.
        UserJsApi bridge = new UserJsApi(main, null, null);
        shadowOf(main).clearNextStartedActivities();

        // no real name yet: refused, the real-name page opens
        bridge.openGameApp(game.gameId, game.gameName, game.packageName, game.downloadUrl);
        Screens.waitFor("the real-name page", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(GenericFragmentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        account.realName = "李四";
        bridge.openGameApp(game.gameId, game.gameName, game.packageName, game.downloadUrl);
        Screens.waitFor("the open-API authorization", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OpenApiBoxLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Each openGameApp call asked account/limits once for this account, refused and allowed
        // alike; matching by identity ignores other tests' requests.
        assertEquals(2, server.requests("account/limits").stream()
                .filter(r -> r.account == account).count());
    }

    /** Starts the main screen on its home tab and waits for the stand-in's banners and games. */
    private View openHome() throws Exception {
        // Returns once the first column's name shows and the banner count matches the server's, so
        // taps land on loaded content.
        main = (MainActivity) Screens.start(new Intent(app, MainActivity.class));
        home = main.homeFragment;
        View root = home.getView();
        Screens.waitFor("the stand-in's games", () -> Screens.shows(root, server.home.columns.get(0).columnName)
                && home.binding.banner.getItemCount() == server.home.banners.size());
        // Drops what the start queued, so later peeks and webPageOpened see only what the test's
        // taps start.
        shadowOf(main).clearNextStartedActivities();
        return root;
    }

    /** The game's entry in the home tab's list of all games. */
    private View gameItem(String gameName) {
        // Only attached children are searched: an entry the list has not laid out is not found,
        // and the error dumps the list to show what was.
        RecyclerView list = home.binding.listRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.shows(list.getChildAt(i), gameName)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(gameName + " is not listed:\n" + Screens.dump(list));
    }

    /** The start/download button of a game's entry. */
    private TextView button(View item) {
        // An entry shows either the start or the download text; start is tried first, and null
        // comes back if neither is shown.
        TextView found = Screens.find(item, app.getString(R.string.start_btn));
        return found != null ? found : Screens.find(item, app.getString(R.string.download_btn));
    }

    /** The URL of the web screen the activity started last. */
    private static String webPageOpened(Activity from) {
        // Takes (removes) the next started intent, so repeated calls read successive screens; it
        // fails if none started or it is not the web screen, and returns its Bundle_Url extra.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("Bundle_Url");
    }

    /** Puts a launchable game on the device. */
    private void install(String packageName) {
        // A PackageInfo alone makes the package present; the activity with a MAIN/LAUNCHER filter
        // lets a launch intent resolve for it, e.g. "<package>.GameActivity".
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".GameActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** Answers the storage permission request the app made (through the permission screen) as the person does. */
    private void answerStoragePermission(int answer) throws Exception {
        // The app asks through its permission screen, started from main with the asked permissions
        // in key_permission_list; the test starts that screen itself.
        Screens.waitFor("the permission screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = (HelpActivity) Screens.start(intent);
        String[] asked = intent.getStringArrayExtra("key_permission_list");
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Every asked permission gets the same answer: two asked with a grant gives {GRANTED,
        // GRANTED}; the list must include WRITE_EXTERNAL_STORAGE.
        int[] answers = new int[asked.length];
        java.util.Arrays.fill(answers, answer);
        help.onRequestPermissionsResult(201, asked, answers);
        Screens.idle();
        // the system's permission screen that the request opened
        shadowOf(app).clearNextStartedActivities();
        // After the answer the permission screen must be finishing, so it does not stay above the
        // main screen.
        assertTrue(help.isFinishing());
    }

    /** Drags the refresh layout down as a finger does and lets go. */
    private static void pullDown(View layout) {
        // Down at the horizontal centre 20 px from the top, then 20 moves 40 px and 16 ms apart to
        // y = 820, released there at 400 ms: an 800 px drag; the idle lets the refresh start.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y + 800, 0));
        Screens.idle();
    }
}
