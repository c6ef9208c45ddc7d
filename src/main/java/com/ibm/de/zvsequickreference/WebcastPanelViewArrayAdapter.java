/*
 * Renders each webcast item as a list row by inflating row_view_completed_lvc and filling its
 * title and speaker text views from the item at that position; even positions get a light grey
 * background so the rows alternate.
 */
package com.ibm.de.zvsequickreference;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class WebcastPanelViewArrayAdapter extends ArrayAdapter <WebcastPanelItemView> {
	/**
	 * Holds the same list reference handed to super, so the positions getView receives index the
	 * list the adapter counts.
	 */
	private final ArrayList <WebcastPanelItemView> values;
	private Context context;
	
	public WebcastPanelViewArrayAdapter(Context context, int resourceId, 
			ArrayList <WebcastPanelItemView> values) {
		super(context, resourceId, values);
		this.values = values;
		this.context = context;
	}

	@Override
	 public View getView(int position, View convertView, ViewGroup parent){
		Log.v("TEST", "WebcastPanelViewArrayAdapter");
		WebcastPanelItemView item = values.get(position);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		View rowView = inflater.inflate(R.layout.row_view_completed_lvc, parent, false);
		Log.v("TEST", "webcast rowView");
		TextView webcastTitleView = (TextView) rowView.findViewById(R.id.webcastTitle);
		webcastTitleView.setText(item.getLVCTitle());	
					
		TextView webcastSpeakerView = (TextView) rowView.findViewById(R.id.webcastSpeaker);
		webcastSpeakerView.setText(item.getLVCSpeaker());
		
		// Positions 0, 2 and 4 get light grey, and odd positions keep the layout's own background;
		// this works because each call inflates a fresh row.
		if ((position % 2) == 0){
			rowView.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
		}
		
		return rowView;
	}

}
