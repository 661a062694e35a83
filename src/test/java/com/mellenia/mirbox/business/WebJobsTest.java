package com.mellenia.mirbox.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.app.AppConfigManager;
import com.mellenia.mirbox.common.sharedpreference.SharedPreferencesCache;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirwelcome.WelcomeActivity;
import com.mellenia.mirbox.model.QueryAppConfigResponse;
import com.mellenia.mirbox.ui.TabWebViewFragment;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import standin.BoxServer;
import standin.Catalog;

/**
 * The web jobs on the stand-in server: the discover and ranking tabs (pages, bridge, back key, file chooser),
 * the web page screen (session cookie, title bar, feedback button), the bridge's host list and the mirbox://
 * deep links from outside and from pages. Pages come from the stand-in through the server
 * setting; WebEngine plays the browser that Robolectric lacks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebJobsTest extends WebScreens {

    /** The tabs load their pages from the stand-in, with the bridge and the session cookie. */
    @Test
    public void discoverAndRankingTabsShowTheStandinPages() throws Exception {
        BoxServer.Account account = Screens.logIn("13900000001");
        // the ranking counts every game account on the server, earlier tests' too: 征途 gets more than all of them
        BoxServer.Account others = server.accountOf("13900000099");
        for (int i = server.catalog.gameAccounts.size(); i > 0; i--) {
            server.catalog.openGameAccount(others, "1003", "征途玩家" + i);
        }
        server.catalog.openGameAccount(account, "1003", "征途玩家");
        MainActivity main = openMain();

        TabWebViewFragment discover = openDiscoverTab(main);
        assertEquals(server.web.url("m/discover-page"), WebEngine.lastUrl(discover.webView));
        assertNotNull(WebEngine.bridge(discover.webView));
        assertEquals(View.VISIBLE, discover.binding.titleBar.getVisibility());
        String page = WebEngine.load(discover.webView);
        for (Catalog.Game game : server.catalog.games) {
            assertTrue(page.contains(game.gameName));
        }
        assertEquals(View.GONE, discover.binding.progressBar.getVisibility());
        List<BoxServer.Request> asked = server.requests("m/discover-page");
        assertEquals(account, asked.get(asked.size() - 1).account);

        main.findViewById(R.id.game_ranking_tab).performClick();
        Screens.idle();
        TabWebViewFragment ranking = main.rankingFragment;
        assertTrue(discover.isHidden());
        assertEquals(server.web.url("m/rank"), WebEngine.lastUrl(ranking.webView));
        page = WebEngine.load(ranking.webView);
        // the game with a player ranks first
        assertTrue(page.indexOf("征途") < page.indexOf("传奇世界"));
    }

    /** Back in a tab: the page's own callback first, then the page history, then the main screen. */
    @Test
    public void tabBackKeyGoesToThePageThenItsHistoryThenTheMainScreen() throws Exception {
        MainActivity main = openMain();
        TabWebViewFragment tab = openDiscoverTab(main);
        WebEngine.load(tab.webView);
        assertFalse(WebEngine.click(tab.webView, server.web.url("m/game-detail?gameId=1001")));
        WebEngine.load(tab.webView);
        WebView system = WebEngine.system(tab.webView);

        WebEngine.bridge(tab.webView).listenBackKeyClick("onBackKey");
        main.onBackPressed();
        Screens.idle();
        assertEquals("javascript:onBackKey()", WebEngine.lastUrl(tab.webView));
        assertEquals(0, shadowOf(system).getGoBackInvocations());

        WebEngine.bridge(tab.webView).listenBackKeyClick("");
        main.onBackPressed();
        assertEquals(1, shadowOf(system).getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());

        // a link the app takes (another scheme) arms the back key with no history left:
        // it passes through BaseFragment.onBaseBackPressed to the main screen's exit prompt
        assertTrue(WebEngine.click(tab.webView, "weixin://dl/business"));
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** A link from a tab's page to another host leaves the bridge behind; Back to the app's page gives it back. */
    @Test
    public void tabLinkToAnotherHostGetsNoBridge() throws Exception {
        MainActivity main = openMain();
        TabWebViewFragment tab = openDiscoverTab(main);
        WebEngine.load(tab.webView);
        assertFalse(WebEngine.click(tab.webView, "https://elsewhere.example/news"));
        shadowOf(WebEngine.system(tab.webView)).pushEntryToHistory("https://elsewhere.example/news");
        assertNull(WebEngine.bridge(tab.webView));
        main.onBackPressed();
        assertNotNull(WebEngine.bridge(tab.webView));
    }

    /** A page in a tab asks for a file: the chooser's answer is handed back to the page. */
    @Test
    public void tabFileChooserHandsTheChosenFileToThePage() throws Exception {
        MainActivity main = openMain();
        WebView system = WebEngine.system(openDiscoverTab(main).webView);
        Uri[][] chosen = new Uri[1][];
        shadowOf(system).getWebChromeClient().onShowFileChooser(system, files -> chosen[0] = files, null);

        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri file = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
    }

    /** The web page: the stand-in page with the session cookie, its title in the title bar, the feedback button. */
    @Test
    public void webPageShowsTheStandinPageWithSessionTitleAndFeedback() throws Exception {
        BoxServer.Account account = Screens.logIn("13900000002");
        QueryAppConfigResponse.Item item = new QueryAppConfigResponse.Item();
        item.key = "app_feedback_url";
        item.value = server.web.url("m/feedback");
        QueryAppConfigResponse config = new QueryAppConfigResponse();
        config.data_list = Collections.singletonList(item);
        SharedPreferencesCache.getInstance().put("app_config", config);
        AppConfigManager.getInstance().cachedResponse = null;
        MainActivity main = openMain();

        WebViewActivity.launch(main, true, server.web.url("m/help"), "帮助与反馈");
        WebViewActivity help = openNext(main);
        assertEquals(server.web.url("m/help"), WebEngine.lastUrl(help.webView));
        WebEngine.load(help.webView);
        assertTrue(Screens.shows(help.titleBar, "帮助中心"));
        assertEquals(View.GONE, help.progressBar.getVisibility());
        assertEquals(View.VISIBLE, help.feedbackButton.getVisibility());

        help.feedbackButton.performClick();
        WebViewActivity feedback = openNext(help);
        assertEquals(server.web.url("m/feedback"), WebEngine.lastUrl(feedback.webView));
        assertTrue(WebEngine.load(feedback.webView).contains(account.nickname));

        // a link that sets the title bar: the page it opens gets the setting once it has loaded
        WebViewActivity.launch(feedback, server.web.url("m/help") + "?titleBarMode=1");
        WebViewActivity bar = openNext(feedback);
        assertNotEquals("javascript:USER.setTitleBarMode('1')", WebEngine.lastScript(bar.webView));
        WebEngine.load(bar.webView);
        assertEquals("javascript:USER.setTitleBarMode('1')", WebEngine.lastScript(bar.webView));
    }

    /** The bridge goes to the app's own pages only. */
    @Test
    public void pageOfAnotherHostGetsNoBridge() throws Exception {
        MainActivity main = openMain();
        WebViewActivity.launch(main, "https://elsewhere.example/m/discover-page");
        assertNull(WebEngine.bridge(((WebViewActivity) openNext(main)).webView));
        WebViewActivity.launch(main, server.web.url("m/discover-page"));
        assertNotNull(WebEngine.bridge(((WebViewActivity) openNext(main)).webView));
    }

    /** A mirbox:// link from another app enters at the welcome screen and opens the game's page. */
    @Test
    public void deepLinkFromOutsideOpensTheGamePage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mirbox://open_game?game_id=1002"));
        link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        Activity welcome = Screens.start(link);
        assertTrue(welcome instanceof WelcomeActivity);
        MainActivity main = openNext(welcome);
        WebViewActivity page = openNext(main);
        assertEquals(server.web.url("m/game-detail?gameId=1002"), WebEngine.lastUrl(page.webView));
        assertTrue(WebEngine.load(page.webView).contains("热血江湖"));
        assertNotNull(WebEngine.bridge(page.webView));
    }

    /**
     * mirbox:// links in a page open the app's screens; an unknown one is refused. (A banner's deep link:
     * HomeJobsTest.bannerAndGameTapsOpenTheirTargets.)
     */
    @Test
    public void pageLinksOpenTheirScreensAndUnknownOnesAreRefused() throws Exception {
        BoxServer.Account account = Screens.logIn("13900000003");
        MainActivity main = openMain();
        TabWebViewFragment tab = openDiscoverTab(main);

        assertTrue(WebEngine.click(tab.webView, "mirbox://open_me_delete_acct"));
        WebViewActivity logoff = openNext(main);
        assertEquals(server.web.url("m/logoff"), WebEngine.lastUrl(logoff.webView));
        assertTrue(WebEngine.load(logoff.webView).contains(account.phone));

        assertTrue(WebEngine.click(tab.webView, "mirbox://open_delete_game_acct?game_id=1001"));
        Intent accounts = shadowOf(main).getNextStartedActivity();
        assertEquals(GenericFragmentActivity.class.getName(), accounts.getComponent().getClassName());

        assertTrue(WebEngine.click(tab.webView, "mirbox://open_unknown"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("该功能未开通", ShadowToast.getTextOfLatestToast());
    }
}
