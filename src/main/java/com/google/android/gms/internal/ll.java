/*
 * Wraps a context, always using its application context as the base while keeping the given
 * context for system services and, when it is an Activity, for starting activities.
 * setBaseContext, called by the constructor and on any later swap, updates all three fields
 * together. Without an Activity, startActivity goes through the application context with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

@arg
public final class ll extends MutableContextWrapper {
    private Activity activity;
    private Context applicationContext;
    private Context context;

    public ll(Context context) {
        super(context);
        setBaseContext(context);
    }

    public final Activity a() {
        return this.activity;
    }

    public final Context b() {
        return this.context;
    }

    public final Object getSystemService(String name) {
        return this.context.getSystemService(name);
    }

    public final void setBaseContext(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.context = context;
        super.setBaseContext(this.applicationContext);
    }

    public final void startActivity(Intent intent) {
        if (this.activity != null) {
            this.activity.startActivity(intent);
            return;
        }
        // required when starting from a non-Activity context
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.applicationContext.startActivity(intent);
    }
}
