/*
 * Binds each advice item to a row of the item_advice layout, putting the item's icon resource in
 * the image view and its title in the text view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calteno.inawazn.R;
import com.calteno.inawazn.conseil_Activity;

import java.util.List;

/**
 * Rows of the advice list: each advice's title beside its icon.
 */
public class AdviceAdapter extends ArrayAdapter<conseil_Activity.AdviceItem> {

    public AdviceAdapter(Context context, List<conseil_Activity.AdviceItem> adviceItems) {
        super(context, R.layout.item_advice, adviceItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row the list hands back is reused as is; only when there is none is a new row inflated
        // without attaching it, since the list adds it to parent itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_advice, parent, false);
        // Both views are overwritten on every call, so a reused row keeps no title or icon from
        // the item it showed before.
        conseil_Activity.AdviceItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.advice_icon)).setImageResource(item.iconRes);
        ((TextView) row.findViewById(R.id.advice_title)).setText(item.title);
        return row;
    }
}
