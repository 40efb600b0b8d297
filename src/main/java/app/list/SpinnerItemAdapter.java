/*
 * Supplies NamedItem objects to a spinner and shows each item's getName() in both the closed
 * spinner and its drop-down. ArrayAdapter inflates or recycles each row from the given resource,
 * and the text is then overwritten. The resource's root must therefore be a TextView, or the cast
 * fails.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fuelmodel.NamedItem;

import java.util.List;

public class SpinnerItemAdapter extends ArrayAdapter<NamedItem> {

    private List<NamedItem> items;

    public SpinnerItemAdapter(Context context, int resource, List<NamedItem> objects) {
        super(context, resource, objects);
        // getItem and getCount read this field, so the spinner's size and contents follow this
        // list.
        items = objects;
    }

    @Override
    public NamedItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)super.getDropDownView(position, convertView, parent);
        // The superclass fills the text from the item's toString(), and this line replaces it with
        // the name.
        view.setText(items.get(position).getName());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)super.getView(position, convertView, parent);
        view.setText(items.get(position).getName());
        return view;
    }
}
