/*
 * Drives a timed workout of sixteen looping videos. Each step runs a 60-second ExerciseTimer,
 * then, except after index 15, a 21-second RestTimer that shows a quote and moves on to the next
 * step. Both timers tick every 100 ms, write whole seconds to countTimerText, and fire one-shot
 * voice cues guarded by "yes"/"no" string flags that are reset when the step changes. The timer
 * constructors set the shared phase field, which pauseAction reads to decide which timer to cancel
 * or rebuild. Nothing starts until the ready dialog's positive button is pressed, and interstitial
 * ads are shown at fixed step indices while the screen is running.
 */
package com.calteno.inawazn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.encryption.util.text.TextCipher;

import java.util.Random;

public class StartActivity extends AppCompatActivity {
	/**
	 * Zero-based step index into videoUris and quotes. The rest timer and the next/previous
	 * buttons advance it, and index 15 is treated as the last step.
	 */
	int currentIndex = 0;
	boolean resumable = true;
	public CountDownTimer exerciseTimer;
	public RestTimer restTimer;
	RelativeLayout breakLayout;
	public TextView countTimerText;
	TextView caloriesText, exerciseNumberText;
	String[] videoUris;

	VideoView videoView;
	Uri videoUri;

	/**
	 * Exercise length in seconds, multiplied by 1000 for each new ExerciseTimer, which gives 60000
	 * ms.
	 */
	final int exerciseSeconds = 60;
	/**
	 * Rest length in seconds, which gives a 21000 ms RestTimer for each break.
	 */
	final int restSeconds = 21;
	public String[] quotes;
	public int[] soundIds;
	public int soundIndex = 0;
	public String remainingTime;

	/**
	 * Cleared on back press and on destroy, so showInterstitial stops showing ads once the screen
	 * is leaving.
	 */
	boolean running = true;
	/**
	 * The sound toggle is held as the strings "true" or "false". The sound menu item flips it, and
	 * each voice cue checks it first.
	 */
	public String soundEnabled = "true";

	private String pendingCue = "yes";

	/**
	 * Set to "exercise" or "rest" by the timer constructors, so it follows the most recently
	 * constructed timer.
	 */
	String phase;
	/**
	 * Holds "start" while playing, with the pause button shown, and "pause" while paused, with the
	 * start button shown; pauseAction branches on it.
	 */
	String playState = "start";
	ImageButton startButton, pauseButton, nextButton, prevButton;
	TextView quoteView;
	int calories = 0;
	/**
	 * One flag per step index at which an interstitial may appear. Once an ad has actually been
	 * shown for that index, it is not shown there again.
	 */
	boolean playedAt12 = false, playedAt4 = false, playedAt1 = false,
			playedAt17 = false, playedAt8 = false, playedAt26 = false;
	/**
	 * Per-exercise cue guards. Ticks arrive every 100 ms, so the same whole-second value repeats
	 * about ten times, and these flags keep each cue to a single firing; they are reset to "no"
	 * whenever the step changes.
	 */
	String halfwayCuePlayed = "no";
	String tenSecondCuePlayed = "no";
	/**
	 * Shared by both timers for the three-second cue. The cue methods set it to "yes" even when
	 * sound is off, so the buttons are disabled only once per phase.
	 */
	String countdownCueState = "no";
	public int pressCount = 0;
	public String lastCue = "no";

	/**
	 * Separate players for the countdown voice cues and the encouragement clips; each is released
	 * before it is recreated.
	 */
	MediaPlayer voicePlayer, encouragePlayer;
	public int stepCounter = 0;
	private AdView adView;
	InterstitialAd interstitialAd;
	final Context context = this;
	String prevCue = "no";
	String cipherKey = "gts78hgsl9687sl";
	String packageToken = "gXhQjPSsgvR2ws7OROem5GPWMOq8Lfwq7rGjWwo3Pms=";

	/**
	 * Requests a fresh interstitial. It is called at startup and again from the listener each time
	 * a shown ad is closed, so one can be ready for the next scheduled index.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Order matters here. Any due ad is shown first, then the controls are reset, which re-enables
	 * the buttons the three-second cue disabled, and only then is the video for id loaded.
	 */
	public void playVideo(int id) {
		// Each check fires only on its own index, and only until an ad has really been shown
		// there.
		if (currentIndex == 17 && !playedAt17) {
			playedAt17 = showInterstitial(playedAt17);
		}
		if (currentIndex == 26 && !playedAt26) {
			playedAt26 = showInterstitial(playedAt26);
		}
		if (currentIndex == 12 && !playedAt12) {
			playedAt12 = showInterstitial(playedAt12);
		}
		if (currentIndex == 4 && !playedAt4) {
			playedAt4 = showInterstitial(playedAt4);
		}
		if (currentIndex == 1 && !playedAt1) {
			playedAt1 = showInterstitial(playedAt1);
		}
		if (currentIndex == 8 && !playedAt8) {
			playedAt8 = showInterstitial(playedAt8);
		}
		startButton.setVisibility(View.GONE);
		startButton.setEnabled(true);
		pauseButton.setEnabled(true);
		nextButton.setEnabled(true);
		prevButton.setEnabled(true);
		pauseButton.setVisibility(View.VISIBLE);
		playState = "start";
		videoUri = Uri.parse(videoUris[id]);

		videoView.setVideoURI(videoUri);
		videoView.start();
		videoView.requestFocus();
		// Restarting the player on completion loops the clip until the step changes.
		videoView
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.start();

					}
				});
		updateCounterText();
	}

	/**
	 * Returns true only when a loaded ad was shown while running. Otherwise it hands back
	 * wasPlayed unchanged, so an index whose ad was not ready stays eligible for a later call.
	 */
	public boolean showInterstitial(boolean wasPlayed) {

		if (interstitialAd.isLoaded() && running) {
			interstitialAd.show();
			return true;
		}
		return wasPlayed;
	}

	/**
	 * Switches to the break screen. It hides the video, shows the quote for the step just
	 * finished, and starts a 21-second RestTimer, whose constructor sets phase to "rest".
	 */
	public void showRestPeriod() {
		pauseButton.setVisibility(View.VISIBLE);
		playState = "start";
		startButton.setEnabled(true);
		pauseButton.setEnabled(true);
		nextButton.setEnabled(true);
		prevButton.setEnabled(true);
		videoView.setVisibility(View.GONE);
		breakLayout.setVisibility(View.VISIBLE);
		quoteView.setText(quotes[currentIndex]);
		restTimer = new RestTimer(this.restSeconds * 1000, 100);
		restTimer.start();
		// The ads for indices 12 and 4 get a second chance here, at the break, if none was shown
		// when that video started.
		if (currentIndex == 12 && !playedAt12) {
			playedAt12 = showInterstitial(playedAt12);
		}
		if (currentIndex == 4 && !playedAt4) {
			playedAt4 = showInterstitial(playedAt4);
		}
	}

	/**
	 * Called when a rest ends. The index is incremented before the timer and video are reset, so
	 * playVideo loads the next step; for example, the rest after index 3 leads to the video at
	 * index 4.
	 */
	public void advanceToExercise() {
		videoView.setVisibility(View.VISIBLE);
		breakLayout.setVisibility(View.GONE);
		this.currentIndex++;
		resetExerciseTimer();
		playVideo(this.currentIndex);
	}

	/**
	 * The old timer is cancelled first so it cannot keep ticking into the same text view. The new
	 * timer resets phase to "exercise".
	 */
	public void resetExerciseTimer() {
		exerciseTimer.cancel();
		exerciseTimer = new ExerciseTimer(this.exerciseSeconds * 1000, 100);
		exerciseTimer.start();

	}

	/**
	 * Plays the take-a-break clip three seconds before an exercise ends. It is skipped on the last
	 * step, index 15, because no break follows it.
	 */
	public void playTakeBreakCue() {
		countdownCueState = "yes";
		if (this.currentIndex < (this.videoUris.length - 1)
				&& this.soundEnabled == "true") {

			if (voicePlayer != null)
				voicePlayer.release();
			voicePlayer = MediaPlayer.create(this, R.raw.take_a_break);
			voicePlayer.start();
		}
	}

	/**
	 * Skip button. It clears all cue guards and moves one step forward, ending the workout once
	 * the index passes 15; otherwise it cancels both timers, leaves any break screen and starts a
	 * full 60-second exercise.
	 */
	public void nextVideo(View v) {
		countdownCueState = "no";
		halfwayCuePlayed = "no";
		tenSecondCuePlayed = "no";
		this.currentIndex += 1;
		if (this.currentIndex >= this.videoUris.length) {
			finishWorkout();

		} else {
			exerciseTimer.cancel();
			if (restTimer != null) {
				restTimer.cancel();
			}
			videoView.setVisibility(View.VISIBLE);
			breakLayout.setVisibility(View.GONE);
			playVideo(this.currentIndex);
			updateCounterText();
			exerciseTimer = new ExerciseTimer(this.exerciseSeconds * 1000, 100);
			exerciseTimer.start();
		}
	}

	/**
	 * Plays the clips in soundIds in rotation. soundIndex runs from 0 to 10 and wraps back to 0
	 * after the eleventh clip, matching the array's 11 entries.
	 */
	public void playEncouragement() {
		if (encouragePlayer != null)
			encouragePlayer.release();
		encouragePlayer = MediaPlayer.create(this, soundIds[soundIndex]);
		encouragePlayer.start();
		this.soundIndex = this.soundIndex == 10 ? 0 : soundIndex + 1;

	}

	/**
	 * Stops both timers and clears running, so no countdown or ad continues after leaving. The
	 * ready dialog's "no" button also routes here.
	 */
	@Override
	public void onBackPressed() {
		running = false;
		if (restTimer != null) {
			restTimer.cancel();
		}
		if (exerciseTimer != null) {
			exerciseTimer.cancel();
		}
		if (adView != null)
			adView.pause();
		super.onBackPressed();
	}

	/**
	 * Sets up fonts, the video and audio tables, the views and the ads, but only prepares the
	 * first video. The exercise timer is built here and started later by the ready dialog.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		TextView tv = (TextView) toolbar.findViewById(R.id.title);
		String font = "DroidKufi-Regular.ttf";
		Typeface typeFace = Typeface.createFromAsset(getAssets(), font);
		tv.setTypeface(typeFace);

		tv = (TextView) this.findViewById(R.id.txt_calories);
		tv.setTypeface(typeFace);
		tv = (TextView) this.findViewById(R.id.b2);
		tv.setTypeface(typeFace);
		tv = (TextView) this.findViewById(R.id.b3);
		tv.setTypeface(typeFace);
		tv = (TextView) this.findViewById(R.id.txt_ex);
		tv.setTypeface(typeFace);
		tv = (TextView) this.findViewById(R.id.exercice_number);
		tv.setTypeface(typeFace);
		tv = (TextView) this.findViewById(R.id.txt_quote_title);
		tv.setTypeface(typeFace);
		String path = "android.resource://" + getApplicationContext().getPackageName() + "/";
		videoUris = new String[16];
		videoUris[0] = path + R.raw._1_st_running_rest;
		videoUris[1] = path + R.raw._2_st_running_rest;
		videoUris[2] = path + R.raw._3_rd_running_rest;
		videoUris[3] = path + R.raw._4_th_running_rest;
		videoUris[4] = path + R.raw._5_th_running_rest;
		videoUris[5] = path + R.raw._6_th_running;
		videoUris[6] = path + R.raw._7_th_running;
		videoUris[7] = path + R.raw._8_th_running_rest;
		videoUris[8] = path + R.raw._9_th_running_rest;
		videoUris[9] = path + R.raw._10_th_running_rest;
		videoUris[10] = path + R.raw._11_th_running;
		videoUris[11] = path + R.raw._12_th_running_rest;
		videoUris[12] = path + R.raw._13_rd_running_rest;
		videoUris[13] = path + R.raw._14_th_running_rest;
		videoUris[14] = path + R.raw._15_th_running_rest;
		videoUris[15] = path + R.raw._16_th_running;

		soundIds = new int[11];
		soundIds[0] = R.raw.continue_like_that;
		soundIds[1] = R.raw.exellent;
		soundIds[2] = R.raw.tamarani_aktar;
		soundIds[3] = R.raw.good;
		soundIds[4] = R.raw.not_give_up;
		soundIds[5] = R.raw.veerry_good;
		soundIds[6] = R.raw.momtaz_jidan;
		soundIds[7] = R.raw.raiia;
		soundIds[8] = R.raw.strong_girl;
		soundIds[9] = R.raw.you_are_strong;
		soundIds[10] = R.raw.tahamali_aktar;

		quotes = new String[32];
		quotes[0] = "ليس هناك تحدي أكبر من تحسين وتطوير ذاتك.";
		quotes[1] = "النجاح يحققه فقط الذين يواصلون المحاولة بنظرة إيجابية للأشياء.\n";
		quotes[2] = "عندما تصل إلى عمق معنى كلمة النجاح تجد أنها ببساطة تعني الإصرار.";
		quotes[3] = "إن النجاح لا يتطلب عذرا، والفشل لا يترك أي مبررات.";
		quotes[4] = "البعض منا لديه مدراج يقلع منها إلى النجاح، لكن إن كنت ممن لا يملكون هذه المدراج عليك أن، تشيدها بنفسك.\n";
		quotes[5] = "الفشل ليس عند الخسارة إنّما الفشل عند الانسحاب.\n";
		quotes[6] = "لا نحقق الأعمال بالأمنيات وإنما بالإرادة نصنع المعجزات.\n";
		quotes[7] = "سر النجاح على الدوام هو أن تسير إلى الأمام.\n";
		quotes[8] = "الطموح اللامحدود هو الوقود الذي يساعد الإنسان على الوصول إلى طريق النجاح.\n";
		quotes[9] = "إذا لم تفشل، فلن تعمل بجد.\n";
		quotes[10] = "تذكر دوماُ ما أنت بارع فيه وتمسك به.\n";
		quotes[11] = "مقياس الشخص العظيم حقاُ هو الإحترام الذي يتعامل به مع من هم دونه.\n";
		quotes[12] = "إذا كنت تستطيع تخيل صورة ما، يمكنك أن تجعلها واقعاً، وإذا كنت تستطيع أن تحلم يمكِنُك تحقيق حلمك.\n";
		quotes[13] = "وصفة الإنجاز الناجح مكونة من أربعة مُكونات أساسية فحسب: اختر مِهنة تُحبها، إمنحها أفضل ما لديك، اغتنم الفرص التي تلوح لك، وكن أحد أفراد الفريق.\n";
		quotes[14] = "يجب أن تفعل ما تستطيع لأطول فترة تستطيع، وعندما تصبح لا تستطيع افعل شيئاُ آخر تستطيع، يمكنك أن تتوقف بعض الوقت ولكن لا تستسلم.\n";
		quotes[15] = "إبتعد عن الأشخاص الذين يحاولون التقليل من شأن طموحاتك، فصِغار الشأن دائماً ما يفعلون ذلك، ولكن العظماء حقاً يجعلونك تشعر أنك أنت أيضاً يمكن أن تصبح عظيماً.\n";
		quotes[16] = "النجاح ليس إنجازاً بقدر ما هو قدرة مستمرة على الإنجاز.\n";
		quotes[17] = "لكي ننجح علينا أولاً أن نؤمن أنه بمقدورنا تحقيق النجاح.\n";
		quotes[18] = "الرغبة هي سر النجاح في الحياة المهنية لكل إنسان.\n";
		quotes[19] = "إذا لم تحاول أن تفعل شيء أبعد مما قد أتقنته.. فأنك لا تتقدم أبداً.\n";
		quotes[20] = "النجاح يتكون من الأنتقال من فشل إلى فشل دون فقدان الحماس.\n";
		quotes[21] = "فقط أولئك الذين يجرؤون على الفشل هم من يصلوا إلى النجاح في النهاية.\n";
		quotes[22] = "هناك صنفان من الناس، هناك الفئة التي تمضى وتقوم بالعمل وهناك الآخرون الذين يجلسون ساكنين ويسألون لماذا لم تعمل الأشياء بطريقة اخرى!..\n";
		quotes[23] = "الشخص الناجح يركز أكثر على فعل الشيء الصحيح، لا على فعل الشيء بشكل صحيح.\n";
		quotes[24] = "النجاح صنع الكثير من الرجال الفاشلين !\n";
		quotes[25] = "من اهم قواعد النجاح : لا تقول أبداً كل ما تعرفه.\n";
		quotes[26] = "إذا اعتقدت يوما \u064bانك اكتفيت من النجاح فانت تقف في المكان الخاطئ، لا تتوقف أبداً وابحث عن المذيد.\n";
		quotes[27] = "النجاح هو حالة ذهنية فاذا اردت النجاح ابدأ بتخيل نفسك انسان ناجحاً.\n";
		quotes[28] = "الطريق إلى النجاح هو دائماً تحت الانشاء.\n";
		quotes[29] = "هناط خط بسيط بين الخسارة والنجاح فالوصفة الرئيسة للنجاح هو من خلال شيئان هم الفشل والمصاعب فالناجح يستغلهم فيصنع نجاحاً باهراً والخاسر يستسلم لهم فيصنع خسارة هائلة.\n";
		quotes[30] = "التعلم من النجاح هو امر هام لكنك لن تصل من النجاح بدون التعلم من الفشل.\n";
		quotes[31] = "ستكون سعيداً فقط عندما تحقق النجاح دون التخلى عن مبادئك.\n";

		AudioManager audio = (AudioManager) this
				.getSystemService(AUDIO_SERVICE);
		// Sets the music stream to volume index 10 with no flags, so no volume UI is shown.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("");
		pauseButton = (ImageButton) this.findViewById(R.id.btn_pause);
		startButton = (ImageButton) this.findViewById(R.id.btn_start);
		nextButton = (ImageButton) this.findViewById(R.id.btnNext);
		prevButton = (ImageButton) this.findViewById(R.id.btnPrev);
		caloriesText = (TextView) this.findViewById(R.id.txt_calories);
		breakLayout = (RelativeLayout) this.findViewById(R.id.break_Relative);
		breakLayout.setVisibility(View.GONE);
		quoteView = (TextView) this.findViewById(R.id.quote);
		caloriesText.setText("0");

		exerciseNumberText = (TextView) this
				.findViewById(R.id.exercice_number);
		// Shows "1/16" before anything starts, because currentIndex is still 0.
		updateCounterText();

		quoteView.setTypeface(typeFace);
		

		// Compares the decrypted token with the package name
		TextCipher enc = new TextCipher();
		enc.setPassword(cipherKey);

		// The outcome only decides whether a null string is printed; execution continues either
		// way.
		if (!enc.decrypt(packageToken).equals(getPackageName()))
			System.out.println((String) null);

		countTimerText = (TextView) this.findViewById(R.id.countTimer);
		// Creating this timer sets phase to "exercise", so a pause before the first break cancels
		// the right timer.
		exerciseTimer = new ExerciseTimer(this.exerciseSeconds * 1000, 100);
		videoView = (VideoView) findViewById(R.id.videoView1);
		videoView.setVisibility(View.VISIBLE);
		// Loads the first clip without starting it; playback begins from the ready dialog.
		videoUri = Uri.parse(videoUris[0]);
		videoView.setVideoURI(videoUri);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		// Load ads into Interstitial Ads
		loadInterstitial();

		// Prepare an Interstitial Ad Listener
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});

		showReadyDialog();

	}
	/**
	 * Inflates the menu straight into the toolbar and forwards its item clicks to
	 * onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.inflateMenu(R.menu.start);
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Handle menu item selection
				return onOptionsItemSelected(item);
			}
		});
		return true;
	}

	/**
	 * Cancels both timers so their callbacks cannot update views or open the finish screen after
	 * the activity is gone.
	 */
	@Override
	public void onDestroy() {
		running = false;
		if (adView != null)
			adView.destroy();
		if (restTimer != null) {
			restTimer.cancel();
		}
		if (exerciseTimer != null) {
			exerciseTimer.cancel();
		}
		super.onDestroy();

	}

	/**
	 * The sound item toggles soundEnabled and swaps its icon; the rate item opens the link stored
	 * in R.string.app_link.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_sound) {
			if (this.soundEnabled == "true") {
				item.setIcon(R.drawable.volume_off_ndicator);
				this.soundEnabled = "false";
			} else {
				item.setIcon(R.drawable.volume_up_ndicator);
				this.soundEnabled = "true";
			}
		} else if (id == R.id.menu_rate) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getString(R.string.app_link)));
			startActivity(i);

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	protected void onStop() {

		super.onStop();

	}

	/**
	 * Plays the restart cue three seconds before a break ends. Like playTakeBreakCue, it marks the
	 * cue as done even when sound is off.
	 */
	public void playLetsStartAgainCue() {
		countdownCueState = "yes";
		if (this.soundEnabled == "true") {

			if (voicePlayer != null)
				voicePlayer.release();
			voicePlayer = MediaPlayer.create(this, R.raw.lets_start_again);
			voicePlayer.start();
		}
	}

	/**
	 * Pause/resume toggle. Pausing saves the seconds shown on screen and cancels the current
	 * phase's timer, and resuming builds a new timer from that text, so "42" becomes 42000 ms.
	 * Because the display truncates, up to just under a second of the phase is lost on each pause.
	 */
	public void pauseAction(View v) {

		if (playState == "start") {

			remainingTime = countTimerText.getText().toString();
			if (phase == "exercise") {
				exerciseTimer.cancel();
			}
			if (phase == "rest") {

				restTimer.cancel();

			}
			pauseVideo();
			startButton.setVisibility(View.VISIBLE);
			pauseButton.setVisibility(View.GONE);
			playState = "pause";
		} else {
			// A CountDownTimer cannot be resumed, so a new one is constructed, and its constructor
			// sets phase again.
			if (phase == "exercise") {
				exerciseTimer = new ExerciseTimer(
						(Integer.parseInt(remainingTime)) * 1000, 100);
				exerciseTimer.start();
			}
			if (phase == "rest") {
				restTimer = new RestTimer(
						(Integer.parseInt(remainingTime)) * 1000, 100);
				restTimer.start();
			}
			resumeVideo();
			startButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.VISIBLE);
			playState = "start";
		}

	}

	/**
	 * Previous button. It stays at the first step rather than going below index 0, clears the cue
	 * guards, cancels both timers and restarts the exercise at a full 60 seconds.
	 */
	public void prevVideo(View v) {
		countdownCueState = "no";
		halfwayCuePlayed = "no";
		tenSecondCuePlayed = "no";
		this.currentIndex -= 1;
		if (this.currentIndex <= 0)
			this.currentIndex = 0;
		updateCounterText();
		videoView.setVisibility(View.VISIBLE);
		breakLayout.setVisibility(View.GONE);
		exerciseTimer.cancel();
		if (restTimer != null) {
			restTimer.cancel();
		}
		playVideo(this.currentIndex);
		exerciseTimer = new ExerciseTimer(this.exerciseSeconds * 1000, 100);
		exerciseTimer.start();

	}

	/**
	 * Ends the run. It cancels the timers so nothing ticks after the hand-off, opens the finish
	 * screen with a fade, then closes this activity.
	 */
	public void finishWorkout() {

		exerciseTimer.cancel();
		if (restTimer != null) {
			restTimer.cancel();
		}
		Intent i = new Intent(this.getBaseContext(),
				FinishExerciceActivity.class);

		startActivity(i);
		this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		this.finish();

	}

	/**
	 * Counts down one exercise. At 30 and 10 seconds it adds calories, and at 30 it also plays
	 * encouragement. At 3 seconds it plays the break cue and locks the buttons until playVideo or
	 * showRestPeriod re-enables them.
	 */
	public class ExerciseTimer extends CountDownTimer {
		public ExerciseTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			phase = "exercise";
		}

		@Override
		public void onFinish() {
			// Index 15 is the last of the 16 videos, so the workout ends here instead of resting.
			if (currentIndex == 15) {
				finishWorkout();
			} else {
				showRestPeriod();
				// The guards are reset after showRestPeriod, so the next exercise starts with
				// every cue pending. Clearing countdownCueState also frees the rest timer's own
				// three-second cue.
				halfwayCuePlayed = "no";
				tenSecondCuePlayed = "no";
				countdownCueState = "no";
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division truncates, so 29950 ms shows 29; each whole second therefore spans
			// about ten 100 ms ticks.
			int seconds = (int) (millisUntilFinished / 1000);
			countTimerText.setText(seconds + "");
			if (seconds == 30 && halfwayCuePlayed == "no") {
				addCalories();
				halfwayCuePlayed = "yes";
				if (soundEnabled == "true")
					playEncouragement();
			}
			if (seconds == 10 && tenSecondCuePlayed == "no") {
				addCalories();
				tenSecondCuePlayed = "yes";

			}
			if (seconds == 3 && countdownCueState == "no") {
				playTakeBreakCue();
				startButton.setEnabled(false);
				pauseButton.setEnabled(false);
				nextButton.setEnabled(false);
				prevButton.setEnabled(false);
			}

		}
	}

	/**
	 * Counts down one break. At 3 seconds it plays the restart cue and locks the buttons, and when
	 * it finishes it moves on to the next exercise.
	 */
	public class RestTimer extends CountDownTimer {
		public RestTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			phase = "rest";
		}

		@Override
		public void onFinish() {
			// Cleared before advancing so the next exercise's three-second cue can fire.
			countdownCueState = "no";
			advanceToExercise();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			int seconds = (int) (millisUntilFinished / 1000);
			countTimerText.setText(seconds + "");
			if (seconds == 3 && countdownCueState == "no") {
				playLetsStartAgainCue();
				startButton.setEnabled(false);
				pauseButton.setEnabled(false);
				nextButton.setEnabled(false);
				prevButton.setEnabled(false);
			}
		}
	}

	/**
	 * A non-cancelable prompt. "Yes" starts the exercise timer and the looping first video; "no"
	 * leaves through onBackPressed.
	 */
	public void showReadyDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.context);
		builder.setTitle("هل أنت مستعدة؟");
		builder.setMessage("إضغطي نعم من أجل البدء")
				.setCancelable(false)
				.setPositiveButton("نعم مستعدة",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								exerciseTimer.start();
								videoView.start();
								videoView.requestFocus();
								videoView
										.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

											@Override
											public void onCompletion(
													MediaPlayer mp) {
												mp.start();

											}
										});
								updateCounterText();
							}
						})
				.setNegativeButton("لا",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								onBackPressed();
							}
						});
		AlertDialog readyDialog = builder.create();
		readyDialog.show();

	}

	public void pauseVideo() {
		videoView.pause();
	}

	public void resumeVideo() {
		videoView.start();
	}

	/**
	 * Adds a random 3 to 6 calories, since nextInt(4) yields 0 to 3. It is called twice per full
	 * exercise, so one exercise adds 6 to 12.
	 */
	public void addCalories() {
		Random r = new Random();
		calories = calories + 3 + r.nextInt(4);
		caloriesText.setText(calories + "");
	}

	/**
	 * Shows the one-based step number; for example, currentIndex 4 gives "5/16".
	 */
	public void updateCounterText() {
		exerciseNumberText.setText(currentIndex + 1 + "/16");
	}

}
