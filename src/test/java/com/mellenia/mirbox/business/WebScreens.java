package com.mellenia.mirbox.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.ui.TabWebViewFragment;
import com.mellenia.mirbox.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.BoxServer;

/**
 * Base of the web tests: opens screens as the system would and closes them after each test (so no screen of
 * an earlier test still listens on the event bus).
 */
abstract class WebScreens {
    BoxServer server;

    @Before
    public void startServer() {
        server = StandinApp.server();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Opens the screen the activity started last. */
    <T extends Activity> T openNext(Activity from) throws ClassNotFoundException {
        Screens.waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.start(shadowOf(from).getNextStartedActivity());
    }

    MainActivity openMain() throws ClassNotFoundException {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Switches the main screen to its discover tab and returns the tab's web page. */
    TabWebViewFragment openDiscoverTab(MainActivity main) {
        main.findViewById(R.id.game_discover_tab).performClick();
        Screens.idle();
        return main.discoverFragment;
    }

    /** Opens a stand-in page in the web page screen with its title bar, as the app's links do, and loads it. */
    WebViewActivity openPage(Activity from, String path) throws Exception {
        WebViewActivity.launch(from, true, server.web.url(path));
        WebViewActivity page = openNext(from);
        WebEngine.load(page.webView);
        return page;
    }
}
