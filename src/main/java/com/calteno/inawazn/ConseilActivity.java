/*
 * Shows a static screen of twelve titled text entries with ads. onCreate fills twelve title views
 * and twelve description views from two parallel string arrays, applies one bundled Kufi typeface,
 * loads a banner ad and requests a full-screen interstitial. The interstitial is shown from its
 * load callback only while canShowAd is still true. onBackPressed, onPause, onStop and onDestroy
 * each clear that flag, so an ad that finishes loading after the user hides or leaves the screen
 * is not shown. The lifecycle overrides also pass pause, resume and destroy on to the banner.
 */
package com.calteno.inawazn;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ConseilActivity extends AppCompatActivity {

    /**
     * Banner view looked up in onCreate. The lifecycle methods check it for null before forwarding
     * calls to it.
     */
    private AdView adView;
    /**
     * Created in onCreate, so showInterstitialAd must not be called before onCreate has assigned
     * it.
     */
    InterstitialAd interstitialAd;
    /**
     * Starts true and is set false by the back, pause, stop and destroy handlers. Nothing in this
     * class sets it back to true, so after the first pause the interstitial is not shown for the
     * rest of this instance, even after onResume.
     */
    boolean canShowAd = true;
    /**
     * Both conditions must hold. For example, if loading completes after onPause, isLoaded() is
     * true but canShowAd is false, so nothing is shown.
     */
    public void showInterstitialAd(){
        if(interstitialAd.isLoaded() && canShowAd)
            interstitialAd.show();
    }

    @Override
    public void onBackPressed() {
         // Cleared before super, which may finish the activity, so an interstitial that is still
         // loading does not appear after the user backs out.
         canShowAd = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conseil);

        // Installing the toolbar as the action bar makes getSupportActionBar() non-null for the
        // next call.
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title label is a child of the toolbar, so it is looked up inside the toolbar rather
        // than the whole layout.
        TextView title_bar = (TextView) myToolbar.findViewById(R.id.title_bar);
        // Loaded once and shared by the toolbar title and all twenty-four entry views.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "DroidKufi-Regular.ttf");
        title_bar.setTypeface(myTypeface);

        // Parallel to descriptions: tiltes[i] is the heading for descriptions[i]. Only indices 0
        // to 11 are read below, so both arrays must keep the same order, and inserting an entry
        // shifts every later pairing.
        String[] tiltes = new String[]{
                "ضعى خطة مستقبلية لطعامكِ ",
                "\tقسمى مواعيد الوجبات الى خمس مرات",
                " زيادة إستهلاك الخضروات والفاكهة",
                "الإبتعاد عن الإغراءات",
                "\tابتعدى عن الصلصة",
                "لا تكثرى من تناول زبدة الفول السوداني",
                "\tتناولى كثيراً الأطعمة ذات الألياف",
                " إبتعدى عن الأطعمة الضارة عن بيتكِ",
                "تناولى غذاءاً حقيقياً",
                "لا تأكلي دون الشعور بالجوع ",
                "\tراقبى كمية السعرات الحرارية",
                "واظبى على ممارسة التمارين",
                ""
        };
        String[] descriptions = new String[]{
                "ضعى خطة لغذائك فى بداية يومكِ أو فى الإسبوع حتى لا تتناولى غذاء يزيد عن حاجتكِ عندما تشعرين بالجوع , فهذا سيساعدكِ على مقاومة الرغبة فى تناول الوجبات السريعة أو المعجنات خلال فترة الاستراحة فى عملكِ مثلاً.",
                " تناولى 3 وجبات صحية تتخللها وجبتان خفيفتان يومياً , أو تناولى الطعام كل ثلاث ساعات فقد أكدت الدراسات أن الأشخاص الذين تناولوا الطعام أكثر من ثلاث مرات يومياً أنخفض مؤشر كثافة الجسم لديهم ومحيط منطقة الخصر ووجباتهم تحتوي على كميات جيدة من الألياف وكميات قليلة من الدهون , كما إنهم امتنعوا عن شرب المشروبات الغازية .",
                "أحرصي على أن يحتوى نصف وجبة الطعام على خضروات وفاكهة , ويجب أن يحتوى نصف طعام الإفطار على الفاكهة , وأن يكون نصف مكونات وجبتى الغذاء والعشاء من الخضروات .",
                "إبتعدي عن الإغراءات وواظبى على تناول التغذية الصحية دون غيرها\n",
                " إحذرى من السعرات المختفية فى الصلصات التجارية , إستخدمى صلصة الطماطم الطبيعية بدلاً من الكاتشاب لوضعها فى الباستا , وإستخدمى مسحوق الحمص أو المستردة فى الساندويتشات بدلاً من المايونيز وأعدى صلصة السلطة بنفسكِ من التوابل وزيت الزيتون والخل.",
                "يعشق الكثير زبدة الفول السوداني واللوز لأنها تمدهم بالبروتين والدهون الصحية والألياف , ولكن من المهم ان تعرفى أن القدر اليومى منها يجب ألا يتجاوز ملعقتى شاى , وما زاد على ذلك يؤدى إلى إدخال سعرات حرارية زائدة للجسم . ",
                "يوجد إرتباط كبير بين الألياف وإنقاص الوزن , فالألياف تمر خلال الجهاز الهضمى دون أن يتم هضمها لذلكِ يتعين علي الجسم العمل بجهد أكثر ولفترة أطول لدفعها خارج الجسم وهذا من شأنه تنشيط عملية الأيض ومنحكِ الشعور بالشبع لفترة طويلة لذا إحرصي على تناول 25 جراماً من الألياف يومياً , والألياف تجدينها فى البقوليات والحبوب الكاملة والفواكة والخضروات .",
                " لا تجلبى الأطعمة الضارة إلي بيتكِ فمن السهل عليكِ الفوز بالمعركة مع هذه الأطعمة فى محلات التغذية لا على طاولة العشاء .",
                "كلما زاد إستهلاككِ للأطعمة الجاهزة المعبأة قل مستوي رضائكِ عن غذائكِ , واذا شعرتِ بالجوع قبل موعد الوجبة من الممكن تناول حبة تفاح ستشعركِ بالشبع .",
                " عليكِ التأكد من إذا كنتِ حقاً جائعة قبل ان تتناولى وجبة الغداء أو العشاء .",
                "قومى بمراقبة كمية السعرات الحرارية التى تتناوليها على مدار الاسبوع ولو لمرة واحدة لمعرفة ما هى المشكلة فربما كانت زيادة الوزن بسبب تناول كميات كبيرة من الأغذية على مدار الأسبوع .",
                " المواظبة على ممارسة التمارين اليومية السهلة التى ستجعلكِ تتجنبين زيادة الوزن بل ستساعدكِ فى إنقاص المزيد من وزنكِ يومياً .\n",
                ""
        };
        // Each id must exist in activity_conseil. A missing one makes findViewById return null,
        // and the later setText or setTypeface call fails.
        final TextView title1 = (TextView) findViewById(R.id.title_1);
        final TextView title2 = (TextView) findViewById(R.id.title_2);
        final TextView title3 = (TextView) findViewById(R.id.title_3);
        final TextView title4 = (TextView) findViewById(R.id.title_4);
        final TextView title5 = (TextView) findViewById(R.id.title_5);
        final TextView title6 = (TextView) findViewById(R.id.title_6);
        final TextView title7 = (TextView) findViewById(R.id.title_7);
        final TextView title8 = (TextView) findViewById(R.id.title_8);
        final TextView title9 = (TextView) findViewById(R.id.title_9);
        final TextView title10 = (TextView) findViewById(R.id.title_10);
        final TextView title11 = (TextView) findViewById(R.id.title_11);
        final TextView title12 = (TextView) findViewById(R.id.title_12);

        // Index i goes to title_(i+1). For example, tiltes[0] goes to title_1 and tiltes[11] goes
        // to title_12.
        title1.setText(tiltes[0]);
        title2.setText(tiltes[1]);
        title3.setText(tiltes[2]);
        title4.setText(tiltes[3]);
        title5.setText(tiltes[4]);
        title6.setText(tiltes[5]);
        title7.setText(tiltes[6]);
        title8.setText(tiltes[7]);
        title9.setText(tiltes[8]);
        title10.setText(tiltes[9]);
        title11.setText(tiltes[10]);
        title12.setText(tiltes[11]);
        title1.setTypeface(myTypeface);
        title2.setTypeface(myTypeface);
        title3.setTypeface(myTypeface);
        title4.setTypeface(myTypeface);
        title5.setTypeface(myTypeface);
        title6.setTypeface(myTypeface);
        title1.setTypeface(myTypeface);
        title7.setTypeface(myTypeface);
        title8.setTypeface(myTypeface);
        title9.setTypeface(myTypeface);
        title10.setTypeface(myTypeface);
        title11.setTypeface(myTypeface);
        title12.setTypeface(myTypeface);

        // Description views follow the same numbering as the title views, so desc(i+1) sits with
        // title_(i+1).
        final TextView desc1 = (TextView) findViewById(R.id.desc1);
        final TextView desc2 = (TextView) findViewById(R.id.desc2);
        final TextView desc3 = (TextView) findViewById(R.id.desc3);
        final TextView desc4 = (TextView) findViewById(R.id.desc4);
        final TextView desc5 = (TextView) findViewById(R.id.desc5);
        final TextView desc6 = (TextView) findViewById(R.id.desc6);
        final TextView desc7 = (TextView) findViewById(R.id.desc7);
        final TextView desc8 = (TextView) findViewById(R.id.desc8);
        final TextView desc9 = (TextView) findViewById(R.id.desc9);
        final TextView desc10 = (TextView) findViewById(R.id.desc10);
        final TextView desc11 = (TextView) findViewById(R.id.desc11);
        final TextView desc12 = (TextView) findViewById(R.id.desc12);
        desc1.setTypeface(myTypeface);
        desc2.setTypeface(myTypeface);
        desc3.setTypeface(myTypeface);
        desc4.setTypeface(myTypeface);
        desc5.setTypeface(myTypeface);
        desc6.setTypeface(myTypeface);
        desc7.setTypeface(myTypeface);
        desc8.setTypeface(myTypeface);
        desc9.setTypeface(myTypeface);
        desc10.setTypeface(myTypeface);
        desc11.setTypeface(myTypeface);
        desc12.setTypeface(myTypeface);

        // Same mapping as the titles: descriptions[0] goes to desc1 and descriptions[11] goes to
        // desc12.
        desc1.setText(descriptions[0]);
        desc2.setText(descriptions[1]);
        desc3.setText(descriptions[2]);
        desc4.setText(descriptions[3]);
        desc5.setText(descriptions[4]);
        desc6.setText(descriptions[5]);
        desc7.setText(descriptions[6]);
        desc8.setText(descriptions[7]);
        desc9.setText(descriptions[8]);
        desc10.setText(descriptions[9]);
        desc11.setText(descriptions[10]);
        desc12.setText(descriptions[11]);

        // The header image is set as the view's background rather than its source.
        ImageView img1 = (ImageView) findViewById(R.id.img1);
        img1.setBackgroundResource(R.drawable.img_title);
        // The banner starts loading right away with a default request. Pause, resume and destroy
        // are forwarded to it in the lifecycle methods below.
        adView = (AdView) findViewById(
                R.id.adView); AdRequest adRequest = new AdRequest.Builder()
                .build(); adView.loadAd(adRequest);

        // Bound to this activity. Its ad unit id comes from a string resource.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // The listener is attached after loadAd is called. When loading completes, onAdLoaded
        // calls showInterstitialAd, which checks canShowAd at that moment rather than when the
        // request was made.
        interstitialAd.loadAd(new AdRequest.Builder().build()); interstitialAd.setAdListener(new AdListener() {
            // Show the interstitial when the listener callback fires
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }
        });
    }

    @Override
    protected void onStop() {
        // Stopping also blocks the interstitial, covering cases where the screen is hidden without
        // going through onPause.
        canShowAd = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        canShowAd = false;
        // Guards against onCreate having failed before adView was assigned.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pausing blocks any later interstitial display and pauses the banner's activity.
        canShowAd = false;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        // Only the banner is resumed. canShowAd stays false, so the interstitial remains blocked.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
