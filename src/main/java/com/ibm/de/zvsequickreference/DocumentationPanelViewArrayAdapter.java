/*
 * Builds one row per document: the title text, either a PDF icon or a shelf icon depending on the
 * link, and a light grey background on every other row.
 */
package com.ibm.de.zvsequickreference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DocumentationPanelViewArrayAdapter extends ArrayAdapter<DocumentationPanelItemView> 
{
	private final ArrayList<DocumentationPanelItemView> values;
	private Context context;

	public DocumentationPanelViewArrayAdapter( Context context, int resourceId, ArrayList<DocumentationPanelItemView> values ) 
	{
		super( context, resourceId, values );
		this.values = values;
		this.context = context;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{

		DocumentationPanelItemView item = values.get( position );

		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// A fresh row is inflated on each call, so no visibility or background state carries over
		// from another position.
		View rowView = inflater.inflate( R.layout.row_view_documentation, parent, false );

   		TextView textView = (TextView) rowView.findViewById( R.id.docNameText );
   	 	textView.setText( item.getDocTitle() );

   	 	ImageView pdfImageView = (ImageView) rowView.findViewById( R.id.pdfImageView );
   	 	ImageView shelfImageView = (ImageView) rowView.findViewById( R.id.shelfImage );

   	 	// Same ".pdf" substring test that DocumentationActivity uses to pick how a click opens the
   	 	// link, so the icon matches the behaviour. Exactly one of the two images is visible.
   	 	// INVISIBLE keeps the hidden image's space, so the layout does not shift.
   	 	if( item.getDocLink().contains( ".pdf" ) )  
   	 	{
   	 		pdfImageView.setVisibility(View.VISIBLE);
   	 		shelfImageView.setVisibility(View.INVISIBLE);
   	 	} 
   	 	else 
   	 	{
   	 		pdfImageView.setVisibility(View.INVISIBLE);
   	 		shelfImageView.setVisibility(View.VISIBLE);
   	 	}

   	 	// Even positions 0, 2, 4 get light grey. Odd positions keep the layout's own background,
   	 	// since each row is newly inflated.
   	 	if( position % 2 == 0 )
   		{
	   		rowView.setBackgroundColor( context.getResources().getColor( R.color.light_grey) );
	   	}

		return rowView;
	}
}
