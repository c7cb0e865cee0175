/*
 * Opens home so that it schedules the daily alarm, fires that alarm in Robolectric and checks that
 * TimeAlarm posts notification 11 with the exercise text and a content intent naming MainActivity.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily alarm reaches TimeAlarm, whose notification opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void theAlarmPostsANotificationThatOpensHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Screens.open(MainActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Fires the first scheduled alarm at once instead of waiting a day, delivering its
        // broadcast to TimeAlarm.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        // Runs the delivered broadcast on the main looper so that the notification exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(11);
        assertEquals("Time to do some exercises",
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
