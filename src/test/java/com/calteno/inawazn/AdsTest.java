/*
 * Opens each screen that carries ads in Robolectric and checks that its banner view shows the text
 * "Ad". For screens with an interstitial, it reads the private interstitialAd field, starts a
 * fresh load and idles the looper. It then checks whether the loaded ad was shown or left waiting,
 * both while the screen is resumed and after pause, stop or back.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Banners load; an interstitial shows once loaded, only while its screen allows it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each of these screens must itself declare a field named interstitialAd, because waiting
     * reads it with getDeclaredField.
     */
    static final List<Class<? extends Activity>> WITH_INTERSTITIAL = Arrays.asList(Advice_Detail.class,
            Arab_diet_detail.class, diet_detail.class, ConseilActivity.class, AlimentMinceur.class,
            LoginActivity.class, Khalatats.class);

    private static <T extends Activity> ActivityController<T> create(Class<T> screen) {
        // Every screen gets daysnumebr set to 1, whether it reads it or not, so detail screens
        // always open on the same entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("daysnumebr", 1);
        // setup takes the activity through create, start and resume, so the tests can then pause
        // or stop it through the returned controller.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Whether an interstitial that finishes loading now stays waiting, that is, is not shown. The
     * screen's own load has finished while it opened; this loads another through its listener.
     */
    private static boolean waiting(Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(screen);
        // The ad that loaded while the screen opened must already be used up; otherwise a true
        // result below would say nothing about the new load.
        assertFalse(interstitial.isLoaded());
        interstitial.loadAd(new AdRequest.Builder().build());
        // Runs the queued main-looper work so that the load's listener callback fires before
        // isLoaded is read.
        shadowOf(Looper.getMainLooper()).idle();
        return interstitial.isLoaded();
    }

    @Test
    public void bannersLoad() {
        for (Class<? extends Activity> screen : Arrays.asList(StartActivity.class, FinishExerciceActivity.class,
                Advice_Detail.class, Arab_diet_detail.class, diet_detail.class, ConseilActivity.class,
                AlimentMinceur.class)) {
            TextView banner = (TextView) create(screen).get().findViewById(R.id.adView);
            // The simple class name is the failure message, so a failing run names the screen
            // whose banner did not show its text.
            assertEquals(screen.getSimpleName(), "Ad", banner.getText().toString());
        }
    }

    @Test
    public void interstitialShowsOnceLoadedWhileTheScreenAllowsIt() throws Exception {
        for (Class<? extends Activity> screen : WITH_INTERSTITIAL) {
            // False means the new ad was shown at once while the screen was resumed.
            assertFalse(screen.getSimpleName(), waiting(create(screen).get()));
        }
    }

    @Test
    public void noInterstitialAfterTheScreenIsPausedStoppedOrLeft() throws Exception {
        for (Class<? extends Activity> screen : WITH_INTERSTITIAL) {
            String name = screen.getSimpleName();
            // Khalatats skips only the pause case; it is still checked after stop and after back.
            if (screen != Khalatats.class) {
                // Khalatats clears its flag on stop and back only, as its own comment says
                assertTrue(name + " paused", waiting(create(screen).pause().get()));
            }
            // Each case opens a fresh screen, so a flag cleared by one lifecycle step cannot carry
            // over into the next case.
            assertTrue(name + " stopped", waiting(create(screen).pause().stop().get()));
            Activity left = create(screen).get();
            // Back is pressed on the resumed screen, and the probe then expects the new ad to stay
            // unshown.
            left.onBackPressed();
            assertTrue(name + " left", waiting(left));
        }
    }
}
