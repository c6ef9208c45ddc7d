/*
 * Holds the lists each section shows and a load state that ProgressTask polls. The constructor
 * hands this model to WebPageContentv2 and starts it. The setters store lists, setState advances
 * the state, and getContent returns the list for a menu id. The state is static, so every instance
 * shares one value.
 */
package com.ibm.de.zvsequickreference;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class zVSEQuickReferenceModel implements Serializable{
	private static final long serialVersionUID = 1L;
	// The system property zvse.site gives the site's base address.
	static final String zVSESite = System.getProperty("zvse.site", "http://www.vendor.example/systems/z/os/zvse");
	/**
	 * Each page address is built once when the class loads, from the base address; the news page,
	 * for example, is the base plus /news/.
	 */
	static final String zVSENewsPage = zVSESite + "/news/";
	static final String zVSEEventsComingPage = zVSESite + "/events/";
	static final String zVSEServicePage = zVSESite + "/support/";
	static final String zVSEDocsPage =zVSESite + "/documentation/index.html";
	static final String zVSELVCComingPage = zVSESite + "/education/#upcoming";
	static final String zVSELVCCompletedPage = zVSESite + "/education/#completed";
	
	/**
	 * These ids are side menu positions; the activity uses them both in its menu switch and for
	 * getContent.
	 */
	public static final int ID_MAIN = 0;
	public static final int ID_NEWS = 1;
	public static final int ID_EVENTS = 2;
	public static final int ID_COMPLETED_LVC = 3;
	public static final int ID_DOCUMENTATION = 4;
	public static final int ID_COMMUNITIES = 5;
	public static final int ID_CONTACT = 6;
	public static final int ID_TERMS = 7;
	

	/**
	 * Values rise in loading order, and the activity treats a section as ready once the state is
	 * at or above that section's value.
	 */
	static final int STATE_STARTED = 0;
	static final int STATE_IN_PROGRESS = 1;
	static final int STATE_GOT_NEWS = 2;
	static final int STATE_GOT_SERVICE = 3;
	static final int STATE_GOT_EVENTS = 4;
	static final int STATE_GOT_EDUCATION = 5;
	static final int STATE_GOT_DOCUMENTS = 6;
	static final int STATE_FINISHED = 7;
	/**
	 * Starts at -1, below STATE_STARTED, so it reads as not started until setState is first
	 * called.
	 */
	private static int currentState = -1;
	private static String TAG = "Model";
	
	private ArrayList <NewsPanelItemView> news = null;
	private ArrayList <WebcastPanelItemView> webcasts = null;
	private ArrayList <DocumentationPanelItemView> docs = null;
	private ArrayList <EventPanelItemView> events = null;

	WebPageContentv2 webContent = new WebPageContentv2(this);
	zVSEQuickReferenceModel(){
		webContent.execute();
		Log.v( TAG, "webContent.execute()");
	}
	
	/**
	 * Returns the list for a section id, or null for ids without a case, such as ID_MAIN, or when
	 * that list has not been set; the raw type lets the four list types share one return.
	 */
	ArrayList getContent(int id){
		ArrayList list = null;

		Log.v(TAG, "getContent: " + id);
		switch(id){
		case ID_NEWS:
			list = getNewsContent();
			break;
		case ID_EVENTS:
			list = getEventContent();
			break;
		case ID_COMPLETED_LVC:
			list = getWebcastsContent();
			break;
		case ID_DOCUMENTATION:
			list = getDocsContent();
			break;
		}
		return list;
	}
	
	public void setState(int newState){
		Log.v( TAG, "setState to " + newState);
		currentState = newState;
	}
	
	public int getState(){
		// A waiting ProgressTask calls this, so this line logs about every 3000 ms while that task
		// waits.
		Log.v( TAG, "getState " + currentState);
		return currentState;
	}
	
	public void setNewsContent(ArrayList <NewsPanelItemView> newsContent){
		news = newsContent;
	}
	
	public ArrayList <NewsPanelItemView> getNewsContent(){
		return news;
	}

	public void setEventContent(ArrayList <EventPanelItemView> eventContent){
		events = eventContent;
	}
	
	public ArrayList <EventPanelItemView> getEventContent(){
		return events;
	}
	
	private ArrayList <DocumentationPanelItemView> getDocsContent(){
		return docs;
	}
	
	public void setDocsContent(ArrayList <DocumentationPanelItemView> docsContent){
		docs = docsContent;
	}
	
	public ArrayList <WebcastPanelItemView> getWebcastsContent(){
			return webcasts;
	}
	
	public void setWebcastsContent(ArrayList <WebcastPanelItemView> webcastsContent){
		webcasts = webcastsContent;
	}

}
