/*
 * Opens the advice list before each test. It checks that the 14 rows show their titles in
 * adviceTitles order and that clicking a row starts Advice_Detail with that row's index in
 * daysnumebr. It then opens row 1 and reads its title and text.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The advice list and the advice it opens. */
@RunWith(RobolectricTestRunner.class)
public class AdviceTest {
    conseil_Activity list;
    ListView rows;

    @Before
    public void openList() throws Exception {
        list = Screens.open(conseil_Activity.class);
        rows = (ListView) list.findViewById(R.id.listView);
    }

    @Test
    public void fourteenTitlesEachOpenTheirAdvice() {
        assertEquals(14, rows.getAdapter().getCount());
        for (int position = 0; position < 14; position++) {
            View row = rows.getAdapter().getView(position, null, rows);
            String title = ((TextView) row.findViewById(R.id.advice_title)).getText().toString();
            // indexOf gives -1 for a title missing from adviceTitles and the first match for a
            // duplicate, so the next assertion fails in either case.
            int index = Arrays.asList(list.adviceTitles).indexOf(title);
            assertEquals(position, index);
            // clickRow performs the item click and returns the intent the list started, taken from
            // the screen's queue of started activities.
            Intent opened = Screens.clickRow(list, rows, position);
            assertEquals(Advice_Detail.class.getName(), opened.getComponent().getClassName());
            assertEquals(index, opened.getExtras().getInt("daysnumebr"));
        }
    }

    @Test
    public void adviceShowsItsTitleAndText() throws Exception {
        // Row 1 is the second advice; its intent is opened as the system would open it, carrying
        // daysnumebr 1.
        Advice_Detail advice = Screens.open(Screens.clickRow(list, rows, 1));
        assertEquals("Eat Eggs For Breakfast", advice.getTitle().toString());
        String text = ((TextView) advice.findViewById(R.id.txt_advice)).getText().toString();
        assertTrue(text.startsWith("Eating whole eggs"));
    }
}
