/*
 * Opens the diet week list and checks its seven rows, including that a click on each starts a day
 * screen with the row index in daysnumebr. It then opens the third and sixth days and reads their
 * titles and meal texts.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The diet week and the two day screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DietTest {
    Diet_menu_days week;
    ListView days;

    @Before
    public void openWeek() throws Exception {
        week = Screens.open(Diet_menu_days.class);
        days = (ListView) week.findViewById(R.id.listView);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void sevenDaysEachOpenedWithItsIndex() {
        assertEquals(7, days.getAdapter().getCount());
        // Position 6, the last row, shows its number as "07": one-based and two digits.
        TextView number = (TextView) days.getAdapter().getView(6, null, days).findViewById(R.id.day_number);
        assertEquals("07", number.getText().toString());
        for (int day = 0; day < 7; day++) {
            Intent opened = Screens.clickRow(week, days, day);
            // Only index 5, the sixth day, goes to diet_detail; the other six rows go to
            // Arab_diet_detail.
            Class<?> expected = day == 5 ? diet_detail.class : Arab_diet_detail.class;
            assertEquals(expected.getName(), opened.getComponent().getClassName());
            assertEquals(day, opened.getExtras().getInt("daysnumebr"));
        }
    }

    @Test
    public void arabDietDayShowsItsTitleBreakfastAndMeals() throws Exception {
        // Index 2 is the third day, which matches the title checked next.
        Arab_diet_detail detail = Screens.open(Screens.clickRow(week, days, 2));
        assertEquals("اليوم الثالث", detail.getTitle());
        assertTrue(text(detail, R.id.txt2).contains("2 بيضة مسلوقة + حبة خيار"));
        assertTrue(text(detail, R.id.txt4).startsWith("قطعة مقدار 80 جرام"));
        assertTrue(text(detail, R.id.txt6).startsWith("لحم مفروم"));
    }

    @Test
    public void sixthDayShowsItsLabelAndMeals() throws Exception {
        diet_detail detail = Screens.open(Screens.clickRow(week, days, 5));
        // diet_detail shows its day label in a title view inside the layout, which is why this is
        // not read from getTitle.
        assertEquals("JOUR 6", text(detail, R.id.title));
        assertTrue(text(detail, R.id.ingridient_petit).contains("Smoothie"));
        assertTrue(text(detail, R.id.ingridient_dejeuner).contains("avocat + 10 crevettes"));
        assertTrue(text(detail, R.id.ingridient_dinner).contains("Soupe de courgettes froide"));
    }
}
