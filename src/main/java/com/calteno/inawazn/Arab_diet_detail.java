/*
 * Shows one entry of three parallel seven-entry Arabic text arrays, chosen by the int extra
 * "daysnumebr", with a banner ad and an interstitial ad. onCreate loads a font from assets and
 * applies it to the collapsed toolbar title and to six text views. It fills three of those views
 * and then starts both ads. The ad handling matches Advice_Detail's: showAd runs from the
 * interstitial's load callback and shows the ad only while canShowAd is true, and back, pause,
 * stop and destroy each clear that flag.
 */
package com.calteno.inawazn;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Arab_diet_detail extends AppCompatActivity {
    InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Never set back to true after being cleared; onResume only resumes the banner.
     */
    boolean canShowAd = true;

    public void showAd() {
        if (this.interstitialAd.isLoaded() && this.canShowAd) {
            this.interstitialAd.show();
        }
    }

    public void onBackPressed() {
        this.canShowAd = false;
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_diet_detail_ads);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The font file must be present in assets, or createFromAsset throws and onCreate stops
        // here.
        Typeface tf = Typeface.createFromAsset(getAssets(), "DroidKufi-Regular.ttf");
        ((CollapsingToolbarLayout) findViewById(R.id.toolbar_layout)).setCollapsedTitleTypeface(tf);
        // days_of_arab_diet, arab_diet_breakfast and arab_diet_lunch each hold seven entries and
        // share one index, so daysnumebr must be 0 to 6; for example, 3 selects the fourth title
        // and the fourth entry of each meal array.
        String[] days_of_arab_diet = new String[]{"اليوم الأول", "اليوم الثاني", "اليوم الثالث", "اليوم الرابع", "اليوم الخامس", "اليوم السادس", "اليوم السابع"};
        String[] arab_diet_breakfast = new String[]{"طبق سلطة خضروات (أي بدون طماطم أو جزر). والسبب وراء ذلك شرحناه مسبقاً وهو ان الطماطم تحتوي علي الكثير من الأملاح التي تحبس السوائل في الجسم، بينما يعمل الجزر علي مد الجسم بالكثير من السعرات الحرارية التي تكافح نجاح الرجيم.", "دجاج مسلوق أو مشوي حسب الرغبة لكن بدون جلد + علبة زبادي مع ملعقة من مطحون بذرة الكتان.", "قطعة مقدار 80 جرام من جبن القريش أو الجبن منزوع الدسم.", "ثمرة كيوي أو ثمرتين ويفضل التقيد كما ذكرنا مسبقاً في التعليمات.\n", "طبق خضار مسلوق بدون ملح أو بأقل قدر ممكن.\n", "لحم مسلوق + سلطة مع ملعقة من مطحون بذرة الكتان.\n", "دجاج مسلوق أو مشوي + طبق سلطة خضروات + كوب لبن.\n"};
        String[] arab_diet_lunch = new String[]{"قطعة ستيك من اللحم المشوي بشرط تكون خالية من الملح + علبة زبادي.\n", "2 بيضة مسلوقة + طبق سلطة مكون من الخيار والفلفل الأخضر والخس والملفوف والبقدونس.\n", "لحم مفروم أو مشوي أو صدر دجاجة بدون جلد مسلوق أو مشوي حسب الرغبة.\n", "علبة تونة بدون زيت أو مغسولة بالماء + علبة زبادي مع ملعقة صغير من مطحون بذرة الكتان.\n", "تونة بدون زيت أو مصفاة أو سمك أو جمبري + سلطة + كوب لبن خالي أو قليل الدسم.\n", "طبق شاورما بدون خبز ولا تكرر هذه الوجبة خلال الرجيم مرة أخري.\n", "3 شرائح مرتديلا بقري + كوب لبن.\n"};
        Bundle extra = getIntent().getExtras();
        // Same key spelling as in Advice_Detail. A missing key gives 0, the first entry, while 7
        // or more throws ArrayIndexOutOfBoundsException.
        int daysnumebr = extra.getInt("daysnumebr");
        setTitle(days_of_arab_diet[daysnumebr]);
        // txt1, txt3 and txt5 only receive the typeface below, so their text comes from the
        // layout. txt2 gets a fixed string, txt4 the entry from arab_diet_breakfast, and txt6 the
        // entry from arab_diet_lunch.
        TextView txt_breakfast = (TextView) findViewById(R.id.txt1);
        TextView txt_meals = (TextView) findViewById(R.id.txt2);
        TextView txt_lunch = (TextView) findViewById(R.id.txt3);
        TextView txt_arab_detail_meals = (TextView) findViewById(R.id.txt4);
        TextView txt_dinner = (TextView) findViewById(R.id.txt5);
        TextView txt_arab_detail_lunch = (TextView) findViewById(R.id.txt6);
        // Identical for every index, unlike txt4 and txt6; it is set as plain text, not passed
        // through Html.fromHtml.
        txt_meals.setText("في هذا الرجيم وجبة الإفطار ثابتة طوال فترة الرجيم وهي عبارة عن: 2 بيضة مسلوقة + حبة خيار + مرتديلا حسب الرغبة في تناولها ويفضل التقييد والتقليل.\n");
        txt_arab_detail_meals.setText(arab_diet_breakfast[daysnumebr]);
        txt_arab_detail_lunch.setText(arab_diet_lunch[daysnumebr]);
        // All six views get the asset font, so they match the collapsed toolbar title set above.
        txt_meals.setTypeface(tf);
        txt_arab_detail_meals.setTypeface(tf);
        txt_arab_detail_lunch.setTypeface(tf);
        txt_breakfast.setTypeface(tf);
        txt_lunch.setTypeface(tf);
        txt_dinner.setTypeface(tf);
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Sends the finished load into showAd, where the canShowAd guard decides whether the ad
        // appears.
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Arab_diet_detail.this.showAd();
            }
        });
    }

    public void onDestroy() {
        this.canShowAd = false;
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        // Cleared before the banner pauses, so an interstitial that loads in the background is not
        // shown.
        this.canShowAd = false;
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    protected void onStop() {
        this.canShowAd = false;
        super.onStop();
    }
}
