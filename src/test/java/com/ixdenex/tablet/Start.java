/*
 * Runs the app once under Robolectric's native graphics so the screen is really drawn, and writes
 * the screen's class and texts to standard output. The backend.state system property chooses the
 * backend's starting state.
 */
package com.ixdenex.tablet;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;

/**
 * The start command's host (README): starts the backend stand-in, lets Robolectric build the app from the manifest and
 * start its launcher, then prints the texts the screen shows and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String state = System.getProperty("backend.state", "");
        // An unset or empty property passes null, the same start that StartTest uses.
        Backend backend = Backend.start(state.isEmpty() ? null : state);
        try {
            Activity screen = Screens.launch();
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : Screens.texts(screen)) {
                System.out.println("  " + text);
            }
            Screens.savePng(screen, new File("target/start.png"));
        } finally {
            // Stopping the backend in finally releases it even when launch or drawing throws.
            backend.stop();
        }
    }
}
