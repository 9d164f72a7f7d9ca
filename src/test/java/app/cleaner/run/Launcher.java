package app.cleaner.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app from the command line under Robolectric: {@code mvn -q exec:java [-Dexec.args="STEP ..."]}.
 * Each STEP after the start is a route ({@code /home/main}), an activity class name, or {@code click:TEXT}
 * (clicks the view on the current screen whose text or id name is TEXT), or {@code deny} (the next permission dialog
 * is denied). {@code -Dapp.storage=DIR} puts DIR's files on the phone's external storage. See {@link AppRun}.
 */
public final class Launcher {
    public static void main(String[] args) {
        System.setProperty("app.steps", String.join("\n", args));
        Result result = new JUnitCore().run(AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "Launcher: OK" : "Launcher: FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
