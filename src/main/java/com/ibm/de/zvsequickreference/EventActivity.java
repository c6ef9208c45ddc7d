/*
 * Lists events passed in the fragment arguments under "content" as parcelable EventPanelItemView
 * objects, using the row_view_upcomming_lvc row layout. onCreateView reads the arguments and sets
 * the action bar title to "Events". onActivityCreated then attaches the adapter, so the arguments
 * must exist before the fragment is shown. The back key clears the whole fragment back stack.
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

public class EventActivity extends ListFragment  
{

    private ListView listView;
    private ArrayList<EventPanelItemView> content;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) 
    {
        View rootView = inflater.inflate( R.layout.list_layout, container, false );
        listView = (ListView) rootView.findViewById(android.R.id.list);
        Log.v("TEST", "Event > onCreateView");

        rootView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
         public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( ( keyCode == KeyEvent.KEYCODE_BACK ) )
                {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, not only this
                    // fragment's own transaction.
                    getFragmentManager().popBackStack( null, FragmentManager.POP_BACK_STACK_INCLUSIVE );
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        // The key must match the caller's bundle key. The list is read here because
        // onActivityCreated uses content and runs after this method.
        content = getArguments().getParcelableArrayList( "content" );
        getActivity().getActionBar().setTitle( "Events" );

        return rootView;

    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )  
    {
        super.onActivityCreated(savedInstanceState);

        // A null or empty list attaches no adapter, so the fragment shows its empty state.
        if( content != null && content.size() > 0 ) 
        {
            Log.v("TEST", "Event > Hurra!");
            EventPanelViewArrayAdapter eventAdapter = new EventPanelViewArrayAdapter( getActivity(),
                                                                                      R.layout.row_view_upcomming_lvc,
                                                                                      content );
            setListAdapter( eventAdapter );
        }
    }

    @Override
    public void onListItemClick( ListView l, View v, int position, long id ) 
    {
    }
}
