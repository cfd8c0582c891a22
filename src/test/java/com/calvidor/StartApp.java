/*
 * Calls StandInServer.configure before AppLauncher.start, so the server is set up before the app
 * launches. The started activity's class name and description then go to standard output.
 */
package com.calvidor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in server, then the app under Robolectric, and
 * prints its first screen. Not a
 * test (surefire's patterns leave it out); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        com.calvidor.standin.StandInServer.configure();
        android.app.Activity first = AppLauncher.start();
        System.out.println("== " + first.getClass().getName());
        // This uses print rather than println, so the output ends however describe's text ends.
        System.out.print(AppLauncher.describe(first));
    }
}
