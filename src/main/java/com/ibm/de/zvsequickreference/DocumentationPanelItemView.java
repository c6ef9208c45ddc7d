/*
 * Holds one document's title and link and makes it Parcelable, so a list of documents can travel
 * in a Bundle. writeToParcel writes the title and then the link, and the private Parcel
 * constructor reads them back in that same order. Any new field must be added at the same spot in
 * both.
 */
package com.ibm.de.zvsequickreference;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentationPanelItemView implements Parcelable {

	private String docTitle = "";
	private String docLink = "";

	public DocumentationPanelItemView( String docTitle, String docLink ) 
	{
		setDocTitle(docTitle);
		setDocLink(docLink);
	}
	
	/**
	 * Only reachable through CREATOR, and it reads strings in the order writeToParcel wrote them.
	 */
	private DocumentationPanelItemView( Parcel parcel )
	{
		setDocTitle( parcel.readString() );
		setDocLink( parcel.readString() );
	}
	
	void setDocLink( String docLink )
	{
		this.docLink = docLink;
	}
	
	String getDocLink()
	{
		return docLink;
	}
	
	void setDocTitle( String docTitle )
	{
		this.docTitle = docTitle;
	}
	
	String getDocTitle()
	{
		return docTitle;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int flags)
	{
		parcel.writeString( getDocTitle() );
		parcel.writeString( getDocLink() );
	}

	
	/**
	 * Android finds this public static field by name to rebuild instances from a Parcel. newArray
	 * supplies typed arrays of the right size.
	 */
	public static final Parcelable.Creator<DocumentationPanelItemView> CREATOR = new Parcelable.Creator<DocumentationPanelItemView>() 
	{
			@Override
			public DocumentationPanelItemView createFromParcel( Parcel in )
			{
				return new DocumentationPanelItemView( in );
			}

			@Override
			public DocumentationPanelItemView[] newArray(int size)
			{
				return new DocumentationPanelItemView[size];
			}
	};

}
