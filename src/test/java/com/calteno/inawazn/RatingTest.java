/*
 * Before each test, only intents registered through answers can be started, and the app link is
 * always one of them. Each test opens a screen, clicks its fab or calls evaluer, presses the
 * rating dialog's negative button and reads the link of the next started activity. With a store
 * viewer registered, the rating opens the store page; without one, it opens the app link.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The finish screen and the about screen ask for a rating and share the app. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * The store details page for the app's package, registered as answerable only in the tests
     * that expect it to open.
     */
    static final String STORE_PAGE = "market://details?id=com.calteno.inawazn";

    @Before
    public void onlyInstalledAppsAnswer() {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answers(view(RuntimeEnvironment.getApplication().getString(R.string.app_link)));
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** Host setup: an app on the device that takes the given intent. */
    private static void answers(Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        // Any package and class names will do; what matters is that something resolves the intent.
        app.activityInfo.packageName = "viewer";
        app.activityInfo.name = "viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(intent, app);
    }

    private static void rateNow() {
        // Lets posted work run so that the rating dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // The negative button is the one that rates on these screens; the looper is idled again so
        // that its click handler starts the viewer.
        rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String openedLink(Activity screen) {
        // getNextStartedActivity also takes the intent off the queue, so a second call reads the
        // one started after it.
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void finishScreenSendsTheRatingToTheStore() throws Exception {
        answers(view(STORE_PAGE));
        FinishExerciceActivity finish = Screens.open(FinishExerciceActivity.class);
        assertTrue(((TextView) finish.findViewById(R.id.txt_id)).getText().toString().startsWith("ممتاز"));
        finish.findViewById(R.id.fab).performClick();
        rateNow();
        assertEquals(STORE_PAGE, openedLink(finish));
    }

    @Test
    public void withoutAStoreAppTheRatingOpensTheAppLink() throws Exception {
        // No store answer is registered here, so the store intent cannot resolve and the rating
        // falls back to the app link.
        FinishExerciceActivity finish = Screens.open(FinishExerciceActivity.class);
        finish.findViewById(R.id.fab).performClick();
        rateNow();
        assertEquals(finish.getString(R.string.app_link), openedLink(finish));
    }

    @Test
    public void aboutSharesTheAppLinkAndAsksForARating() throws Exception {
        answers(view(STORE_PAGE));
        // The share intent can start only because a plain-text ACTION_SEND handler is registered.
        answers(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        AproposActivity about = Screens.open(AproposActivity.class);
        assertEquals(about.getString(R.string.about_us), about.getTitle());
        about.findViewById(R.id.fab).performClick();
        // The fab's first started activity is the share intent, carrying the app link as
        // EXTRA_TEXT.
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(about.getString(R.string.app_link), share.getStringExtra(Intent.EXTRA_TEXT));

        // evaluer is called directly with a null view, so it must work without reading its
        // argument.
        about.evaluer(null);
        rateNow();
        assertEquals(STORE_PAGE, openedLink(about));
    }
}
