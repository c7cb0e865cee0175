/*
 * Shows a fixed list of fourteen weight-loss tips and, when one is tapped, opens Advice_Detail
 * with that tip's index under the extra key daysnumebr. onCreate builds one AdviceItem per entry
 * of adviceTitles, in array order and with the same arrow icon, and hands the list to
 * AdviceAdapter. The click listener reads the tapped row's title and compares it by reference
 * against each array entry; because item p was given adviceTitles[p], only the branch for index p
 * fires, so the extra equals the list position.
 */
package com.calteno.inawazn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import adapter.AdviceAdapter;

import java.util.ArrayList;
import java.util.List;

public class conseil_Activity extends AppCompatActivity {

    /**
     * Filled once in onCreate; the click listener reads titles back from it by position, so its
     * order must follow adviceTitles.
     */
    List<AdviceItem> adviceItems;
/*
titles of the advice list
 */

    String[] adviceTitles = {
            "Drink Water, Especially Before Meals",
            "Eat Eggs For Breakfast",
            "Drink Coffee (Preferably Black)",
            "Drink Green Tea",
            "Cook With Coconut Oil",
            "Take a Glucomannan Supplement",
            "Cut Back on Added Sugar",
            "Eat Less Refined Carbs",
            "Go on a Low Carb Diet",
            " Use Smaller Plates",
            "Exercise Portion Control or Count Calories",
            "Eat Spicy Foods",
            "Do Aerobic Exercise",
            " Eat More Fiber"
    };

    /*
    One row of the list: title and icon resource
     */
    public class AdviceItem {
        /**
         * Assigned in each anonymous subclass's initialiser to the very String object from
         * adviceTitles, which the reference comparison in the click handler depends on.
         */
        public String title;
        public int iconRes;
    }

    /**
     * adviceItems must be built before the adapter and the click listener are set, since both read
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conseil_);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Non-null here because the toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView listView = (ListView) findViewById(R.id.listView);
        // A fresh list on each onCreate, so a recreated activity starts from fourteen items again
        // instead of appending more.
        adviceItems = new ArrayList<>();
        // Each item is an anonymous subclass whose initialiser block assigns the inherited fields;
        // being an inner class, each also keeps a reference to this activity.
        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[0];
                iconRes = R.drawable.next;
            }
        });
        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[1];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[2];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[3];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[4];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[5];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[6];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[7];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[8];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[9];
                iconRes = R.drawable.next;
            }
        });

        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[10];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[11];
                iconRes = R.drawable.next;
            }
        });


        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[12];
                iconRes = R.drawable.next;
            }
        });


        // Index 13 is the last valid one; a higher index would throw
        // ArrayIndexOutOfBoundsException while the list is built.
        adviceItems.add(new AdviceItem() {
            {
                title = adviceTitles[13];
                iconRes = R.drawable.next;
            }
        });
/*
set the adapter and open the matching advice detail when an item is clicked
 */
        AdviceAdapter adapter = new AdviceAdapter(this, adviceItems);
        // The adapter gets the same list instance the listener reads titles from.
        listView.setAdapter(adapter);

        // position is used directly as an index into adviceItems.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                // == compares references, not text; it matches because the item's title field
                // holds the same array element, whereas a title built or copied at runtime with
                // equal text would match no branch.
                if (adviceItems.get(position).title == adviceTitles[12]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    // Advice_Detail sees this value only under the exact key daysnumebr; here it
                    // carries the tip index 12.
                    b.putInt("daysnumebr", 12);
                    intent.putExtras(b);
                    // No return follows, so the remaining comparisons still run after the activity
                    // is started; they are simply false.
                    startActivity(intent);
                }

                // Every branch repeats the same intent construction, differing only in the
                // compared index and the extra it sends.
                if (adviceItems.get(position).title == adviceTitles[11]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 11);
                    intent.putExtras(b);
                    startActivity(intent);
                }


                if (adviceItems.get(position).title == adviceTitles[10]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 10);
                    intent.putExtras(b);
                    startActivity(intent);
                }


                // The branches are out of index order (12, 11, 10, then 4 onward); order does not
                // matter because the fourteen titles are distinct, so at most one comparison is
                // true.
                if (adviceItems.get(position).title == adviceTitles[4]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 4);
                    intent.putExtras(b);
                    startActivity(intent);
                }

                if (adviceItems.get(position).title == adviceTitles[5]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 5);
                    intent.putExtras(b);
                    startActivity(intent);
                }


                if (adviceItems.get(position).title == adviceTitles[6]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 6);
                    intent.putExtras(b);
                    startActivity(intent);
                }

                if (adviceItems.get(position).title == adviceTitles[7]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 7);
                    intent.putExtras(b);
                    startActivity(intent);
                }

                if (adviceItems.get(position).title == adviceTitles[8]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 8);
                    intent.putExtras(b);
                    startActivity(intent);
                }


                if (adviceItems.get(position).title == adviceTitles[9]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 9);
                    intent.putExtras(b);
                    startActivity(intent);
                }

                // Index 0 sends the extra 0, which is also the default Bundle.getInt returns for a
                // missing key, so by value alone it cannot be told apart from an absent extra.
                if (adviceItems.get(position).title == adviceTitles[0]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 0);
                    intent.putExtras(b);
                    startActivity(intent);
                }

                if (adviceItems.get(position).title == adviceTitles[1]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 1);
                    intent.putExtras(b);
                    startActivity(intent);
                }


                if (adviceItems.get(position).title == adviceTitles[3]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 3);
                    intent.putExtras(b);
                    startActivity(intent);
                }


                // If two titles had identical literal text, Java would intern them to one object,
                // both comparisons would match and two detail screens would start.
                if (adviceItems.get(position).title == adviceTitles[13]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 13);
                    intent.putExtras(b);
                    startActivity(intent);
                }


                // Index 2 is checked last; its place in the chain does not change the outcome,
                // since only one branch can be true.
                if (adviceItems.get(position).title == adviceTitles[2]) {
                    Intent intent = new Intent(conseil_Activity.this.getApplicationContext(), Advice_Detail.class);
                    Bundle b = new Bundle();
                    b.putInt("daysnumebr", 2);
                    intent.putExtras(b);
                    startActivity(intent);
                }

            }
        });


    }

}
