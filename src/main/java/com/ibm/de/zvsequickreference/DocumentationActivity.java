/*
 * Lists the documents passed in the fragment arguments under "content", as a parcelable list of
 * DocumentationPanelItemView, and opens the one clicked. onCreateView reads the arguments and sets
 * the action bar title. onActivityCreated then builds the adapter from that list, so the arguments
 * must be set before the fragment is shown. A link containing ".pdf" opens in an online viewer;
 * any other link opens in a browser the user picks. The back key clears the whole fragment back
 * stack.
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

public class DocumentationActivity extends ListFragment  
{

    private ListView listView;
    private ArrayList<DocumentationPanelItemView> content;

    @Override
    public View onCreateView( LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState ) 
    {
        View rootView = inflater.inflate( R.layout.list_layout , container, false );
        listView = (ListView) rootView.findViewById(android.R.id.list);
        Log.v("TEST", "Documentation > onCreateView");

        rootView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
         public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( ( keyCode == KeyEvent.KEYCODE_BACK ) )
                {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
                    // Returning true stops the key from being handled again.
                    getFragmentManager().popBackStack( null, FragmentManager.POP_BACK_STACK_INCLUSIVE );
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        // The key must match the one the caller used when it put the list into the arguments
        // bundle. The list is read here because onActivityCreated runs later and relies on content
        // already being set.
        content = getArguments().getParcelableArrayList( "content" );
        getActivity().getActionBar().setTitle( "Documents" );

        return rootView;

    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )  
    {
        super.onActivityCreated(savedInstanceState);

        // With a null or empty list no adapter is set, and the list fragment shows its empty state
        // instead of rows.
        if( content != null && content.size() > 0 ) 
        {
            Log.v("TEST", "Documentation");
            DocumentationPanelViewArrayAdapter docsAdapter = new DocumentationPanelViewArrayAdapter( getActivity(),
                                                                                                      R.layout.row_view_documentation,
                                                                                                      content );
            setListAdapter( docsAdapter );
        }
    }

    @Override
    public void onListItemClick( ListView l, View v, int position, long id ) 
    {

        // getItem reads through the adapter, so positions follow the order of content.
        DocumentationPanelItemView item = (DocumentationPanelItemView) getListAdapter().getItem( position );
        Log.v("TEST", "doc click: " + item.getDocLink());

        // This is a substring test, so ".pdf" anywhere in the link counts. For example,
        // "manual.pdf?lang=en" also goes to the viewer. The row adapter applies the same test to
        // choose the PDF icon.
        if( item.getDocLink().contains( ".pdf" ) )  
        {
            Intent i = new Intent( Intent.ACTION_VIEW );
            // The link is URL-encoded, so characters such as & in it don't split the viewer's query.
            String url = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode( item.getDocLink() );
            i.setData( Uri.parse( url ) );
            startActivity(i);
        } 
        else 
        {
            Intent intent = new Intent( Intent.ACTION_VIEW,   Uri.parse( item.getDocLink() ) );
            // The chooser lists every app that can view the URI and asks the user each time. It is
            // started from the clicked row's context.
            v.getContext().startActivity( Intent.createChooser( intent, "Choose browser" ) );
        } 

    }
}
