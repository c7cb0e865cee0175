/*
 * Fills a set of thumbnail ImageViews with an early frame from each bundled exercise video.
 * onCreate builds resource URIs for sixteen raw videos and looks up thirty thumbnail views. For
 * each video it then opens a MediaMetadataRetriever, grabs a frame, releases the retriever and
 * sets the frame as the drawable of the view at the same index. Video i always lands in thums[i],
 * so thumbnails 17 to 30 keep whatever the layout gives them.
 */
package com.calteno.inawazn;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public class ExerciceListActivity extends AppCompatActivity {
    Toolbar toolbar;

    public void click1(View v) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstantState) {

        super.onCreate(savedInstantState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        String path = "android.resource://" + getApplication().getPackageName() + "/";
        String vidAddress1 = path+R.raw.ex_v1;
        String vidAddress2 = path+R.raw.ex_v2;
        String vidAddress3 = path+R.raw.ex_v3;
        // The raw file numbers skip values, so from here on vidAddressN no longer matches ex_vN;
        // for example vidAddress4 points to ex_v5.
        String vidAddress4 = path+R.raw.ex_v5;
        String vidAddress5 = path+R.raw.ex_v6;
        String vidAddress6 = path+R.raw.ex_v7;
        String vidAddress7 = path+R.raw.ex_v10;
        String vidAddress8 = path+R.raw.ex_v11;
        String vidAddress9= path+R.raw.ex_v12;
        String vidAddress10 = path+R.raw.ex_v13;
        String vidAddress11 = path+R.raw.ex_v14;
        String vidAddress12= path+R.raw.ex_v16;
        String vidAddress13 = path+R.raw.ex_v20;
        String vidAddress14 = path+R.raw.ex_v21;
        String vidAddress15= path+R.raw.ex_v22;
        String vidAddress16 = path+R.raw.ex_v28;
        // The position in this array decides which thumbnail slot each video fills.
        String[] vids = new String[]{vidAddress1,vidAddress2,vidAddress3,vidAddress4,vidAddress5,vidAddress6,vidAddress7,
                vidAddress8, vidAddress9, vidAddress10, vidAddress11, vidAddress12, vidAddress13, vidAddress14, vidAddress15, vidAddress16};
ImageView thums[];

        // Thirty views for sixteen videos: the loop below reads only thums[0] to thums[15], and it
        // needs thums.length to be at least vids.length or it throws
        // ArrayIndexOutOfBoundsException.
        thums = new ImageView[]{(ImageView)findViewById(R.id.thumbnail_micro),
                (ImageView)findViewById(R.id.thumbnail_micro2),
                (ImageView)findViewById(R.id.thumbnail_micro3),
        (ImageView)findViewById(R.id.thumbnail_micro4),
        (ImageView)findViewById(R.id.thumbnail_micro5),
        (ImageView)findViewById(R.id.thumbnail_micro6),
        (ImageView)findViewById(R.id.thumbnail_micro7),
        (ImageView)findViewById(R.id.thumbnail_micro8),
        (ImageView)findViewById(R.id.thumbnail_micro9),
        (ImageView)findViewById(R.id.thumbnail_micro10),
        (ImageView)findViewById(R.id.thumbnail_micro11),
        (ImageView)findViewById(R.id.thumbnail_micro12),
        (ImageView)findViewById(R.id.thumbnail_micro13),
        (ImageView)findViewById(R.id.thumbnail_micro14),
        (ImageView)findViewById(R.id.thumbnail_micro15),
        (ImageView)findViewById(R.id.thumbnail_micro16),
        (ImageView)findViewById(R.id.thumbnail_micro17),
        (ImageView)findViewById(R.id.thumbnail_micro18),
        (ImageView)findViewById(R.id.thumbnail_micro19),
        (ImageView)findViewById(R.id.thumbnail_micro20),
        (ImageView)findViewById(R.id.thumbnail_micro21),
        (ImageView)findViewById(R.id.thumbnail_micro22),
        (ImageView)findViewById(R.id.thumbnail_micro23),
        (ImageView)findViewById(R.id.thumbnail_micro24),
        (ImageView)findViewById(R.id.thumbnail_micro25),
        (ImageView)findViewById(R.id.thumbnail_micro26),
        (ImageView)findViewById(R.id.thumbnail_micro27),
        (ImageView)findViewById(R.id.thumbnail_micro28),
        (ImageView)findViewById(R.id.thumbnail_micro29),
        (ImageView)findViewById(R.id.thumbnail_micro30)};

        // only as many thumbnails as there are videos
        for(int i=0;i<vids.length;i++){
            Uri vidUri = Uri.parse(vids[i]);
            Bitmap bitmap = null;
            // A new retriever is made for each video and released right after its frame is read,
            // so no retriever outlives its loop pass.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(this, vidUri);
            // Time 0 (in microseconds) with OPTION_PREVIOUS_SYNC asks for the sync frame at or
            // before the start, that is, the first key frame.
            bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            // The catch covers only the release call; the bitmap was already taken, so the
            // thumbnail is still set afterwards.
            try {
                mediaMetadataRetriever.release();
            } catch (java.io.IOException e) {
                // the frame is already taken
            }
            // Wrapping the bitmap with the app's Resources lets the drawable use the display
            // density.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            thums[i].setImageDrawable(drawable);
        }

    }

}
