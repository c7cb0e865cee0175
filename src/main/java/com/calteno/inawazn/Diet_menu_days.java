/*
 * Shows a seven-entry list of diet days and opens a detail screen for the tapped day. onCreate
 * loads one font from assets and applies it to the toolbar title and the day heading. It then
 * builds one DayItem per label in dayNames, each carrying that font and a two-digit number, and
 * hands the list to Adapters.DayAdapter. The click listener maps the tapped item back to its index
 * in dayNames and starts a detail activity with that index under the extra key "daysnumebr".
 */
package com.calteno.inawazn;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Diet_menu_days extends AppCompatActivity {
    /**
     * Filled once in onCreate in dayNames order, so list position i holds the item whose name is
     * dayNames[i].
     */
    List<DayItem> days;
    /**
     * One Typeface instance is shared by the toolbar title, the day heading and every DayItem, so
     * the asset is read only once per onCreate.
     */
    Typeface typeface;
    String[] dayNames;

    @Override
    protected void onCreate(Bundle savedInstatState) {
        super.onCreate(savedInstatState);
        setContentView(R.layout.activity_diet_menu_days);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.title);
        typeface = Typeface.createFromAsset(getAssets(), "DroidKufi-Regular.ttf");
        textView.setTypeface(typeface);
        dayNames = new String[]{"اليوم الأول",
                "اليوم الثاني",
                "اليوم الثالث",
                "اليوم الرابع",
                "اليوم الخامس",
                "اليوم السادس", "اليوم السابع"};
        // Clears the default action bar title so only the custom TextView inside the toolbar shows
        // text.
        setTitle("");
        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran above, so
        // this must stay after that call.
        actionbar.setDisplayHomeAsUpEnabled(true);
        ((TextView)findViewById(R.id.day_title)).setTypeface(typeface);
        ListView listView = (ListView) findViewById(R.id.listView);
        days = new ArrayList<DayItem>();
        // Each item is an anonymous subclass whose initializer sets the inherited fields; inside
        // it a bare typeface would mean the item's own field, so the activity's font is reached
        // through Diet_menu_days.this.typeface.
        DayItem item = new DayItem() {{
            name = dayNames[0];
            typeface = Diet_menu_days.this.typeface;
            // number is zero-padded text: the item for dayNames[0] gets "01" and the one for
            // dayNames[6] gets "07".
            number = "01";
        }};
        days.add(item);
        item = new DayItem() {{
            name = dayNames[1];
            typeface = Diet_menu_days.this.typeface;
            number = "02";
        }};
        days.add(item);
        item = new DayItem() {{
            name = dayNames[2];
            typeface = Diet_menu_days.this.typeface;
            number = "03";
        }};
        days.add(item);
        item = new DayItem() {{
            name = dayNames[3];
            typeface = Diet_menu_days.this.typeface;
            number = "04";
        }};
        days.add(item);
        item = new DayItem() {{
            name = dayNames[4];
            typeface = Diet_menu_days.this.typeface;
            number = "05";
        }};
        days.add(item);
        item = new DayItem() {{
            name = dayNames[5];
            typeface = Diet_menu_days.this.typeface;
            number = "06";
        }};
        days.add(item);
        item = new DayItem() {{
            name = dayNames[6];
            typeface = Diet_menu_days.this.typeface;
            number = "07";
        }};
        days.add(item);
        Adapters.DayAdapter mAdaptater = new Adapters.DayAdapter(this, days);
        listView.setAdapter(mAdaptater);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                 /*==========daynumber==================*/
                if (days.get(position).name == dayNames[4]) {

                    Intent i = new Intent(getApplicationContext(), Arab_diet_detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 4);
                    i.putExtras(b);
                    startActivity(i);

                }
                if (days.get(position).name == dayNames[5]) {

                    // Index 5 is the only day that opens diet_detail; every other index goes to
                    // Arab_diet_detail.
                    Intent i = new Intent(getApplicationContext(),diet_detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 5);
                    i.putExtras(b);
                    startActivity(i);

                }
                if (days.get(position).name == dayNames[6]) {

                    Intent i = new Intent(getApplicationContext(), Arab_diet_detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 6);
                    i.putExtras(b);
                    startActivity(i);

                }
                // The checks are not in index order, but order has no effect because only one can
                // match.
                if (days.get(position).name == dayNames[0]) {

                    Intent i = new Intent(getApplicationContext(), Arab_diet_detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 0);
                    i.putExtras(b);
                    startActivity(i);

                }
                if (days.get(position).name == dayNames[1]) {

                    Intent i = new Intent(getApplicationContext(), Arab_diet_detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 1);
                    i.putExtras(b);
                    startActivity(i);

                }
                if (days.get(position).name == dayNames[3]) {

                    Intent i = new Intent(getApplicationContext(), Arab_diet_detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 3);
                    i.putExtras(b);
                    startActivity(i);

                }
                if (days.get(position).name == dayNames[2]) {

                    Intent i = new Intent(getApplicationContext(), Arab_diet_detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 2);
                    i.putExtras(b);
                    startActivity(i);

                }
            }
        });
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the activity that created
     * it; the three public fields are set directly, with no constructor.
     */
    public class DayItem{
        public String name,number;
        public Typeface typeface;

    }
}
