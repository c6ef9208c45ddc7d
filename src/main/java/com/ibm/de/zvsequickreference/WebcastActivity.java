/*
 * Shows a list, titled Education, of the webcast items passed in the fragment arguments under the
 * key content, one row per item through WebcastPanelViewArrayAdapter. onCreateView reads the list,
 * and onActivityCreated, which runs after it, attaches the adapter only for a non-empty list.
 * Tapping a row opens that item's PDF link through an ACTION_VIEW intent.
 */
package com.ibm.de.zvsequickreference;

import android.app.FragmentManager;
import android.app.ListFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class WebcastActivity extends ListFragment {

	private ListView listView;
	private ArrayList<WebcastPanelItemView> content;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.list_layout, container, false);
		listView = (ListView) rootView.findViewById(android.R.id.list);
		// Back is consumed and, with a null name and POP_BACK_STACK_INCLUSIVE, pops every
		// back-stack entry; the listener only sees keys while the root view has focus.
		rootView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean retValue = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					retValue = true;
				}
				return retValue;
			}
		});
		// The arguments must be set, otherwise this throws.
		content = getArguments().getParcelableArrayList("content");
		getActivity().getActionBar().setTitle("Education");
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (content != null) {
			if(content.size()>0){
				Log.v("TEST", "Webcast" );
				WebcastPanelViewArrayAdapter webcastAdapter = new WebcastPanelViewArrayAdapter(getActivity(),
						R.layout.row_view_completed_lvc, content);
				setListAdapter(webcastAdapter);
			}
			
			
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The cast holds because the adapter is given the WebcastPanelItemView list read from the
		// arguments.
		WebcastPanelItemView item = (WebcastPanelItemView)getListAdapter().getItem(position);
		Log.v("TEST", "pdf click: "+item.getpdfLink());
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The PDF opens through the Google Docs viewer. The link is appended URL-encoded.
		String link = "http://docs.google.com/gview?embedded=true&url="+Uri.encode(item.getpdfLink());
		i.setData(Uri.parse(link));
		startActivity(i);
	}

}
