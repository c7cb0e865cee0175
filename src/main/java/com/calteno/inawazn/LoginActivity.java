/*
 * Reads a weight in kilograms and a height in centimetres from two text fields, computes the body
 * mass index when calculer_bmi runs, and shows the score, a category headline with an explanation
 * and, for scores of 30 and above, the kilograms above the BMI-25 weight. onCreate binds the views
 * and loads the Kufi typeface that calculer_bmi later applies to the result views, so it must run
 * before any calculation. It also requests one interstitial ad and shows it from the load
 * callback, but only while the adEnabled flag is still true; back, pause, stop and destroy all
 * clear that flag.
 */
package com.calteno.inawazn;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * BMI calculator screen: the weight is read from the email field and the height (cm) from the password field.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Placeholder credentials; not used.
     */
    private static final String[] credentials = new String[]{
            "foo@example.com:hello", "bar@example.com:world"
    };
    /**
     * Requested once in onCreate; showAdIfReady reads its loaded state from the load callback.
     */
    InterstitialAd interstitialAd;
    /**
     * Holds the kilograms-to-lose line; cleared on every successful calculation so a message from
     * an earlier high score does not stay under a lower one.
     */
    TextView resultView;
    /**
     * Created in onCreate from an asset font and reused for every text view, including the three
     * result views styled in calculer_bmi.
     */
    Typeface typeface;
    Button calculateButton;
    /**
     * Last computed score; empty or unparsable input returns before it is assigned, so the
     * previous value remains.
     */
    double bmi;
    private AdView adView;
    private AutoCompleteTextView weightView;
    private EditText heightView;
    private View progressView;
    private View loginForm;
    /**
     * Starts true and is only ever set false, by back, pause, stop and destroy; onResume does not
     * restore it, so a load that finishes after the screen was left never shows an ad.
     */
    boolean adEnabled = true;
    String bmiDescription = "Body Mass Index (BMI) is a simple index of weight-for-height that is commonly used to classify underweight, overweight and obesity in adults. It is defined as the weight in kilograms divided by the square of the height in metres (kg/m2). For example, an adult who weighs 70kg and whose height is 1.75m will have a BMI of 22.9.";


    /**
     * Validates both fields, then parses, computes and displays; on an empty field or a bad number
     * it marks that field with an error and leaves the result views and bmi untouched, though the
     * keyboard is hidden first in every case.
     */
    public void calculer_bmi(View view) {
        // Close keyboard
        View mView = this.getCurrentFocus();
        // getCurrentFocus is null when no view holds focus, and hiding the keyboard is skipped
        // then.
        if (mView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }

        View focusView = null;
        String weight = weightView.getText().toString();
        String height = heightView.getText().toString();

        boolean cancel = false;


        // Both empty checks run before cancel is tested, so both fields can show their error at
        // the same time.
        if (TextUtils.isEmpty(weight)) {
            weightView.setError(getString(R.string.error_field_required));
            focusView = weightView;
            cancel = true;
        }

        if (TextUtils.isEmpty(height))

        {
            heightView.setError(getString(R.string.error_field_required));
            focusView = weightView;
            cancel = true;
        }

        if (!cancel)

        {
            // Extract the params
            double weightDouble;
            int heightInt;
            try {
                // Accepts decimals such as 70.5, while the height is parsed as a whole number, so
                // 175.5 fails and shows the invalid-number error.
                weightDouble = Double.parseDouble(weight);
            } catch (NumberFormatException e) {
                weightView.setError(getString(R.string.error_invalid_number));
                return;
            }
            try {
                heightInt = Integer.parseInt(height);
            } catch (NumberFormatException e) {
                heightView.setError(getString(R.string.error_invalid_number));
                return;
            }
            // The BMI on the next line uses centimetres directly as kg * 10000 / cm², e.g. 70 kg
            // and 175 cm gives 700000 / 30625 = 22.857; a height of 0 gives Infinity (NaN when the
            // weight is 0 too) rather than an exception, because the division is done in double.
            double heightDouble = (double) heightInt / 100;//Converting cm to m

            // Performing BMI formula
            bmi = weightDouble * 10000 / (heightInt * heightInt);

            TextView textView = (TextView) findViewById(R.id.textView2);
            TextView textView2 = (TextView) findViewById(R.id.textView3);
            TextView bmi_textView = (TextView) findViewById(R.id.bmi_score);

            textView.setTypeface(typeface);
            textView2.setTypeface(typeface);
            bmi_textView.setTypeface(typeface);
            // Giving BMI 2 after comma
            double roundBMI = Math.floor(bmi * 100) / 100;
            // floor truncates instead of rounding, so 22.857 is shown as 22.85, and String.valueOf
            // drops trailing zeros, so 22.80 prints as 22.8.
            String s_roundBMI = String.valueOf(roundBMI);
            bmi_textView.setText("مؤشرك هو  : " + s_roundBMI);


            // Weight at which this height reaches a BMI of exactly 25, e.g. 1.75² × 25 = 76.5625
            // kg.
            double normalkg = (Math.pow(heightDouble, 2)) * 25;


            resultView.setText("");
            // Show the kg to lose
            int kgToLose = (int) weightDouble - (int) normalkg;

            // Show the BMI and the case
            if (bmi < 18.6) {
                textView.setText(R.string.case_1);

                textView2.setText(R.string.case_1_ex);

            }
            // The six ranges are disjoint and together cover every non-NaN score, Infinity landing
            // in the last one; a NaN score matches none and the previous texts stay.
            if (bmi >= 18.6 && bmi < 25) {
                textView.setText(R.string.case_2);

                textView2.setText(R.string.case_2_ex);

            }
            if (bmi >= 25 && bmi < 30) {
                textView.setText(R.string.case_3);

                textView2.setText(R.string.case_3_ex);

            }
            if (bmi >= 30 && bmi < 35) {
                textView.setText(R.string.case_4);

                textView2.setText(R.string.case_4_ex);

                // kgToLose truncates both weights before subtracting: 100 kg at 175 cm (BMI 32.65)
                // gives 100 - 76 = 24.
                resultView.setText(getString(R.string.you_have_to_lose) + " :" + kgToLose + " كيلو");
            }
            if (bmi >= 35 && bmi < 40) {
                textView.setText(R.string.case_5);

                // Scores of 35 and above reuse the case 4 explanation with their own headline.
                textView2.setText(R.string.case_4_ex);

                resultView.setText(getString(R.string.you_have_to_lose) + " :" + kgToLose + " كيلو");
            }
            if (bmi >= 40) {
                textView.setText(R.string.case_6);

                textView2.setText(R.string.case_4_ex);

                resultView.setText(getString(R.string.you_have_to_lose) + " :" + kgToLose + " كيلو");

            }


        }
    }



    /*show the interstitialAd if it is ready and still allowed */

    public void showAdIfReady() {
        // Both conditions must hold: the interstitial has finished loading and none of back,
        // pause, stop or destroy has run since onCreate.
        if (interstitialAd.isLoaded() && adEnabled) {
            interstitialAd.show();
        }
    }




    /* no ad once the user leaves the screen */

    @Override
    public void onBackPressed() {
        // Cleared before super so a load completing during the exit cannot show the ad.
        adEnabled = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);

        // Set up the form.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Loaded here once and shared; calculer_bmi applies it to result views found at
        // calculation time.
        typeface = Typeface.createFromAsset(getAssets(), "DroidKufi-Regular.ttf");
        TextView tView = (TextView) toolbar.findViewById(R.id.title);
        tView.setTypeface(typeface);

        //  apply the typeface
        weightView = (AutoCompleteTextView) findViewById(R.id.email);
        weightView.setTypeface(typeface);
        // The height is read from the view with id password and the weight from the view with id
        // email.
        heightView = (EditText) findViewById(R.id.password);
        calculateButton = (Button) findViewById(R.id.email_sign_in_button);
        calculateButton.setTypeface(typeface);
        TextView bmi_description = (TextView) findViewById(R.id.txt1);
        bmi_description.setTypeface(typeface);

        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loginForm = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);
        resultView = (TextView) findViewById(R.id.kg);
        resultView.setTypeface(typeface);

        /*
        Create the interstitial.
         */

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // Shows the interstitial as soon as it finishes loading, still subject to
                // adEnabled.
                showAdIfReady();
            }
        });

    }

    @Override
    public void onDestroy() {
        adEnabled = false;

        // adView is only touched behind null checks in these lifecycle methods.
        if (adView != null) {
            adView.destroy();

        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pausing blocks the ad for the rest of this activity's life, since nothing here sets
        // adEnabled back to true.
        adEnabled = false;

        if (adView != null) {
            adView.pause();

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();

        }
    }

    @Override
    protected void onStop() {
        adEnabled = false;
        super.onStop();
    }

}
