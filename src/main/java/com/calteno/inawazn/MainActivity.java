/*
 * Builds the home screen: a toolbar with an empty action bar title and the DroidKufi font, one
 * button per entry that starts the screen class at the same index in screens, and an inexact daily
 * alarm whose broadcast goes to TimeAlarm.
 */
package com.calteno.inawazn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Home screen: one entry for each screen of the app, in the order of the layout's buttons, and the
 * daily reminder.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Index i must match the i-th child of the entries layout, because onCreate pairs them by
     * position. Each child must be a Button, and the layout needs at least as many children as
     * this array, since getChildAt returns null past the last child.
     */
    final Class<?>[] screens = new Class<?>[]{StartActivity.class, ExerciceListActivity.class,
            LoginActivity.class, Diet_menu_days.class, conseil_Activity.class, ConseilActivity.class,
            AlimentMinceur.class, Khalatats.class, AproposActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is emptied, so the only visible title is the toolbar's own title
        // view, which gets the font below.
        setTitle("");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DroidKufi-Regular.ttf");
        ((TextView) toolbar.findViewById(R.id.title)).setTypeface(typeface);

        ViewGroup entries = (ViewGroup) findViewById(R.id.entries);
        for (int i = 0; i < screens.length; i++) {
            // Copied into a final local so that each anonymous listener keeps the class of its own
            // entry.
            final Class<?> screen = screens[i];
            Button entry = (Button) entries.getChildAt(i);
            entry.setTypeface(typeface);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }

        // TimeAlarm reminds the user once a day, a day after the app was last opened.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, TimeAlarm.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP counts from wall-clock time and may wake the device, and the inexact form
        // lets the system shift each trigger. Scheduling again with an equal PendingIntent
        // replaces the earlier alarm rather than adding a second one.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
    }
}
