/*
 * Shows an about screen with a floating button that shares the app link as plain text. evaluer,
 * which takes a View like a click handler, opens a dialog asking the user to rate the app.
 */
package com.calteno.inawazn;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class AproposActivity extends AppCompatActivity {
    /**
     * Builds a two-button dialog. The positive button, labelled by R.string.not_yet, has an empty
     * listener, so it only dismisses the dialog; the negative button opens the store.
     */
    public void evaluer(View view) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.rate_our_app));
        builder.setIcon(R.drawable.salad);
        builder.setMessage(getString(R.string.if_our_app));
        builder.setPositiveButton(getString(R.string.not_yet), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setNegativeButton(getString(R.string.rate_our_app_now), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String package_name = AproposActivity.this.getApplicationContext().getPackageName();
                try {
                    AproposActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                } catch (ActivityNotFoundException e) {
                    AproposActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AproposActivity.this.getString(R.string.app_link))));
                }
            }
        });
        builder.show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apropos);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getString(R.string.about_us));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An implicit ACTION_SEND intent of type text/plain lets the system offer apps
                // that accept shared text. The shared text is the same R.string.app_link used as
                // the rating fallback.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, AproposActivity.this.getString(R.string.app_link));
                intent.setType("text/plain");
                AproposActivity.this.startActivity(intent);
            }
        });
    }
}
