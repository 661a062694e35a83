package com.mellenia.mirbox;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (mvn -Plaunch test -DskipTests): runs StartWalk, the app from the launcher under
 * Robolectric on the stand-in server, in its own JVM. Argument: where to save the main screen's PNG.
 */
public final class Launch {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("shot", args[0]);
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartWalk.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
