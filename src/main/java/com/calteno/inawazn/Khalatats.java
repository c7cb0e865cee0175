/*
 * Shows a recipe page (title, ingredient list and preparation text) in one asset font, and shows a
 * full-screen interstitial ad once it finishes loading. The ad is requested in onCreate, and its
 * onAdLoaded callback calls showInterstitial. That method shows the ad only if adEnabled is still
 * true. onStop and onBackPressed clear the flag, so an ad that loads after the user has left, or
 * while they are leaving, is not shown.
 */
package com.calteno.inawazn;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Khalatats extends AppCompatActivity {
    /**
     * Created and loaded in onCreate; showInterstitial must not be called before then.
     */
    InterstitialAd interstitialAd;
    /**
     * Starts true and is only ever set to false, so once the activity has stopped no later load
     * callback will show the ad, even if the screen comes back.
     */
    boolean adEnabled = true;

    @Override
    protected void onStop() {
        adEnabled = false;
        super.onStop();
    }

    public void showInterstitial() {
        // Both conditions are needed: isLoaded prevents showing an ad with no content, and
        // adEnabled stops it once the user has left.
        if (interstitialAd.isLoaded() && adEnabled) {
            interstitialAd.show();
        }
    }



    @Override
    public void onBackPressed() {
        // Also cleared on back press, because onStop comes later and a load finishing in between
        // would otherwise show the ad over the closing screen.
        adEnabled = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstatState) {
        super.onCreate(savedInstatState);
        setContentView(R.layout.activity_khalatats);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Loaded once and applied to the toolbar title and to all four text views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DroidKufi-Regular.ttf");


        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        // The title view is looked up inside the toolbar, not in the whole layout.
        TextView title = (TextView) toolbar.findViewById(R.id.title_bar);
        title.setText("اقوى خلطة للتخلص من الكرش");
        title.setTypeface(typeface);
        TextView title1 = (TextView) findViewById(R.id.title_1);
        TextView title2 = (TextView) findViewById(R.id.title_2);
        TextView desc1 = (TextView) findViewById(R.id.desc1);
        TextView desc2 = (TextView) findViewById(R.id.desc2);
        desc1.setTypeface(typeface);
        desc2.setTypeface(typeface);
        title1.setTypeface(typeface);
        title2.setTypeface(typeface);
        // Html.fromHtml turns each <p> block into its own paragraph, so each ingredient shows on
        // its own line.
        desc1.setText(Html.fromHtml("<p>– كوب كبير من ماء الشرب</p>" +
                "<p>– ملعقة صغيرة من البابونج المجفّف</p>" +
                "<p>– ملعقة صغيرة من الزعتر المجفّف</p>" +
                "<p>– ملعقة صغيرة من إكليل الجبل</p>" + "\n"));
        desc2.setText(Html.fromHtml("<p>قومي بغلي الكميّة المشار إليها من الماء في إناء معدنيّ على نار قويّة، وأضيفي إليها المكوّنات الأخرى الجامدة. أتركي المقادير لتتفاعل مع الماء المغليّ لمدّة 20 دقيقة على الأكثر، ثم إرفعيها عن النار، وقومي بتصفيتها.</p>"));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
        // The listener is set after loadAd; when the load completes, onAdLoaded shows the ad with
        // no user action, still subject to the adEnabled check.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }


}
