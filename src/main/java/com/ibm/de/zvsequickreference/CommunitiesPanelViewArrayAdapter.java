/*
 * Turns each CommunitiesPanelItemView into a list row showing its title and icon. The list given
 * to the constructor is used twice: the ArrayAdapter base takes it and supplies the row count, and
 * getView reads it by position through values. Both must therefore see the same list.
 */
package com.ibm.de.zvsequickreference;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CommunitiesPanelViewArrayAdapter extends ArrayAdapter<CommunitiesPanelItemView> {

    private final ArrayList<CommunitiesPanelItemView> values;
    private Context context;

    public CommunitiesPanelViewArrayAdapter( Context context, int resourceId, ArrayList<CommunitiesPanelItemView> values ) 
    {
        super( context, resourceId, values );
        this.values = values;
        this.context = context;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        Log.v("TEST", "CommunitiesPanelViewArrayAdapter");

        // position comes from the base adapter's count, so it is always within values as long as
        // the two share one list.
        CommunitiesPanelItemView item = values.get( position );

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The row layout is fixed here, so the resourceId handed to the constructor only reaches
        // the base class. A new row is inflated on every call.
        View rowView = inflater.inflate( R.layout.row_view_communities, parent, false );
        Log.v("TEST", "rowView");

        TextView textView = (TextView) rowView.findViewById( R.id.communitiesTitleView );

        // A null title or icon, as left by the id-based constructor, leaves the text or the image
        // empty.
        textView.setText( item.title );

        //Set Icon
        ImageView imageView = (ImageView) rowView.findViewById( R.id.communitiesImageView );
        imageView.setImageDrawable( item.icon );

        return rowView;
    }
}
