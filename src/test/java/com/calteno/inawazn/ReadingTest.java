/*
 * Opens the tips, the fat-burning foods and the mixture screens, and reads their numbered title
 * and description views by resource name. It checks that each numbered view has text, one known
 * title per screen and one background picture. It also checks that the mixture's fab shows a
 * snackbar with its text.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tips, the fat-burning foods and the belly-fat mixture. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private static String text(Activity screen, String id) {
        // The id is looked up by name, so the loops can build title_1 through title_12 and desc1
        // through desc12 without naming each R field.
        int resId = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
        return ((TextView) screen.findViewById(resId)).getText().toString();
    }

    @Test
    public void twelveTipsWithTitleAndText() throws Exception {
        ConseilActivity tips = Screens.open(ConseilActivity.class);
        for (int i = 1; i <= 12; i++) {
            // trim makes a view whose text is only whitespace fail as well, not just an empty one.
            assertTrue(text(tips, "title_" + i).trim().length() > 0);
            assertTrue(text(tips, "desc" + i).trim().length() > 0);
        }
        assertEquals("واظبى على ممارسة التمارين", text(tips, "title_12"));
        // Compares the resource the background drawable was created from, not its pixels.
        assertEquals(R.drawable.img_title, shadowOf(tips.findViewById(R.id.img1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void elevenFoodsWithTitleTextAndPicture() throws Exception {
        AlimentMinceur foods = Screens.open(AlimentMinceur.class);
        assertEquals("أغذية حارقة للدهون", foods.getTitle());
        for (int i = 1; i <= 11; i++) {
            assertTrue(text(foods, "title_" + i).trim().length() > 0);
            assertTrue(text(foods, "desc" + i).trim().length() > 0);
        }
        assertEquals("الخيار", text(foods, "title_11"));
        assertEquals(R.drawable.slides_cucumbers1,
                shadowOf(foods.findViewById(R.id.img11).getBackground()).getCreatedFromResId());
    }

    @Test
    public void mixtureShowsIngredientsAndMethodAndTheFabASnackbar() throws Exception {
        Khalatats mixture = Screens.open(Khalatats.class);
        assertEquals("اقوى خلطة للتخلص من الكرش", text(mixture, "title_bar"));
        assertTrue(text(mixture, "desc1").contains("كوب كبير من ماء الشرب"));
        assertTrue(text(mixture, "desc2").startsWith("قومي بغلي"));
        mixture.findViewById(R.id.fab).performClick();
        // Idles the looper so the snackbar is in the view tree before the visible texts are dumped
        // and searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.describe(mixture).contains("Replace with your own action"));
    }
}
