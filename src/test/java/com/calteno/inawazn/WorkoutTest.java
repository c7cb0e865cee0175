/*
 * Drives the workout screen through Robolectric's main looper clock, checking exercise turns,
 * rests, voice cues, calories, pause and resume, navigation, interstitial ads and the rate menu
 * item. Each test first answers the ready dialog, then advances time in whole seconds and reads
 * view text and public fields of the activity.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/** The workout, its turns, buttons, cues, menu and interstitials. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    /**
     * The screen under test, opened afresh before each test; tests read its quotes,
     * encouragePlayer, voicePlayer and interstitialAd fields directly.
     */
    StartActivity workout;

    @Before
    public void openWorkout() throws Exception {
        // host setup: Robolectric's media player knows the app's sounds as 0.6 s clips
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        workout = Screens.open(StartActivity.class);
    }

    /**
     * Clicks a button on the most recent dialog, which the tests take to be the ready question.
     */
    private void answerReady(int button) {
        AlertDialog ready = (AlertDialog) ShadowDialog.getLatestDialog();
        ready.getButton(button).performClick();
        // Idling runs tasks the click posted, such as the interstitial load, so tests see their
        // effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward, running every delayed task that falls due in that
     * span.
     */
    private static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private String text(int id) {
        return ((TextView) workout.findViewById(id)).getText().toString();
    }

    /**
     * The raw resource id the shadow player was created from, which shows which cue it plays.
     */
    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    private void clickMenu(int id) {
        Toolbar toolbar = (Toolbar) workout.findViewById(R.id.toolbar);
        // Fires the item's action as if it were selected, with no need to open an overflow menu.
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void sixteenExercisesWithRestsLeadToTheFinish() {
        answerReady(DialogInterface.BUTTON_POSITIVE);
        // Turns 1 to 15 each run 60 seconds and are followed by a rest; the 16th has no rest.
        for (int i = 0; i < 15; i++) {
            assertEquals((i + 1) + "/16", text(R.id.exercice_number));
            idle(60);
            assertEquals(View.VISIBLE, workout.findViewById(R.id.break_Relative).getVisibility());
            // Rest i shows quote i, so the 15 rests use quotes 0 to 14.
            assertEquals(workout.quotes[i], text(R.id.quote));
            // The rest is over by 21 seconds after the turn ends.
            idle(21);
            assertEquals(View.GONE, workout.findViewById(R.id.break_Relative).getVisibility());
        }
        assertEquals("16/16", text(R.id.exercice_number));
        idle(60);
        assertTrue(workout.isFinishing());
        assertEquals(FinishExerciceActivity.class.getName(),
                shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answeringNoLeaves() {
        answerReady(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(workout.isFinishing());
    }

    @Test
    public void caloriesGrowAtThirtyAndTenSecondsLeft() {
        answerReady(DialogInterface.BUTTON_POSITIVE);
        // With 28 of 60 seconds gone no calories are shown; by 30 seconds gone, with 30 left, 3 to
        // 6 have been added.
        idle(28);
        assertEquals("0", text(R.id.txt_calories));
        idle(2);
        int atThirty = Integer.parseInt(text(R.id.txt_calories));
        assertTrue(atThirty >= 3 && atThirty <= 6);
        // At 50 seconds gone, with 10 left, the count grows by another 3 to 6.
        idle(20);
        int atTen = Integer.parseInt(text(R.id.txt_calories));
        assertTrue(atTen - atThirty >= 3 && atTen - atThirty <= 6);
    }

    @Test
    public void voiceCuesPlayUnlessTheSoundIsOff() {
        answerReady(DialogInterface.BUTTON_POSITIVE);
        idle(31);
        assertEquals(R.raw.continue_like_that, source(workout.encouragePlayer));
        // 31 + 27 = 58 seconds, so the break cue has started before the turn ends.
        idle(27);
        assertEquals(R.raw.take_a_break, source(workout.voicePlayer));
        MediaPlayer takeBreak = workout.voicePlayer;
        // 58 + 21 = 79, which is 19 seconds into the rest; the new cue's player replaces the break
        // player, which is released.
        idle(2 + 19);
        assertEquals(R.raw.lets_start_again, source(workout.voicePlayer));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(takeBreak).getState());

        clickMenu(R.id.action_sound);
        Toolbar toolbar = (Toolbar) workout.findViewById(R.id.toolbar);
        assertEquals(R.drawable.volume_off_ndicator,
                shadowOf(toolbar.getMenu().findItem(R.id.action_sound).getIcon()).getCreatedFromResId());
        MediaPlayer encourage = workout.encouragePlayer;
        MediaPlayer voice = workout.voicePlayer;
        // 79 + 2 reaches the next turn's start, then a full turn and 19 seconds of rest; unchanged
        // players show no cue was started.
        idle(2 + 60 + 19);
        assertSame(encourage, workout.encouragePlayer);
        assertSame(voice, workout.voicePlayer);

        clickMenu(R.id.action_sound);
        // 2 seconds end the rest and 30 more reach the encouragement point; the old encouragement
        // player has been released.
        idle(2 + 30);
        assertEquals(R.raw.exellent, source(workout.encouragePlayer));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(encourage).getState());
    }

    @Test
    public void pauseAndResumeKeepTheTimeLeft() {
        answerReady(DialogInterface.BUTTON_POSITIVE);
        idle(10);
        String left = text(R.id.countTimer);
        workout.findViewById(R.id.btn_pause).performClick();
        assertEquals(View.VISIBLE, workout.findViewById(R.id.btn_start).getVisibility());
        idle(30);
        assertEquals(left, text(R.id.countTimer));
        workout.findViewById(R.id.btn_start).performClick();
        assertEquals(View.VISIBLE, workout.findViewById(R.id.btn_pause).getVisibility());
        idle(2);
        int resumed = Integer.parseInt(text(R.id.countTimer));
        // After 2 seconds the countdown has dropped by 1 to 3 from the paused value.
        assertTrue(resumed >= Integer.parseInt(left) - 3 && resumed < Integer.parseInt(left));

        // Waiting out the remaining seconds plus 2 reaches the rest.
        idle(resumed + 2);
        assertEquals(View.VISIBLE, workout.findViewById(R.id.break_Relative).getVisibility());
        workout.findViewById(R.id.btn_pause).performClick();
        left = text(R.id.countTimer);
        idle(30);
        assertEquals(View.VISIBLE, workout.findViewById(R.id.break_Relative).getVisibility());
        workout.findViewById(R.id.btn_start).performClick();
        idle(Integer.parseInt(left) + 1);
        assertEquals(View.GONE, workout.findViewById(R.id.break_Relative).getVisibility());
    }

    @Test
    public void nextAndPreviousStopAtBothEnds() {
        answerReady(DialogInterface.BUTTON_POSITIVE);
        workout.findViewById(R.id.btnPrev).performClick();
        assertEquals("1/16", text(R.id.exercice_number));
        for (int i = 0; i < 15; i++) {
            workout.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("16/16", text(R.id.exercice_number));
        workout.findViewById(R.id.btnPrev).performClick();
        assertEquals("15/16", text(R.id.exercice_number));
        // No activity starts while earlier exercises remain.
        assertNull(shadowOf(workout).peekNextStartedActivity());
        workout.findViewById(R.id.btnNext).performClick();
        // From 15 the first click reaches 16 and the second passes the end, opening the finish
        // screen.
        workout.findViewById(R.id.btnNext).performClick();
        assertEquals(FinishExerciceActivity.class.getName(),
                shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialShowsOnceAtTheNamedExercisesAndTheNextOneLoads() {
        answerReady(DialogInterface.BUTTON_POSITIVE);
        // The load posted at start has run because answerReady idled the looper.
        assertTrue(workout.interstitialAd.isLoaded());
        workout.findViewById(R.id.btnNext).performClick();
        // The ad is no longer loaded, so this click showed it.
        assertFalse(workout.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets a fresh load finish for the next showing.
        assertTrue(workout.interstitialAd.isLoaded());
        workout.findViewById(R.id.btnNext).performClick();
        // Still loaded, so neither this click nor the next one showed the ad.
        assertTrue(workout.interstitialAd.isLoaded());
        workout.findViewById(R.id.btnPrev).performClick();
        assertTrue(workout.interstitialAd.isLoaded());
    }

    @Test
    public void rateOpensTheAppLink() {
        clickMenu(R.id.menu_rate);
        Intent rate = shadowOf(workout).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(workout.getString(R.string.app_link), rate.getDataString());
    }
}
