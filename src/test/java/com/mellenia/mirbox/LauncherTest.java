package com.mellenia.mirbox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mellenia.mirbox.mir.mirprotocol.PrivacyProtocolDialog;
import com.mellenia.mirbox.mir.mirwelcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does, on the stand-in server: App from the manifest, then the activity
 * the launcher intent resolves to. Its first screen is the welcome screen with the privacy consent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherStartsWelcomeScreen() throws Exception {
        Activity activity = Screens.launch();
        assertTrue(activity instanceof WelcomeActivity);
        Screens.waitFor("the privacy consent", () -> Screens.dialog(activity, PrivacyProtocolDialog.class) != null);
        View dialog = Screens.dialog(activity, PrivacyProtocolDialog.class).getDialog().getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + "\n" + Screens.dump(activity.getWindow().getDecorView())
                + "=== consent\n" + Screens.dump(dialog));
        assertNotNull(Screens.shot(dialog, System.getProperty("shot", "target/shot.png")));
    }
}
