/*
 * Holds the adapter for the diet week list, which fills each item_day row with the day's number
 * and name and sets both in the typeface that the day item carries.
 */
package com.calteno.inawazn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class Adapters {

    /**
     * Rows of the diet week: each day's number and name, in the day's typeface.
     */
    public static class DayAdapter extends ArrayAdapter<Diet_menu_days.DayItem> {

        public DayAdapter(Context context, List<Diet_menu_days.DayItem> days) {
            super(context, R.layout.item_day, days);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; only a missing one is inflated from item_day, unattached,
            // because the list adds it to parent itself.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_day, parent, false);
            Diet_menu_days.DayItem day = getItem(position);
            TextView number = (TextView) row.findViewById(R.id.day_number);
            TextView name = (TextView) row.findViewById(R.id.day_name);
            // Text and typeface are set for both views on every call, so a reused row takes all of
            // its look from the current day and none from the day it showed before.
            number.setText(day.number);
            number.setTypeface(day.typeface);
            name.setText(day.name);
            name.setTypeface(day.typeface);
            return row;
        }
    }
}
