/*
 * Holds the text of one event, a type code and a list of links, and makes the event Parcelable so
 * lists can travel in fragment arguments. The two time strings share one setter and one getter,
 * which choose a slot by a "US" tag. writeToParcel and the private Parcel constructor handle the
 * fields in one fixed order, and the two must stay in step. The public constructor and the Parcel
 * constructor both fill fields through the same setters.
 */
package com.ibm.de.zvsequickreference;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Vector;

public class EventPanelItemView implements Parcelable {

    /**
     * Event type codes. The class stores any int it is given without checking it against these,
     * and 0 is the value before any type is set.
     */
    static final int EVENT_TYPE_UPCOMMING_WEBCAST = 1;
    static final int EVENT_TYPE_FUTURE_WEBCAST = 2;
    static final int EVENT_TYPE_CONF = 3;

    private int eventType = 0;
    private String eventTitle = "";
    private String eventContent = "";
    private String eventSpeaker = "";
    private String eventPlace = "";
    private String eventDate = "";
    /**
     * Two time slots, chosen by the tag given to setEventTime and getEventTime.
     */
    private String eventTimeUS = "";
    private String eventTimeAP = "";
    /**
     * Null until set. addEventLink creates the Vector on first use.
     */
    private Vector<String> eventLinks = null;

    public EventPanelItemView( int eventType,
                               String eventTitle,
                               String eventContent,
                               String eventSpeaker,
                               String eventPlace,
                               String eventDate,
                               String eventTimeUS,
                               String eventTimeAP,
                               Vector<String> eventLinks ) 
    {
        setEventType( eventType );
        setEventTitle( eventTitle );
        setEventContent( eventContent );
        setEventSpeaker( eventSpeaker );
        setEventPlace( eventPlace );
        setEventDate( eventDate );
        // The "US" tag routes the first time into eventTimeUS. Any other tag, here "AP", routes
        // into eventTimeAP.
        setEventTime( eventTimeUS, "US" );
        setEventTime( eventTimeAP, "AP" );
        setEventLinks( eventLinks );
    }

    private EventPanelItemView( Parcel parcel )
    {
        // Reads must follow writeToParcel exactly: one int, then seven strings (title, content,
        // speaker, place, date, US time, AP time), then the link list.
        setEventType( parcel.readInt() );
        setEventTitle( parcel.readString() );
        setEventContent( parcel.readString() );
        setEventSpeaker( parcel.readString() );
        setEventPlace( parcel.readString() );
        setEventDate( parcel.readString() );
        setEventTime( parcel.readString(), "US" );
        setEventTime( parcel.readString(), "AP" );
        // readStringList fills the given list, so it must not be null
        Vector<String> links = new Vector<String>();
        parcel.readStringList( links );
        setEventLinks( links );
    }

    void setEventType( int eventType )
    {
        this.eventType = eventType;
    }

    int getEventType()
    {
        return this.eventType;
    }

    /**
     * Case-insensitive match: "US" or "us" fills the US slot. Every other tag, including "AP" and
     * an unexpected one like "EU", fills the AP slot. A null timeType throws NullPointerException.
     */
    void setEventTime( String eventTime, String timeType )
    {
        if ( timeType.compareToIgnoreCase( "US" ) == 0 ) 
        {
            this.eventTimeUS = eventTime;    
        } 
        else
        {
            this.eventTimeAP = eventTime;
        }
    }

    String getEventTime( String timeType )
    {
        // Same rule as setEventTime, so the tags pair up. For example, setting with "us" and
        // reading with "US" return the same string, while reading with "EU" returns the AP time.
        return timeType.compareToIgnoreCase( "US" ) == 0 ? this.eventTimeUS : this.eventTimeAP;
    }

    void setEventPlace( String eventPlace )
    {
        this.eventPlace = eventPlace;
    }

    String getEventPlace()
    {
        return this.eventPlace;
    }

    void setEventSpeaker( String eventSpeaker )
    {
        this.eventSpeaker = eventSpeaker;
    }

    String getEventSpeaker()
    {
        return this.eventSpeaker;
    }

    void setEventTitle( String eventTitle )
    {
        this.eventTitle = eventTitle;
    }

    String getEventTitle()
    {
        return this.eventTitle;
    }

    void setEventContent( String eventContent )
    {
        this.eventContent = eventContent;
    }

    String getEventContent()
    {
        return this.eventContent;
    }

    void setEventDate( String eventDate )
    {
        this.eventDate = eventDate;
    }

    String getEventDate()
    {
        return this.eventDate;
    }

    /**
     * Stores the given Vector itself, not a copy. Later changes by the caller show here, and
     * addEventLink appends to the caller's Vector.
     */
    public void setEventLinks( Vector<String> eventLinks )
    {
        this.eventLinks = eventLinks;
    }

    public Vector<String> getEventLinks() 
    {
        return this.eventLinks;
    }

    /**
     * Creates the Vector when it is null so the first add works. For example, after constructing
     * with null links, two calls leave a Vector of two links.
     */
    public void addEventLink( String eventLink )
    {
        if( eventLinks == null )
        {
            eventLinks = new Vector<String>();
        }
        this.eventLinks.add( eventLink );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt( getEventType() );
        parcel.writeString( getEventTitle() );
        parcel.writeString( getEventContent() );
        parcel.writeString( getEventSpeaker() );
        parcel.writeString( getEventPlace() );
        parcel.writeString( getEventDate() );
        parcel.writeString( getEventTime( "US" ) );
        parcel.writeString( getEventTime( "AP" ) );
        // A Vector is a List<String>, so writeStringList accepts it. The links must come last,
        // because the Parcel constructor reads them after the two times.
        parcel.writeStringList( getEventLinks() );
    }

    /**
     * Android finds this public static field by name to rebuild events from a Parcel, including
     * each element of a parcelable list read from a Bundle.
     */
    public static final Parcelable.Creator<EventPanelItemView> CREATOR = new Parcelable.Creator<EventPanelItemView>() 
    {
            @Override
            public EventPanelItemView createFromParcel( Parcel in )
            {
                return new EventPanelItemView( in );
            }

            @Override
            public EventPanelItemView[] newArray( int size )
            {
                return new EventPanelItemView[size];
            }
    };

}
