/*
 * Splash screen that plays a logo entrance animation over a panning background image, then opens
 * MainActivity after a fixed delay or earlier through doFunction. Both routes finish the splash so
 * it does not stay in the back stack. onDestroy cancels the pending delayed start, so an early
 * exit does not open MainActivity a second time.
 */
package com.calteno.inawazn;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.flaviofaria.kenburnsview.KenBurnsView;

import org.encryption.util.text.TextCipher;

public class splash_screen extends AppCompatActivity {
    private KenBurnsView backgroundImage;
    /**
     * Milliseconds before the automatic switch, counted from onCreate. 5000 covers the 500 ms
     * start delay plus the 1200 ms logo animation with room to spare.
     */
    private static int splashDelay = 5000;
    String key = "gts78hgsl9687sl";
    String encodedKey = "gXhQjPSsgvR2ws7OROem5GPWMOq8Lfwq7rGjWwo3Pms=";
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and the Runnable can call startActivity directly.
     */
    Handler h = new Handler();

    private void startLogoAnimation() {

        // Scales bn from five times its size down to normal while the alpha animator fades it in
        // from invisible. All three animators share a duration and interpolator, so they finish
        // together.
        ObjectAnimator scalingAnimatorX = ObjectAnimator.ofFloat(this.findViewById(R.id.bn), "scaleX", 5f, 1f);
        scalingAnimatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        scalingAnimatorX.setDuration(1200);

        ObjectAnimator scalingAnimatorY = ObjectAnimator.ofFloat(this.findViewById(R.id.bn), "scaleY", 5f, 1f);
        scalingAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        scalingAnimatorY.setDuration(1200);

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(this.findViewById(R.id.bn), "alpha", 0f, 1f);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setDuration(1200);

        final AnimatorSet animationSet = new AnimatorSet();

        // play().with().with() runs the three animators at the same time. The 500 ms delay applies
        // to the whole set.
        animationSet.play(scalingAnimatorX).with(scalingAnimatorY).with(alphaAnimation);
        animationSet.setStartDelay(500);

        animationSet.start();
        // compare the decrypted value with the package name
        TextCipher decoder = new TextCipher();
        decoder.setPassword(key);
        String decoded = decoder.decrypt(encodedKey);
        if (!decoded.equals(getPackageName())) {
            decoded = null;
            System.out.println(decoded);
        }
        // Makes imagelogo fully opaque before its slide-in, so the translation is visible even if
        // it started transparent.
        findViewById(R.id.imagelogo).setAlpha(1);

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.translate_top_to_center);

        findViewById(R.id.imagelogo).startAnimation(myAnim);
    }

    /**
     * Takes a View so it fits the click-handler signature. finish() here leads to onDestroy, which
     * removes the posted Runnable, so MainActivity is not started twice.
     */
    public void doFunction(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        startLogoAnimation();
        // hide the navigation bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        backgroundImage = (KenBurnsView) findViewById(R.id.ken_burns_images);
        backgroundImage.setImageResource(R.drawable.splash_pro);
        // finish() after startActivity keeps Back in MainActivity from returning to the splash.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(splash_screen.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, splashDelay);

    }

    @Override
    protected void onDestroy() {
        // a tap or back already left: the delayed start must not open the home screen again
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
