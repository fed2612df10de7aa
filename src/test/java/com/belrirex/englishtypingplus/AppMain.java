package com.belrirex.englishtypingplus;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program: Robolectric has no public entry point outside JUnit, so this runs
 * AppStartTest through JUnitCore. It launches the launcher activity (the splash) as Android would,
 * lets the splash go on to the main screen, prints the window's visible texts and writes a PNG.
 *   mvn -q test-compile exec:exec@app-main
 * It ends the JVM with System.exit.
 */
public final class AppMain {
    private AppMain() {}

    public static void main(String[] args) {
        // what surefire's argLine sets for the tests
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Class<?> target = AppStartTest.class;
        Request request = args.length > 0
                ? Request.method(target, args[0])
                : Request.aClass(target);
        Result result = new JUnitCore().run(request);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.println("AppMain: " + (result.getRunCount() - result.getFailureCount()) + " passed, "
                + result.getFailureCount() + " failed");
        // Robolectric leaves a non-daemon "SDK 35 Main Thread" behind: without exit() the JVM
        // (and exec:java, which joins non-daemon threads) never ends.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
