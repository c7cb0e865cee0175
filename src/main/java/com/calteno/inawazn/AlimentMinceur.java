/*
 * Builds a fixed, scrolling screen in onCreate. Three parallel arrays hold a title, a body text
 * and a drawable id for each index, and indexes 0 to 10 are copied into the matching title,
 * description and image views. One typeface is applied to all the text. The screen also loads a
 * banner ad and an interstitial that shows itself from its load callback. The lifecycle overrides
 * keep the banner in step with the activity and clear the flag that lets the interstitial appear.
 */
package com.calteno.inawazn;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Views are looked up and filled once in onCreate and are not kept in fields; only the banner, the
 * interstitial and the show flag persist as state for the lifecycle methods.
 */
public class AlimentMinceur extends AppCompatActivity {

    /**
     * Kept as a field, unlike the other views, so onPause, onResume and onDestroy can reach the
     * banner; it is null until onCreate assigns it, hence their null checks.
     */
    private AdView adView;
    /**
     * Created and loaded in onCreate; its listener calls showInterstitial when loading finishes.
     */
    InterstitialAd interstitialAd;
    /**
     * Gate for showing the interstitial. It starts true and is cleared by back press, pause, stop
     * and destroy; nothing here sets it true again, so once cleared it stays false for the rest of
     * this activity instance.
     */
    boolean canShowAd = true;

    /**
     * Shows the ad only when it has finished loading and the flag is still true; for example, if
     * loading completes after onPause has cleared the flag, the call does nothing.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded() && canShowAd) {



            interstitialAd.show();


        }
    }
    @Override
    public void onBackPressed() {
        // Cleared before super finishes the activity, so a load that completes during the exit
        // does not show the ad.
        canShowAd = false;
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since they search this layout; an id missing
        // from it would return null and fail at the first setText or setTypeface on that view.
        setContentView(R.layout.content_aliment_ads);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installs the toolbar as the action bar, which the later getSupportActionBar call relies
        // on.
        setSupportActionBar(toolbar);
        setTitle("أغذية حارقة للدهون");
        // titles_arr, description_arr and img_arr are parallel: entry i of each belongs to the
        // block made of title_(i+1), desc(i+1) and img(i+1), so reordering one array means
        // reordering all three.
        String[]titles_arr=new String[]{"خل التفاح"," الليمون","الشاي الأخضر","  الماء المثلج","الزنجبيل","الشوفان ","البيض","الشعير","الفول","التفاح ","الخيار","الخس "};
        String[]description_arr=new String[]{"فائدة خل التفاح الكبري والتي تعد السبب الأساسي في الإقبال عليه هي قدرته العالية علي حرق وإذابة الدهون،" +
                " حيث أنه في حال موافقة الطبيب المختص علي تناول خل التفاح بشكل دوري – لكونه يؤثر بالسلب علي من يعاني من قرحة أو حموضة أو مشكلات أخري – يمكنه أن يساعد بشكل فعال في حرق الدهون الزائدة من الجسم،",
                "يعتبر عصير الليمون وحده أو مضافًا إليه بعض النعناع الأخضر أو الريحان أو الزنجبيل الأخضر أو المطحون" +
                        " من أفضل المشروبات المطهرة للجسم وكذلك الحارقة للدهون" +
                        " لأنها تزيد من معدلات التمثيل الغذائي." +
                        " تناوليه دافئًا غير محلى أو محلى بملعقة من العسل الأبيض.","يُعد مشروب الشاي الأخضر من أكثر المشروبات التي تساعد على حرق الدهون وعلى تنقية الجسم والحفاظ على صحته." +
                        " ومن فوائده أنه يقي الجسم من أنواع السرطان المختلفة بما يحتويه من مضادات للأكسدة.",
                "من المشروبات التي تساعد على زيادة معدلات التمثيل الغذائي الماء في العموم، فشرب ما يعادل 8 إلى 10 أكواب من الماء تعتبر من أفضل وسائل حرق الدهون والحفاظ على صحة الجسم ونضارته وصحة الجهاز الهضمي والعصبي.\n" +
                        "\n" +
                        "يعتبر البعض أن الماء البارد أو المثلج أكثر فائدة في حرق الدهون تحديدًا لأنه يرفع معدلات التمثيل الغذائي بما يبذله الجسم للحفاظ على درجة حرارته مقابل درجة الحرارة المنخفضة جدًا للماء فيزيد الحرق.",
                "تناوليه في صورة مشروبات دافئة أو ابشريه مع الأطعمة المختلفة سواء السلاطة أو غيرها أو أضيفي شريحة منه مع عصائر الموالح وهذا لو كان طازجًا أو مطحونًا.",
        "الشوفان من الحبوب الغنية بالبروتين والألياف، والتي تحتوي على الفيتامينات والمعادن التي تساعد على حرق السعرات الحرارية والدهون في منطقة البطن، الألياف تساعد على رفع مستويات الطاقة وخفض مستويات الكوليسترول، ويعمل الشوفان أيضاً على توازن مستويات الجلوكوز في الدم، وبالتالي تقليل الإحساس بالجوع، يُنصح بتناول الشوفان في صورته الطبيعية، ويفضل عدم إضافة أي نوع من السكر والنكهات.\n",
        "هناك الكثير من الجدل حول البيض وما إذا كان طعام صحي أو غير صحي للأشخاص الذين يعانون من ارتفاع مستوى الكوليسترول، لكن المفاجأة هي أن البيض يساهم في خفض مستويات الدهون في منطقة البطن، حيث يحتوي على نسبة كبيرة من الحديد وفيتامين «B12»، والذي يرفع من مستويات التمثيل الغذائي، ويحفز الجسم على حرق دهون البطن.\n",
        "الشعير من النباتات التي تحتوي على نسب كبيرة من الألياف، وينصح بأن يضاف الشعير إلى الأطعمة لتقليل أخطار الإصابة بالسكر وأمراض القلب، وزيادة حرق الدهون.\n",
        "الفول والبقول بشكل عام تساعد على خفض مستويات الكوليسترول، استقرار معدلات الجلوكوز، ومنع تراكم الدهون حول البطن، وهي تحتوي على نسب كبيرة من الألياف، وهي خالية من الدهون، وتساعد بشكل كبير في حرق الدهون في منطقة البطن.\n",
        " يجب أن تحرص على تناول تفاحة واحدة يوميا، حيث أن فاكهة التفاح تحتوي على نسبة قليلة من السعرات الحرارية وعلى نسبة عالية من كل من الألياف والبوتاسيوم، وبالتالي فهي تساعد على فقدان الوزن بشكل سريع، كما أن التفاح يحتوي كذلك على إنزيم طبيعي يساعد على حرق الدهون بالجسم.",
        " يعتبر الخيار من الأغذية قليلة السعرات الحرارية، وهو غني بالفيتامينات والمعادن والألياف الغذائية؛ حيث يعطي الشعور بالشبع، لذلك ينصح بتناول الخيار مع السلطات أو تناوله طازجاً لوحده، فهو يطهّر الجسم من السموم والدهون ويخسس الوزن.",
        "يحتوى على العديد من الفيتامينات والعناصر، فنظرا لاحتوائه على نسبة عالية من الألياف فإنه يخلص الجسم من السموم والماء الزياد فى الجسم. "};
         int[]img_arr=new int[]{R.drawable.img_acvjug,
        R.drawable.citron,
                 R.drawable.the_vert,
                 R.drawable.ice_water,
                 R.drawable.zanjabil,
                 R.drawable.son_d_avoine,
                 R.drawable.eggs,
                 R.drawable.foll,
                 R.drawable.foll_rel,
                 R.drawable.pommes,
                 R.drawable.slides_cucumbers1,
                 R.drawable.salada};
        // Loaded once from the assets folder and shared by the collapsed toolbar title and every
        // title and description view; createFromAsset throws if the file is absent.
        final Typeface MainFonts=Typeface.createFromAsset(getAssets(),"DroidKufi-Regular.ttf");
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setCollapsedTitleTypeface(MainFonts);
        // Titles map with an offset of one: title_1 gets index 0 and title_11 gets index 10.
        TextView title_1=(TextView)findViewById(R.id.title_1);
        TextView title_2=(TextView)findViewById(R.id.title_2);
        TextView title_3=(TextView)findViewById(R.id.title_3);
        TextView title_4=(TextView)findViewById(R.id.title_4);
        TextView title_5=(TextView)findViewById(R.id.title_5);
        TextView title_6=(TextView)findViewById(R.id.title_6);
        TextView title_7=(TextView)findViewById(R.id.title_7);
        TextView title_8=(TextView)findViewById(R.id.title_8);
        TextView title_9=(TextView)findViewById(R.id.title_9);
        TextView title_10=(TextView)findViewById(R.id.title_10);
        TextView title_11=(TextView)findViewById(R.id.title_11);
        title_1.setText(titles_arr[0]);
        title_2.setText(titles_arr[1]);
        title_3.setText(titles_arr[2]);
        title_4.setText(titles_arr[3]);
        title_5.setText(titles_arr[4]);
        title_6.setText(titles_arr[5]);
        title_7.setText(titles_arr[6]);
        title_8.setText(titles_arr[7]);
        title_9.setText(titles_arr[8]);
        title_10.setText(titles_arr[9]);
        title_11.setText(titles_arr[10]);
        title_1.setTypeface(MainFonts);
        title_2.setTypeface(MainFonts);
        title_3.setTypeface(MainFonts);
        title_4.setTypeface(MainFonts);
        title_5.setTypeface(MainFonts);
        title_6.setTypeface(MainFonts);
        title_1.setTypeface(MainFonts);
        title_7.setTypeface(MainFonts);
        title_8.setTypeface(MainFonts);
        title_9.setTypeface(MainFonts);
        title_10.setTypeface(MainFonts);
        title_11.setTypeface(MainFonts);

        //description
        TextView desc_1=(TextView)findViewById(R.id.desc1);
        TextView desc_2=(TextView)findViewById(R.id.desc2);
        TextView desc_3=(TextView)findViewById(R.id.desc3);
        TextView desc_4=(TextView)findViewById(R.id.desc4);
        TextView desc_5=(TextView)findViewById(R.id.desc5);
        TextView desc_6=(TextView)findViewById(R.id.desc6);
        TextView desc_7=(TextView)findViewById(R.id.desc7);
        TextView desc_8=(TextView)findViewById(R.id.desc8);
        TextView desc_9=(TextView)findViewById(R.id.desc9);
        TextView desc_10=(TextView)findViewById(R.id.desc10);
        TextView desc_11=(TextView)findViewById(R.id.desc11);
        desc_1.setTypeface(MainFonts);
        desc_2.setTypeface(MainFonts);
        desc_3.setTypeface(MainFonts);
        desc_4.setTypeface(MainFonts);
        desc_5.setTypeface(MainFonts);
        desc_6.setTypeface(MainFonts);
        desc_7.setTypeface(MainFonts);
        desc_8.setTypeface(MainFonts);
        desc_9.setTypeface(MainFonts);
        desc_10.setTypeface(MainFonts);
        desc_11.setTypeface(MainFonts);
        // desc_n gets description_arr[n-1]; for example, desc_5 shows index 4, the same index as
        // title_5 and img5.
        desc_1.setText(description_arr[0]);
        desc_2.setText(description_arr[1]);
        desc_3.setText(description_arr[2]);
        desc_4.setText(description_arr[3]);
        desc_5.setText(description_arr[4]);
        desc_6.setText(description_arr[5]);
        desc_7.setText(description_arr[6]);
        desc_8.setText(description_arr[7]);
        desc_9.setText(description_arr[8]);
        desc_10.setText(description_arr[9]);
        desc_11.setText(description_arr[10]);
ImageView img_1=(ImageView) findViewById(R.id.img1);
        ImageView img_2=(ImageView) findViewById(R.id.img2);
        ImageView img_3=(ImageView) findViewById(R.id.img3);
        ImageView img_4=(ImageView) findViewById(R.id.img4);
        ImageView img_5=(ImageView) findViewById(R.id.img5);
        ImageView img_6=(ImageView) findViewById(R.id.img6);
        ImageView img_7=(ImageView) findViewById(R.id.img7);
        ImageView img_8=(ImageView) findViewById(R.id.img8);
        ImageView img_9=(ImageView) findViewById(R.id.img9);
        ImageView img_10=(ImageView) findViewById(R.id.img10);
        ImageView img_11=(ImageView) findViewById(R.id.img11);
        // setBackgroundResource draws the drawable as the view's background, stretched to the
        // view's bounds, rather than as its image content.
        img_1.setBackgroundResource(img_arr[0]);
        img_2.setBackgroundResource(img_arr[1]);
        img_3.setBackgroundResource(img_arr[2]);
        img_4.setBackgroundResource(img_arr[3]);
        img_5.setBackgroundResource(img_arr[4]);
        img_6.setBackgroundResource(img_arr[5]);
        img_7.setBackgroundResource(img_arr[6]);
        img_8.setBackgroundResource(img_arr[7]);
        img_9.setBackgroundResource(img_arr[8]);
        img_10.setBackgroundResource(img_arr[9]);
        img_11.setBackgroundResource(img_arr[10]);
        img_1.setBackgroundResource(img_arr[0]);
        //bannner
        adView = (AdView) this.findViewById(R.id.adView);
        // A default request with no extra parameters; loadAd works asynchronously, so the banner
        // can appear after the rest of the screen is already visible.
        AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerRequest);

        // Shows the up arrow on the toolbar that setSupportActionBar installed above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // interstitial, shown as soon as it has loaded
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can be changed without editing this
        // class.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // onAdLoaded routes through showInterstitial, so the flag check, not the load itself,
        // decides whether the loaded ad appears.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    @Override
    public void onDestroy() { canShowAd = false;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Leaving the foreground blocks the interstitial for good in this instance, since onResume
        // does not restore the flag; the banner is paused while the activity is not in the
        // foreground.
        canShowAd = false;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // Only the banner is resumed, after super; canShowAd stays false, so a load that finishes
        // later still shows nothing.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    protected void onStop() {
        // Repeats the clearing done in onPause; the flag ends up false either way.
        canShowAd = false;
        super.onStop();
    }
}
