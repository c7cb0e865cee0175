/*
 * Shows one weight-loss tip, chosen by an int extra, with a banner ad and a full-screen
 * interstitial ad. onCreate builds two parallel arrays of titles and bodies, reads the index from
 * the launching intent, and sets the title and body text. It then starts loading both ads. The
 * interstitial is shown from its load callback through showAd, but only while canShowAd is still
 * true; onBackPressed, onPause, onStop and onDestroy each clear that flag. The banner's pause,
 * resume and destroy follow the activity's lifecycle callbacks.
 */
package com.calteno.inawazn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Advice_Detail extends AppCompatActivity {
    /**
     * Created and given its ad unit in onCreate; showAd reads it without a null check, so showAd
     * must not run before onCreate has assigned it.
     */
    InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Starts true and is only ever set to false, in onBackPressed, onPause, onStop and onDestroy.
     * onResume does not restore it, so once this activity has been paused the interstitial is not
     * shown for the rest of its life.
     */
    boolean canShowAd = true;

    /**
     * Called from the interstitial's onAdLoaded callback. Both checks are needed because the load
     * can finish after the user has left or backgrounded the screen; canShowAd is then false and
     * the ad is skipped.
     */
    public void showAd() {
        if (this.interstitialAd.isLoaded() && this.canShowAd) {
            this.interstitialAd.show();
        }
    }

    public void onBackPressed() {
        // Cleared before the parent handles back, so an ad that finishes loading during the exit
        // is not shown.
        this.canShowAd = false;
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main_diet_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        // Titles indexed in step with advices below. Both arrays hold 14 entries, so valid indexes
        // are 0 to 13; for example, index 2 gives the title "Drink Coffee (Preferably Black)" and
        // the coffee paragraph as the body.
        String[] general_advices = new String[]{"Drink Water, Especially Before Meals", "Eat Eggs For Breakfast", "Drink Coffee (Preferably Black)", "Drink Green Tea", "Cook With Coconut Oil", "Take a Glucomannan Supplement", "Cut Back on Added Sugar", "Eat Less Refined Carbs", "Go on a Low Carb Diet", " Use Smaller Plates", "Exercise Portion Control or Count Calories", "Eat Spicy Foods", "Do Aerobic Exercise", " Eat More Fiber"};
        String[] advices = new String[]{"It is often claimed that drinking water can help with weight loss, and this is true.\n\nDrinking water can boost metabolism by 24-30% over a period of 1-1.5 hours, helping you burn off a few more calories (1, 2).\n\nOne study showed that drinking a half liter (17 oz) of water about a half an hour before meals helped dieters eat fewer calories and lose 44% more weight (3).", "Eating whole eggs can have all sorts of benefits, including helping you lose weight.\n\nStudies show that replacing a grain-based breakfast with eggs can help you eat fewer calories for the next 36 hours, and lose more weight and more body fat (4, 5).\n\nIf you can’t eat eggs for some reason, then that’s fine. Any source of quality protein for breakfast should do the trick.", "Coffee has been unfairly demonized. Quality coffee is loaded with antioxidants, and can have numerous health benefits.\n\nStudies show that the caffeine in coffee can boost metabolism by 3-11%, and increase fat burning by up to 10-29% (6, 7, 8).\n\nJust make sure NOT to add a bunch of sugar or other high-calorie ingredients to it. That will completely negate any benefit you get from the coffee.", "Like coffee, green tea also has many benefits, one of them being weight loss.\n\nGreen tea contains small amounts of caffeine, but it is also loaded with powerful antioxidants called catechins, which are also believed to work synergistically with the caffeine to enhance fat burning).\n\nAlthough the evidence is mixed, there are many studies showing that green tea (either as a beverage or a green tea extract supplement) can help you lose weight ", "Coconut oil is very healthy. It is high in special fats called medium chain triglycerides, which are metabolized differently than other fats.\n\nThese fats have been shown to boost metabolism by 120 calories per day, and also reduce your appetite so that you eat up to 256 fewer calories per day .\n\nKeep in mind that this is not about adding coconut oil on top of what you’re already eating, it is about replacing some of your current cooking fats with coconut oil.", "A fiber called glucomannan has been shown to cause weight loss in several studies.\n\nThis is a type of fiber that absorbs water and “sits” in your gut for a while, making you feel more full and helping you eat fewer calories.\n\nStudies have shown that people who supplement with glucomannan lose a bit more weight than those who don’t .", "Added sugar is the single worst ingredient in the modern diet, and most people are eating way too much of it.\n\nStudies show that sugar (and high fructose corn syrup) consumption is strongly associated with the risk of obesity, as well as diseases like type 2 diabetes, heart disease and others.\n\nIf you want to lose weight, you should be cutting back on added sugars. Just make sure to read labels, because even so-called health foods can be loaded with sugar.", "Refined carbohydrates are usually sugar, or grains that have been stripped of their fibrous, nutritious parts (includes white bread and pasta).\n\nStudies show that refined carbs can spike blood sugar rapidly, leading to hunger, cravings and increased food intake a few hours later. Eating refined carbs is strongly linked to obesity.\n\nIf you’re going to eat carbs, make sure to eat them with their natural fiber.", "If you want to get all the benefits of carb restriction, then consider taking this all the way and going on a low carb diet.\n\nNumerous studies show that such a diet (or “way of eating”) can help you lose 2-3 times as much weight as a standard low-fat diet, while improving your health at the same time.", "Using smaller plates has been shown to help people automatically eat fewer calories in some studies. Weird trick, but it seems to work .", "Portion control (eating less) or counting calories can be very useful, for obvious reasons .\n\nThere are also studies showing that keeping a food diary and writing down what you eat, or taking pictures of all your meals, can help you lose weight.\n\nAnything that increases your awareness of what you are eating is likely to be useful.", "Spicy foods like Cayenne pepper contain Capsaicin, a compound that can boost metabolism and reduce your appetite slightly", "Doing aerobic exercise (cardio) is an excellent way to burn calories and improve your physical and mental health.\n\nIt appears to be particularly effective to lose belly fat, the unhealthy fat that tends to build up around your organs and cause metabolic disease .", "Fiber is often recommended for the purpose of weight loss. Although the evidence is mixed, some studies show that fiber (especially viscous fiber) can increase satiety and help you control your weight over the long term ."};
        Bundle extra = getIntent().getExtras();
        // The key is spelled "daysnumebr" and must match what the launcher puts. Bundle.getInt
        // returns 0 when the key is absent, which shows the first tip, while an index below 0 or
        // of 14 or more throws ArrayIndexOutOfBoundsException. getExtras returns null when the
        // intent has no extras, and this line then throws NullPointerException.
        int adviceIndex = extra.getInt("daysnumebr");
        // Html.fromHtml parses the plain string as HTML, so the title is a styled CharSequence
        // rather than the raw String.
        CharSequence talk_title = Html.fromHtml(general_advices[adviceIndex]);
        setTitle(talk_title);
        ((TextView) findViewById(R.id.txt_advice)).setText(Html.fromHtml(advices[adviceIndex]));
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener sends the finished load into showAd, so the canShowAd guard decides whether
        // the ad appears.
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Advice_Detail.this.showAd();
            }
        });
    }

    public void onDestroy() {
        this.canShowAd = false;
        // The null check covers an onCreate that stopped before adView was assigned.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        // The flag is cleared before the banner pauses, so an interstitial that loads while the
        // screen is in the background stays hidden.
        this.canShowAd = false;
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        // Only the banner resumes here; canShowAd stays false.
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
