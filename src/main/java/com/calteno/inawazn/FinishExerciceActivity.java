/*
 * Shows an end-of-workout screen with a fixed message, a banner ad and a floating button that asks
 * the user to rate the app. Each tap on the button builds and shows a new AlertDialog. One dialog
 * button only closes it; the other opens the app's store page. The banner is requested once in
 * onCreate.
 */
package com.calteno.inawazn;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FinishExerciceActivity extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_exercice);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("نهاية التمارين");


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder adBuilder = new AlertDialog.Builder(FinishExerciceActivity.this);
                adBuilder.setTitle("قم بتقييم البرنامج");
                adBuilder.setIcon(R.drawable.salad);
                adBuilder.setMessage("إذ نال التطبيق إعجابكم ساهموا في تطويره من خلال وضع خمس نجمات");
                // The listener body is empty, so this button just dismisses the dialog.
                adBuilder.setPositiveButton("سأضعها لاحقا", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                adBuilder.setNegativeButton("سأمنحها الآن", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the running package name, so the link targets whatever id the app
                        // is installed under.
                        final String appPackageName = getApplicationContext().getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_link))));
                        }

                    }
                });

                adBuilder.show();
            }
        });

        ActionBar actionbar = getSupportActionBar();
        // Works only because setSupportActionBar ran earlier; before that getSupportActionBar
        // would have no toolbar to return.
        actionbar.setDisplayHomeAsUpEnabled(true);

        TextView txt_id = (TextView) findViewById(R.id.txt_id);
        txt_id.setText("ممتاز لقد إنتهيت من تداريب اليوم. حافظ على قيامك بهذه التمارين للحصول على نتائج جيدة.");

        /*===========banner===================*/
        adView = (AdView) findViewById(R.id.adView);

        // A default request with no targeting; loadAd runs asynchronously and the banner fills in
        // when the response arrives.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);






    }


}
