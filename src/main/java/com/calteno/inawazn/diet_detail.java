/*
 * Shows one day of a seven-day meal plan. onCreate reads a day index from the launching Intent and
 * uses it to pick the toolbar title and the breakfast, lunch and dinner HTML strings from parallel
 * arrays, which it renders through Html.fromHtml. It also loads a banner ad and an interstitial
 * ad. The interstitial is shown from its load callback only while adEnabled is still true, and
 * back, pause, stop and destroy all clear that flag. The banner is paused, resumed and destroyed
 * along with the activity.
 */
package com.calteno.inawazn;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class diet_detail extends AppCompatActivity {

    /**
     * Titles use the same day index as the meal arrays. This array is read first and has seven
     * entries, so 0 to 6 are the only day values onCreate can handle.
     */
    String[] dayLabels = new String[]{"JOUR 1", "JOUR 2", "JOUR 3", "JOUR 4", "JOUR 5", "JOUR 6", "JOUR 7"};

    /**
     * Each entry is an HTML fragment. Html.fromHtml turns &#8226; into a bullet and <br> into a
     * line break, so every item must keep its trailing <br> to stay on its own line.
     */
    String[] breakfastTexts = new String[]{
            // ===== Jour 1 =====
            "&#8226; Thé vert (non sucré) <br>" +
                    "&#8226; Salade de fruits frais (1 barquette de framboises + 1 pêche + ½ pomme) <br>" +
                    "&#8226; 1 fromage blanc nature <br>",

            // ===== Jour 2 =====
            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; Milk-shake (1 yaourt au soja + ½ verre de lait d’amandes + 1 banane + 3 abricots)  <br>" +
                    "&#8226; 5 amandes  <br>",

            // ===== Jour 3 =====
            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; 1 œuf coque n 2 galettes de riz soufflé  <br>" +
                    "&#8226; 1 pomme râpée à la cannelle  <br>",

            // ===== Jour 4 =====
            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; 1 fromage blanc nature + quelques fraises  <br>",

            // ===== Jour 5 =====
            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; Salade de fruits rouges  <br>" +
                    "&#8226; 2 tranches de pain aux noix ou aux céréales avec une noisette de beurre  <br>",

            // ===== Jour 6 =====
            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; Smoothie\u2005: 1 banane + 1 jus d’orange + 1 pêche + 1 pamplemousse  <br>" +
                    "&#8226; 3 noix  <br>",

            // ===== Jour 7 =====
            "&#8226; Thé vert (non sucré)  <br>" +
                    "&#8226; 2 oranges pressées  <br>" +
                    "&#8226; 1 fromage blanc + 1 c. à c. de miel + 5 amande  <br>"
    };

    /**
     * This array has eight entries, the last one empty, while the others have seven. The extra
     * entry is never reached, because dayLabels[7] throws before these arrays are read.
     */
    String[] lunchTexts = new String[]{
            // ===== Jour 1 =====
            "&#8226; 100 g de crevettes ou 6 huîtres  <br>" +
                    "&#8226; Papillote de cabillaud (coriandre, ciboulette, basilic) + citron + trait d’huile d’olive  <br>" +
                    "&#8226; Haricots verts vapeur  <br>" +
                    "&#8226; 1 pamplemousse <br>",

            // ===== Jour 2 =====
            "&#8226; Radis + fromage blanc à la ciboulette  <br>" +
                    "&#8226; 4-5 c. à s. de pâtes + sauce au thon (150 g de thon au naturel  <br>" +
                    "&#8226; 2 tomates pelées cuites+ ail + herbes  <br>" +
                    "&#8226; 1 pêche  <br>",

            // ===== Jour 3 =====
            "&#8226; Carottes vapeur (froides avec citron, coriandre et cumin)  <br>" +
                    "&#8226; 1 pavé de saumon grillé + citron 2 petites tranches de pain aux noix + fromage de chèvre frais  <br>",

            // ===== Jour 4 =====
            "&#8226; Fenouil cru en salade + 1 c. à c. d’huile d’olive + citron + cumin  <br>" +
                    "&#8226; 1 escalope de veau grillée + courgettes sautées au basilic  <br>" +
                    "&#8226; 2 abricots  <br>",

            // ===== Jour 5 =====
            "&#8226; Assiette italienne\u2005: 2 tranches de jambon de Parme dégraissé + tomates-cerises + roquette n 1 fromage blanc à 3 %  <br>" +
                    "&#8226; ½ melon  <br>",

            // ===== Jour 6 =====
            "&#8226; ½ avocat + 10 crevettes + pamplemousse et coriandre  <br>" +
                    "&#8226; 1 brochette de poulet grillé  <br>" +
                    "&#8226; Caviar d’aubergine\u2005: 1 aubergine grillée + fromage blanc à 0 % + épices  <br>" +
                    "&#8226; Ramequin de fruits rouges  <br>",

            // ===== Jour 7 =====
            "&#8226; Crudités (concombre, fenouil, tomates…) + 1 œuf dur + 1 tranche de saumon fumé + fromage blanc à 0 % avec citron et aneth  <br>" +
                    "&#8226; 1 tranche de pain aux céréales  <br>" +
                    "&#8226; 1 brugnon  <br>",

            ""  // Jour 8 vide
    };

    /**
     * The last day has an extra tip line. Its escaped \" sequences show as plain quotation marks
     * in the displayed text.
     */
    String[] dinnerTexts = new String[]{
            // ===== Jour 1 =====
            "&#8226; Asperges (1 c. à c. d’huile d’olive)  <br>" +
                    "&#8226; Omelette (2 œufs + 1 tomate) + courgette vapeur au basilic  <br>" +
                    "&#8226; 1 yaourt soja + cerises cuites avec ¼ de gousse de vanille  <br>",

            // ===== Jour 2 =====
            "&#8226; Soupe\u2005: haricots blancs + tomate + oignon + courgette + paprika + basilic + 1 c. à s. d’huile d’olive  <br>" +
                    "&#8226; Compote de rhubarbe (avec du sirop d’agave ou de la stévia )  <br>",

            // ===== Jour 3 =====
            "&#8226; 1 gaspacho + dés de tomates, concombre et poivrons  <br>" +
                    "&#8226; 130 g de filet mignon de porc en cocotte avec oignons et thym  <br>" +
                    "&#8226; Salade verte (1 c. à c. d’huile d’olive  <br>" +
                    "&#8226; 1 yaourt nature au soja  <br>",

            // ===== Jour 4 =====
            "&#8226; Crevettes grillées  <br>" +
                    "&#8226; Un bol de quinoa cuit à l’eau avec sauce tomate maison (2 tomates + basilic + ½ oignon + ail + 1 c. à c. d’huile d’olive)  <br>" +
                    "&#8226; 1 tranche de pastèque  <br>",

            // ===== Jour 5 =====
            "&#8226; 4 sardines grillées  <br>" +
                    "&#8226; Salade de mâche et pourpier + huile de colza  <br>" +
                    "&#8226; Faisselle à 0 % + compote de pêche abricot (sans sucre) + menthe fraîche ciselée  <br>",

            // ===== Jour 6 =====
            "&#8226; Soupe de courgettes froide + fenouil + menthe fraîche  <br>" +
                    "&#8226; 2 tomates farcies au quinoa, pignons de pin et dés de chèvre rais  <br>" +
                    "&#8226; Ramequin de framboises  <br>",

            // ===== Jour 7 =====
            "&#8226; Salade de haricots verts + tomate + échalote (1 c. à c. d’huile d’olive)  <br>" +
                    "&#8226; Dés de cabillaud marinés au citron vert + 2 c. à s. de lait de coco + gingembre frais râpé  <br>" +
                    "&#8226; 1 abricot  <br>" +
                    "&#8226; En été, il faut profiter des fruits frais et de saison\u2005! À intégrer dans nos menus \" antigonflette \".  <br>"
    };

    /**
     * Gates showInterstitial. It starts true and is only ever set to false, so after a back press,
     * pause or stop, no interstitial is shown for the rest of this activity instance, even after
     * onResume.
     */
    boolean adEnabled = true;
    private AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Both conditions must hold: the ad has finished loading and the user has not left. Its one
     * caller here is the listener's onAdLoaded, so it runs right after a load completes.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded() && adEnabled) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared before super finishes the activity, so a load that completes during
        // or after the exit finds it false.
        adEnabled = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide toolbar, the three ingredient views, text and adView.
        // findViewById returns null for a missing id, and the setTypeface calls below would then
        // throw.
        setContentView(R.layout.content_diet_detail_ads);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The font asset is applied to the three meal views, the text view and the toolbar title.
        Typeface arabicfont = Typeface.createFromAsset(getAssets(), "DroidKufi-Regular.ttf");
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView petit = (TextView) findViewById(R.id.ingridient_petit);
        TextView dejeuner = (TextView) findViewById(R.id.ingridient_dejeuner);
        TextView dinner = (TextView) findViewById(R.id.ingridient_dinner);

        petit.setTypeface(arabicfont);
        dejeuner.setTypeface(arabicfont);
        dinner.setTypeface(arabicfont);
        ((TextView) findViewById(R.id.text)).setTypeface(arabicfont);

        // getExtras() is null when the Intent carries no extras, and this line then throws. If
        // extras exist but lack this exact key, spelling included, getInt returns 0 and day one is
        // shown. For example, an extra of 2 shows "JOUR 3" with the third entry of each meal
        // array.
        int day = getIntent().getExtras().getInt("daysnumebr");

        TextView title = (TextView) toolbar.findViewById(R.id.title);
        // The index is first used here: 7, or any negative value, throws before any meal text is
        // set.
        title.setText(dayLabels[day]);
        title.setTypeface(arabicfont);

        // The three arrays are indexed in step, so entry n of each must describe the same day.
        petit.setText(Html.fromHtml(breakfastTexts[day]));
        dejeuner.setText(Html.fromHtml(lunchTexts[day]));
        dinner.setText(Html.fromHtml(dinnerTexts[day]));

        // Banner ad
        adView = (AdView) findViewById(R.id.adView);
        // An empty builder gives a default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Interstitial ad
        interstitialAd = new InterstitialAd(this);
        // The unit id comes from string resources, so the placement can change without code
        // changes.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Showing straight from onAdLoaded makes the interstitial appear as soon as it is ready,
        // unless adEnabled was already cleared.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first so a late load callback cannot show an interstitial for a
        // destroyed activity. adView stays null if onCreate never reached its assignment, hence
        // the check.
        adEnabled = false;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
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
        // Clearing the flag here also covers leaving through Home or by opening another activity,
        // where onBackPressed never runs.
        adEnabled = false;
        super.onStop();
    }
}
