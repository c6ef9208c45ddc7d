/*
 * Shows a list of news items handed to the fragment in its arguments bundle under the key
 * "content". onCreateView inflates the list layout, reads that list and sets the action bar title;
 * onActivityCreated, which runs afterwards, wraps the list in a NewsPanelViewArrayAdapter. The
 * back key pops the whole fragment back stack.
 */
package com.ibm.de.zvsequickreference;

import android.app.FragmentManager;
import android.app.ListFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class NewsActivity extends ListFragment {
	private ArrayList<NewsPanelItemView> content;
	private ListView listView;
	
	
	public NewsActivity() {
		// Empty constructor required for fragment subclasses
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    View rootView = inflater.inflate(R.layout.list_layout, container, false);
	    
	    listView = (ListView) rootView.findViewById(android.R.id.list);
	    
	    Log.v("TEST", "News > onCreateView");
	    
	    rootView.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean isKeyEvent = true;
				
				if (keyCode == KeyEvent.KEYCODE_BACK) {
	            	// A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back
	            	// stack, not just this fragment.
	            	getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	            } else {
	            	isKeyEvent = false;
	            }
				
				return isKeyEvent;
	        }
		});
	    
	    // getArguments must be non-null here, so the fragment has to be created with a bundle
	    // holding the list under "content".
	    content = getArguments().getParcelableArrayList("content");
	    
	    getActivity().getActionBar().setTitle("News");
	    
	    return rootView;
	}
	
	@Override 
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
	    // A missing or empty list sets no adapter, so the list stays empty.
	    if (content != null && content.size() > 0) {
	    	
	    	Log.v("TEST", "News > Hurra!");
	    	
	    	NewsPanelViewArrayAdapter newsAdapter = new NewsPanelViewArrayAdapter(this.getActivity(), R.layout.row_view_news, content);
	        setListAdapter(newsAdapter);
	    } 
	}

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    }
}
