/*
 * Gives Robolectric's media retriever a distinct frame at time 0 for each of the sixteen exercise
 * videos and opens the exercise list. It checks that the first sixteen of thirty thumbnail views
 * show those frames in order and that the other views have no drawable.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The exercise list shows a thumbnail from each of the 16 exercise videos. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {

    @Test
    public void eachVideoGivesItsThumbnail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Thumbnail i takes the i-th entry, so this order must match the thumbnails even though
        // the video numbers skip.
        int[] videos = {R.raw.ex_v1, R.raw.ex_v2, R.raw.ex_v3, R.raw.ex_v5, R.raw.ex_v6, R.raw.ex_v7, R.raw.ex_v10,
                R.raw.ex_v11, R.raw.ex_v12, R.raw.ex_v13, R.raw.ex_v14, R.raw.ex_v16, R.raw.ex_v20, R.raw.ex_v21,
                R.raw.ex_v22, R.raw.ex_v28};
        Bitmap[] frames = new Bitmap[videos.length];
        for (int i = 0; i < videos.length; i++) {
            // host setup: Robolectric's retriever is told each video's first frame
            frames[i] = Bitmap.createBitmap(16 + i, 12, Bitmap.Config.ARGB_8888);
            // Frames are registered under an android.resource URI built from the package name with
            // the raw resource id as its path.
            Uri video = Uri.parse("android.resource://" + app.getPackageName() + "/" + videos[i]);
            ShadowMediaMetadataRetriever.addFrame(app, video, 0, frames[i]);
        }
        ExerciceListActivity list = Screens.open(ExerciceListActivity.class);
        for (int i = 1; i <= 30; i++) {
            // The first view's id has no number suffix; the others end in 2 to 30.
            String id = "thumbnail_micro" + (i == 1 ? "" : i);
            ImageView thumbnail = (ImageView) list.findViewById(
                    list.getResources().getIdentifier(id, "id", app.getPackageName()));
            if (i <= videos.length) {
                // each frame has its own width
                assertEquals(id, frames[i - 1].getWidth(), ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
            } else {
                // Views past the sixteenth must have no drawable at all.
                assertNull(id, thumbnail.getDrawable());
            }
        }
    }
}
