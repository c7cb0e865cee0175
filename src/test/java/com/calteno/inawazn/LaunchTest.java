/*
 * Starts the activity that resolves for the launcher intent and checks that it is splash_screen.
 * That screen starts nothing at first, then finishes and opens MainActivity after five seconds of
 * main-looper time. A tap on its content opens home at once, and once the splash is destroyed the
 * delayed start no longer fires.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher splash leads to the home screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensHomeAfterFiveSeconds() throws Exception {
        Activity splash = Screens.launch();
        assertEquals(splash_screen.class, splash.getClass());
        // Nothing is started before the looper advances, so the move to home depends only on the
        // delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Activity home = Screens.follow(splash);
        assertEquals(MainActivity.class, home.getClass());
        // Prints the home screen's title and visible texts, one per line.
        System.out.println(Screens.describe(home));
    }

    @Test
    public void tapOpensHomeAtOnceAndOnlyOnce() throws Exception {
        ActivityController<splash_screen> controller = Robolectric.buildActivity(splash_screen.class).setup();
        Activity splash = controller.get();
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class, Screens.follow(splash).getClass());
        // The splash is destroyed before the five seconds pass. follow has already taken the tap's
        // intent, so a null below means the delayed start never fired.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
