/*
 * Builds one row per news item, showing its title, content and a date split over two lines, and
 * shades rows at even positions light grey. Each call inflates a fresh row.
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

public class NewsPanelViewArrayAdapter extends ArrayAdapter<NewsPanelItemView> {
	private Context context;
	private final ArrayList<NewsPanelItemView> values;

	public NewsPanelViewArrayAdapter(Context context, int textViewResourceId, ArrayList<NewsPanelItemView> values) {
		super(context, textViewResourceId, values);
		this.values = values;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.v("TEST", "NewsPanelViewArrayAdapter");
		
		NewsPanelItemView item = values.get(position);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View rowView = inflater.inflate(R.layout.row_view_news, parent, false);
		
		Log.v("TEST", "rowView");
		
		TextView newsTitle = (TextView) rowView.findViewById(R.id.newsTitleView);
		newsTitle.setText(item.getNewsTitle());
		
		TextView newsDate = (TextView) rowView.findViewById(R.id.newsDateTextView);
		
		String newsDateString = item.getNewsDate();
		int pos = newsDateString.indexOf(",");
		
		// For "Jan 5, 2014" the comma is at 5, giving "Jan 5\n2014"; skipping pos+2 drops the
		// comma and the following space. A date without a comma makes substring throw.
		newsDate.setText(newsDateString.substring(0, pos) + "\n" + newsDateString.substring(pos+2));
		// setWidth takes pixels, so the date column is 85 pixels wide on every screen density.
		newsDate.setWidth(85);
		
		TextView newsContent = (TextView) rowView.findViewById(R.id.newsTextView);
		newsContent.setText(item.getNewsContent());
		
		// Positions 0, 2, 4 and so on are shaded; odd rows keep the layout's own background.
		if (position%2 == 0) {
			rowView.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
		}
		
        return rowView;
	}
}
