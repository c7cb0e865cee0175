/*
 * Opens the home screen, clicks each child of its entries layout in turn and follows the started
 * activity to check it is the expected screen. It also checks that exactly one daily alarm aimed
 * at TimeAlarm is scheduled.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;

/** The home screen opens each screen and schedules the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // This must list the screens in the same order as MainActivity's screens array; a mismatch
        // fails the class check at that index.
        List<Class<? extends Activity>> expected = Arrays.asList(StartActivity.class, ExerciceListActivity.class,
                LoginActivity.class, Diet_menu_days.class, conseil_Activity.class, ConseilActivity.class,
                AlimentMinceur.class, Khalatats.class, AproposActivity.class);
        MainActivity home = Screens.open(MainActivity.class);
        ViewGroup entries = (ViewGroup) home.findViewById(R.id.entries);
        // The layout must have exactly as many children as there are screens, since MainActivity
        // pairs them by index.
        assertEquals(expected.size(), entries.getChildCount());
        for (int i = 0; i < expected.size(); i++) {
            entries.getChildAt(i).performClick();
            // follow opens the screen that home started last, so each click is checked against its
            // own intent.
            Activity screen = Screens.follow(home);
            assertEquals(expected.get(i), screen.getClass());
        }
    }

    @Test
    public void schedulesTheReminderOnceADay() throws Exception {
        MainActivity home = Screens.open(MainActivity.class);
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Opening home once gives one alarm, whose interval must be exactly INTERVAL_DAY and whose
        // saved intent must name TimeAlarm.
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).interval);
        assertEquals(TimeAlarm.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
    }
}
