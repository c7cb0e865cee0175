package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

@arg
public final class ll extends MutableContextWrapper {
    private Activity a;
    private Context b;
    private Context c;

    public ll(Context context) {
        super(context);
        setBaseContext(context);
    }

    public final Activity a() {
        return this.a;
    }

    public final Context b() {
        return this.c;
    }

    public final Object getSystemService(String str) {
        return this.c.getSystemService(str);
    }

    public final void setBaseContext(Context context) {
        this.b = context.getApplicationContext();
        this.a = context instanceof Activity ? (Activity) context : null;
        this.c = context;
        super.setBaseContext(this.b);
    }

    public final void startActivity(Intent intent) {
        if (this.a != null) {
            this.a.startActivity(intent);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK, required when starting from a non-Activity context
        intent.setFlags(268435456);
        this.b.startActivity(intent);
    }
}
