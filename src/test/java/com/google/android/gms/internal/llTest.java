/*
 * Checks how ll starts activities from two kinds of context, by reading the intents recorded by
 * Robolectric's shadows.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ll starts activities through the activity it wraps, else in a new task. */
@RunWith(RobolectricTestRunner.class)
public class llTest {

    @Test
    public void startsThroughTheWrappedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        new ll(activity).startActivity(intent);
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
        // The intent reaches the activity unchanged, with no flags added.
        assertEquals(0, intent.getFlags());
    }

    @Test
    public void startsInANewTaskFromAPlainContext() {
        // The application is a context that is not an activity.
        Application app = RuntimeEnvironment.getApplication();
        new ll(app).startActivity(new Intent(Intent.ACTION_VIEW));
        // Starting from outside an activity needs FLAG_ACTIVITY_NEW_TASK, and the test expects it
        // to be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(app).getNextStartedActivity().getFlags());
    }
}
