/*
 * Shows a fixed list of community and contact entries. Titles come from a string array resource,
 * and each title gets an icon chosen by its position. Clicking a row opens a web link or an email
 * chooser, also chosen by position. The index constants tie together three things: the title order
 * in the resource, the icon switch in onActivityCreated and the click switch in onListItemClick.
 * Reordering the resource without changing the constants therefore shifts both icons and targets.
 * A back key on the root view clears the whole fragment back stack.
 */
package com.ibm.de.zvsequickreference;

import android.app.FragmentManager;
import android.app.ListFragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class CommunitiesActivity extends ListFragment  {

    /**
     * Link targets opened by onListItemClick. Each one pairs with the index constant that has the
     * same prefix below.
     */
    private static final String zVSEWebpageURL = "http://www.vendor.example/systems/os/";
    private static final String zVSEtwitterURL = "http://twitter.com/ExampleVendorOS";
    private static final String zVSEBlogURL = "http://www.vendor.example/blogs/os/?lang=en";
    private static final String zVSERequirementsURL = "http://www.vendor.example/systems/os/contact/requirement.html";
    private static final String zVSElgroupURL = "http://groups.google.com/forum/?fromgroups#!forum/bit.listserv.vse-l";
    private static final String systemzBlogURL = "http://www.vendor.example/connections/blogs/systems/";
    private static final String systemzYouTubeURL = "http://www.youtube.com/user/ExampleVendorChannel";
    private static final String u30zTalentsURL = "https://www.xing.com/net/example_group";

    /**
     * Row positions in the communities_names array. They must follow the title order there,
     * because both the icon switch and the click switch key on them. A title past index 8 gets the
     * default icon and does nothing when clicked.
     */
    private static final int zVSEWebpageIndex = 0;
    private static final int zVSEtwitterIndex = 1;
    private static final int zVSEBlogIndex = 2;
    private static final int zVSERequirementsIndex = 3;
    private static final int zVSElgroupIndex = 4;
    private static final int systemzBlogIndex = 5;
    private static final int systemzYouTubeIndex = 6;
    private static final int u30zTalentsIndex = 7;
    private static final int ContactUsIndex = 8;

    /**
     * Recipient list for the contact email. EXTRA_EMAIL expects a String array, not a single
     * String.
     */
    private static final String[] ContactUs = {"contact@vendor.example"};

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CommunitiesActivity()
    {
    }

    // 
// @return View 
// @param LayoutInflater , ViewGroup , Bundle 
// @comment creates the view
    @Override
    public View onCreateView( LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState ) 
    {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate( R.layout.list_layout , container, false );
        ListView list = (ListView) rootView.findViewById(android.R.id.list);
        Log.v("TEST", "Communities > onCreateView");

        // Only the back key is consumed. Other keys return false so they go on to the next
        // handler.
        rootView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
         public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( ( keyCode == KeyEvent.KEYCODE_BACK ) )
                {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back
                    // stack, not just the top one.
                    getFragmentManager().popBackStack( null , FragmentManager.POP_BACK_STACK_INCLUSIVE );
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        return rootView;

    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )  
    {
        super.onActivityCreated(savedInstanceState);

        // The titles set the row count. Their positions pick both the icons and the click targets.
        String[] communitiesTitle = getResources().getStringArray( R.array.communities_names );

        ArrayList<CommunitiesPanelItemView> communitiesItemsList = new ArrayList<CommunitiesPanelItemView>( communitiesTitle.length );

        Drawable res;
        // id advances once per title, so it always equals the row's list position. For example,
        // the fourth title has id 3 and gets the webcast icon.
        int id = 0;

        for ( String item: communitiesTitle ) 
        {

            res = getResources().getDrawable(R.drawable.ic_communities);

            // Should be set by meta data
            switch ( id ) 
            {
                case zVSEWebpageIndex:
                res = getResources().getDrawable(R.drawable.ic_home);
                break;
                case zVSEtwitterIndex:
                res = getResources().getDrawable(R.drawable.ic_social);
                break;
                case zVSEBlogIndex:
                res = getResources().getDrawable(R.drawable.ic_social);
                break;
                case zVSERequirementsIndex:
                res = getResources().getDrawable(R.drawable.ic_webcast);
                break;
                case zVSElgroupIndex:
                res = getResources().getDrawable(R.drawable.ic_social);
                break;
                case systemzBlogIndex:
                res = getResources().getDrawable(R.drawable.ic_social);
                break;
                case systemzYouTubeIndex:
                res = getResources().getDrawable(R.drawable.ic_webcast);
                break;
                case u30zTalentsIndex:
                res = getResources().getDrawable(R.drawable.ic_communities);
                break;
                case ContactUsIndex:
                res = getResources().getDrawable(R.drawable.ic_contact);
                break;

                default: 
                res = getResources().getDrawable(R.drawable.ic_communities);
            }

            // Rows are added in resource order, so the adapter position of each row equals the id
            // used for its icon.
            communitiesItemsList.add( new CommunitiesPanelItemView( item, res ) );
            id++;
        }

        // getView in this adapter inflates the row layout itself, so the layout id passed here
        // only reaches the ArrayAdapter base.
        CommunitiesPanelViewArrayAdapter comAdapter = new CommunitiesPanelViewArrayAdapter( getActivity(),
                                                                                            R.layout.row_view_communities,
                                                                                            communitiesItemsList );

        setListAdapter( comAdapter );
    }

    @Override
    public void onListItemClick( ListView l, View v, int position, long id ) 
    {

        super.onListItemClick( l, v, position, id );

        // position is the adapter index and is compared against the same constants as the icon
        // switch. For example, position 6 opens the video channel link.
        switch ( position ) 
        {
            case zVSEWebpageIndex:
            // ACTION_VIEW with an http URI lets the system choose a browser or a matching app to
            // show the page.
            Intent ivse = new Intent( Intent.ACTION_VIEW );
            ivse.setData( Uri.parse( zVSEWebpageURL ) );
            startActivity( ivse );
            break;

            case zVSEtwitterIndex:
            Intent tvse = new Intent( Intent.ACTION_VIEW );
            tvse.setData( Uri.parse( zVSEtwitterURL ) );
            startActivity( tvse );
            break;

            case zVSEBlogIndex:
            Intent bvse = new Intent( Intent.ACTION_VIEW );
            bvse.setData( Uri.parse( zVSEBlogURL ) );
            startActivity( bvse );
            break;

            case zVSERequirementsIndex:
            Intent rvse = new Intent( Intent.ACTION_VIEW );
            rvse.setData( Uri.parse( zVSERequirementsURL ) );
            startActivity( rvse );
            break;

            case zVSElgroupIndex:
            Intent lvse = new Intent( Intent.ACTION_VIEW );
            lvse.setData( Uri.parse( zVSElgroupURL ) );
            startActivity( lvse );
            break;

            case systemzBlogIndex:
            Intent bsz = new Intent( Intent.ACTION_VIEW );
            bsz.setData( Uri.parse( systemzBlogURL ) );
            startActivity( bsz );
            break;

            case systemzYouTubeIndex:
            Intent vsz = new Intent( Intent.ACTION_VIEW );
            vsz.setData( Uri.parse( systemzYouTubeURL ) );
            startActivity( vsz );
            break;

            case u30zTalentsIndex:
            Intent z30 = new Intent( Intent.ACTION_VIEW );
            z30.setData( Uri.parse( u30zTalentsURL ) );
            startActivity( z30 );
            break;

            case ContactUsIndex:
            // ACTION_SEND with type text/plain carries the recipient, subject and body as extras.
            // Wrapping it in createChooser makes the user pick a mail app each time instead of
            // using a default.
            Intent email = new Intent( Intent.ACTION_SEND );
            email.setType( "text/plain" );
            email.putExtra( Intent.EXTRA_EMAIL, ContactUs );
            email.putExtra( Intent.EXTRA_SUBJECT, "  *sent from zVSEQuickReference" );
            email.putExtra( Intent.EXTRA_TEXT, "type your message here... " );
            startActivity( Intent.createChooser( email, "Send mail..." ) );
            break;

        }

    }
}
