/*
 * Builds one list row per event item, choosing the upcoming-webcast layout or the conference
 * layout from the item's event type and filling its text views from the item's getters. Webcast
 * rows also get two registration links whose click listeners open a link through the adapter's
 * context. Each call inflates a fresh row rather than reusing convertView.
 */
package com.ibm.de.zvsequickreference;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Vector;

public class EventPanelViewArrayAdapter extends ArrayAdapter<EventPanelItemView> {
	private Context context;
	/**
	 * Same list reference handed to the superclass, so getView indexes exactly the entries the
	 * adapter counts.
	 */
	private final ArrayList<EventPanelItemView> values;

	public EventPanelViewArrayAdapter(Context context, int textViewResourceId, ArrayList<EventPanelItemView> values) {
		super(context, textViewResourceId, values);
		this.values = values;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // Stays null for event types other than upcoming webcasts and conferences, so such a row
	    // yields no view.
	    View rowView = null;
		EventPanelItemView item = values.get(position);
		
		switch (item.getEventType()) {
		// upcoming live virtual classroom
		case EventPanelItemView.EVENT_TYPE_UPCOMMING_WEBCAST:
			
			// The inflater comes from the context passed to the constructor, which is also the
			// context used later to start the browser activity.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Passing parent with attachToRoot false applies the parent's layout params without
			// adding the row, since the list view attaches it itself.
			rowView = inflater.inflate(R.layout.row_view_upcomming_lvc, parent, false);
						
			TextView eventName = (TextView) rowView.findViewById(R.id.upcommingLVCName);
			eventName.setText(item.getEventTitle());
			
			TextView eventAbstract = (TextView) rowView.findViewById(R.id.upcommingLVCAbstract);
			eventAbstract.setText(item.getEventContent());
			
			TextView eventSpeaker = (TextView) rowView.findViewById(R.id.upcommingLVCSpeakerView);
			eventSpeaker.setText("Speaker: " + item.getEventSpeaker());
			
			TextView eventDate = (TextView) rowView.findViewById(R.id.upcommingLVCdateView2);
			eventDate.setText("Date: " + item.getEventDate());
			
			TextView eventTimeUS = (TextView) rowView.findViewById(R.id.upcommingLVCAmericaTime);
			// The region code passed to getEventTime selects which time is shown, here the US one
			// and below the AP one.
			eventTimeUS.setText("Time: " + item.getEventTime("US"));
			
			TextView eventTimeAP = (TextView) rowView.findViewById(R.id.upcommingLVCAPTime);
			eventTimeAP.setText("Time: " + item.getEventTime("AP"));
			
			// Index 0 opens the EMEA registration link and the last index the America one, so a
			// single link serves both; each listener reads its index only when tapped.
			final Vector<String> links = item.getEventLinks();
			
			final TextView linkEMEAView = (TextView) rowView.findViewById(R.id.upcommingLVCregLinkEMEA);
			final TextView linkUSView   = (TextView) rowView.findViewById(R.id.upcommingLVCregLinkAMERICA);

			if (links != null) {
				linkEMEAView.setClickable(true);
				linkUSView.setClickable(true);

				linkEMEAView
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent httpIntent = new Intent(
										Intent.ACTION_VIEW);
								// ACTION_VIEW with the parsed URI lets the system pick the app
								// that handles the link.
								httpIntent.setData(Uri
										.parse(links.get(0)));
								context.startActivity(httpIntent);
							}
						});

				linkUSView
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent httpIntent = new Intent(
										Intent.ACTION_VIEW);
								httpIntent.setData(Uri
										.parse(links.get(links.size() - 1)));
								context.startActivity(httpIntent);
							}
						});

				// Both links stay visible only for one or two entries; an empty or longer vector
				// hides both. With one entry, both links open it.
				if (links.size() == 1 || links.size() == 2) {
				} else {
					linkEMEAView.setVisibility(View.INVISIBLE);
					linkUSView.setVisibility(View.INVISIBLE);
				}
			} else {
				linkEMEAView.setVisibility(View.INVISIBLE);
				linkUSView.setVisibility(View.INVISIBLE);
			}
			
			break;
		// conferences
		case EventPanelItemView.EVENT_TYPE_CONF:
			LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			rowView = inflater2.inflate(R.layout.row_view_conferences, parent, false);
			
			Log.v("TEST", "rowView");
			
			TextView confName = (TextView) rowView.findViewById(R.id.confNameView);
			confName.setText(item.getEventTitle());
			
			TextView confPlace = (TextView) rowView.findViewById(R.id.confPlaceView);
			confPlace.setText(item.getEventPlace());
			
			TextView webPageLink = (TextView) rowView.findViewById(R.id.confWebPageView);
			// The first link is read without a check, so conference items need a non-null links
			// vector with at least one entry or this row throws.
			webPageLink.setText(item.getEventLinks().get(0));
			
			TextView confDate = (TextView) rowView.findViewById(R.id.confDateView);
			confDate.setText(item.getEventDate());
			
			break;
			
		default:
			break;
		}
	        
        return rowView;
	}
}
