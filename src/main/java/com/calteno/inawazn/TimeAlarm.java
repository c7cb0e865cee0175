/*
 * Posts a notification each time this broadcast arrives, with the default notification sound and
 * blue lights, that opens MainActivity when tapped.
 */
package com.calteno.inawazn;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;

public class TimeAlarm extends BroadcastReceiver {

    NotificationManager notificationManager;
    Notification notification;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up from the context given to each broadcast, so no earlier receive has to have
        // run.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

// Unused intent
        Intent repeating_intent = new Intent("com.womenfitness.losebellyfatinweek.splash_screen");

// Open MainActivity on notification click
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
        Notification.Builder builder = new Notification.Builder(context);

        // Overridden by setAutoCancel(true) further down; the later call wins, so tapping
        // dismisses the notification.
        builder.setAutoCancel(false);
        builder.setTicker("Notification");
        builder.setContentTitle("WOMEN FITNESS");
        builder.setContentText("Time to do some exercises");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setLights(Color.BLUE, 500, 500);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        notification = builder.build();
        // The fixed id 11 makes each new alarm replace the previous notification instead of adding
        // another.
        notificationManager.notify(11, notification);

    }


}
