package com.mellenia.mirbox;

import android.app.Activity;
import android.view.View;

import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirprotocol.PrivacyProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * What the start command runs (see Launch): the app from the launcher on the stand-in server, as a person
 * goes through it: the welcome screen and the privacy consent (agreed), the splash ad, then the main screen.
 * Each screen is printed and saved as a PNG beside the one named by the "shot" property.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalk {

    @Test
    public void walkThroughStart() throws Exception {
        String shot = System.getProperty("shot", "target/shot.png");
        Activity welcome = Screens.launch();
        Screens.waitFor("the privacy consent", () -> Screens.dialog(welcome, PrivacyProtocolDialog.class) != null);
        View consent = Screens.dialog(welcome, PrivacyProtocolDialog.class).getDialog().getWindow().getDecorView();
        print("welcome: " + welcome.getClass().getName() + ", privacy consent", consent, shot.replace(".png", "-1-consent.png"));
        consent.findViewById(R.id.btn_agree).performClick();
        Screens.waitFor("the splash ad", () -> Screens.shows(welcome.getWindow().getDecorView(), "跳过"));
        print("splash ad", welcome.getWindow().getDecorView(), shot.replace(".png", "-2-ad.png"));
        Screens.waitFor("the main screen", () -> org.robolectric.Shadows.shadowOf(welcome).peekNextStartedActivity() != null);
        Activity main = Screens.next(welcome);
        Screens.waitFor("the home tab", () -> main instanceof MainActivity);
        Screens.waitFor("the home tab's games", () -> Screens.shows(main.getWindow().getDecorView(),
                StandinApp.server().home.columns.get(0).columnName));
        print("main screen: " + main.getClass().getName(), main.getWindow().getDecorView(), shot);
    }

    private static void print(String title, View view, String png) throws Exception {
        System.out.println("=== " + title + "\n" + Screens.dump(view) + "screenshot: "
                + Screens.shot(view, png).getAbsolutePath());
    }
}
