/*
 * Parcelable news entry holding a date, title, content and links. setNewsDate turns a date such as
 * "January 5, 2014" into a short display form and a sortable "YYYY-MM-DD" key. Fields are written
 * and read in the order date, title, content, links. The parcel carries only the display date,
 * which the reading constructor parses again to rebuild the sort key.
 */
package com.ibm.de.zvsequickreference;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Vector;

public class NewsPanelItemView implements Parcelable {
	private String newsTitle       = "";
	private String newsContent     = "";
	private String newsDate        = "";
	/**
	 * Set only by setNewsDate and never parcelled, so it is recomputed from the display date after
	 * unparcelling.
	 */
	private String newsDateSort;
	
	private Vector<String> newsLinks = null;
	
	/**
	 * Must read in the same order writeToParcel writes; the re-parsed display month already has
	 * three letters, so truncating it again leaves it unchanged.
	 */
	private NewsPanelItemView(Parcel in) {
		setNewsDate(in.readString());
		setNewsTitle(in.readString());
		setNewsContent(in.readString());
		Vector<String> links = new Vector<String>();
		in.readStringList(links);
		setNewsLinks(links);
	}
	
	public static final Parcelable.Creator<NewsPanelItemView> CREATOR = new Parcelable.Creator<NewsPanelItemView>() {
		@Override
		public NewsPanelItemView createFromParcel(Parcel in) {
			return new NewsPanelItemView(in);	
		}
		
		@Override
		public NewsPanelItemView[] newArray(int size) {
			return new NewsPanelItemView[size];
		}
	};
	 
	public NewsPanelItemView(String newsDate, String newsTitle, String newsContent, Vector<String> newsLinks) {
		this.setNewsDate(newsDate);
		this.newsTitle   = newsTitle;
		this.newsContent = newsContent;
		this.newsLinks   = newsLinks;
	}
	
	void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}
	
	String getNewsTitle() {
		return this.newsTitle;
	}
	
	void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}
	
	String getNewsContent() {
		return this.newsContent;
	}
	
	/**
	 * Example "January 5, 2014": first space at 7 gives month "Jan" and newsDate "Jan 5, 2014";
	 * the text after the last space gives "2014", then "-01"; the day between the space and the
	 * comma at 9 is "5", padded to "05", giving "2014-01-05". The date must contain a space and a
	 * later comma, and a month shorter than three letters throws at the truncation unless it is
	 * empty.
	 */
	void setNewsDate(String date) {
		Log.v("TEST", "date: " + date);
		int first = date.indexOf(" ");
		String month = date.substring(0, first);
		
		if (month.length() > 0) {
			month = month.substring(0, 3);
		}
		
		this.newsDate = month + date.substring(first);
		
		int lastPos = date.lastIndexOf(" ") + 1;
		
		String yearString = date.substring(lastPos);
		
		if (month.compareToIgnoreCase("Jan") == 0) {
			yearString += "-01";
		} else if (month.compareToIgnoreCase("Feb") == 0) {
			yearString += "-02";
		} else if (month.compareToIgnoreCase("Mar") == 0) {
			yearString += "-03";
		} else if (month.compareToIgnoreCase("Apr") == 0) {
			yearString += "-04";
		} else if (month.compareToIgnoreCase("May") == 0) {
			yearString += "-05";
		} else if (month.compareToIgnoreCase("Jun") == 0) {
			yearString += "-06";
		} else if (month.compareToIgnoreCase("Jul") == 0) {
			yearString += "-07";
		} else if (month.compareToIgnoreCase("Aug") == 0) {
			yearString += "-08";
		} else if (month.compareToIgnoreCase("Sep") == 0) {
			yearString += "-09";
		} else if (month.compareToIgnoreCase("Oct") == 0) {
			yearString += "-10";
		} else if (month.compareToIgnoreCase("Nov") == 0) {
			yearString += "-11";
		} else if (month.compareToIgnoreCase("Dec") == 0) {
			yearString += "-12";
		} else {
			// Any month name not matched above is sorted as January.
			yearString += "-01";
		}
		
		int pos = date.indexOf(",");
		String day = date.substring(first + 1, pos);
		
		if (day.length() == 1) {
			day = "0" + day;
		}
		
		this.newsDateSort = yearString + "-" + day;
	}
	
	String getNewsDate() {
		return this.newsDate;
	}
	
	String getNewsDateSort() {
		return this.newsDateSort;
	}
	
	public void setNewsLinks(Vector<String> newsLinks) {
		this.newsLinks = newsLinks;
	}

	public Vector<String> getNewsLinks() {
		return newsLinks;
	}

	/**
	 * Creates the vector lazily, so links can be added even when none were given to the
	 * constructor.
	 */
	public void addNewsLink(String newsLink) {
		if (this.newsLinks == null) {
			this.newsLinks = new Vector<String>();
		}
		this.newsLinks.add(newsLink);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(getNewsDate());
		parcel.writeString(getNewsTitle());
		parcel.writeString(getNewsContent());
		parcel.writeStringList(getNewsLinks());
	}
}
