package com.ibm.de.zvsequickreference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Each menu row shows its entry's title and icon, read from their resource ids where the entry
 * was built from ids.
 */
public class SidePanelViewArrayAdapter extends ArrayAdapter<SidePanelItemView> {
	private Context context;
	private final ArrayList<SidePanelItemView> values;

	public SidePanelViewArrayAdapter(Context context, int textViewResourceId, ArrayList<SidePanelItemView> values) {
		super(context, textViewResourceId, values);
		this.values = values;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // 1. Create inflater 
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 2. Get rowView from inflater
        View rowView = inflater.inflate(R.layout.ns_menu_row_counter, parent, false);

        // 3. Get the title view and set its text
        TextView titleView = (TextView) rowView.findViewById(R.id.menurow_title);
        // A new row is inflated on every call, and convertView is never reused.
        SidePanelItemView menuRow = values.get(position);
		
        titleView.setText(menuRow.titleId != 0 ? context.getString(menuRow.titleId) : menuRow.title);

        // 4. Set the icon
        ImageView iconView = (ImageView) rowView.findViewById(R.id.menurow_icon);
        
        iconView.setImageDrawable(menuRow.iconId != 0 ? context.getResources().getDrawable(menuRow.iconId) : menuRow.icon);

		// 5. return rowView
        
        return rowView;
	}
}
