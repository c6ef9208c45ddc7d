/*
 * Holds one completed webcast's date, title, PDF link, speaker and playback link as strings. It
 * implements Parcelable so a list of them can travel in a Bundle, as the fragment arguments do.
 */
package com.ibm.de.zvsequickreference;

import android.os.Parcel;
import android.os.Parcelable;

public class WebcastPanelItemView implements Parcelable {

	public static final Parcelable.Creator<WebcastPanelItemView> CREATOR = new Parcelable.Creator<WebcastPanelItemView>() {
		@Override
		public WebcastPanelItemView createFromParcel(Parcel in) {
			return new WebcastPanelItemView(in);
		}

		@Override
		public WebcastPanelItemView[] newArray(int size) {
			return new WebcastPanelItemView[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(getLVCDate());
		parcel.writeString(getLVCTitle());
		parcel.writeString(getpdfLink());
		parcel.writeString(getLVCSpeaker());
		parcel.writeString(getplayBackLink());
	}

	/**
	 * Reads in the order writeToParcel writes: date, title, PDF, speaker, playback. Changing one
	 * order without the other swaps fields silently, since all of them are strings.
	 */
	private WebcastPanelItemView(Parcel in) {
		this.setLVCDate(in.readString());
		this.setLVCTitle(in.readString());
		this.setpdfLink(in.readString());
		this.setLVCSpeaker(in.readString());
		this.setplayBackLink(in.readString());
	}

	// Data of the item
	private String lvcTitle = "";
	/**
	 * These empty defaults never survive, because both constructors assign every field.
	 */
	private String lvcDate = "";
	private String pdfLink = "";
	private String lvcSpeaker = "";
	private String playBackLink = "";

	/**
	 * Arguments come date first, unlike the field order; getCompletedLVC may pass null for any of
	 * them.
	 */
	public WebcastPanelItemView(String date, String title, String pdf,
			String speaker, String link) {
		lvcDate = date;
		lvcTitle = title;
		pdfLink = pdf;
		lvcSpeaker = speaker;
		playBackLink = link;
	}

	void setLVCTitle(String title) {
		lvcTitle = title;
	}

	String getLVCTitle() {
		return lvcTitle;
	}

	void setLVCSpeaker(String speaker) {
		lvcSpeaker = speaker;
	}

	String getLVCSpeaker() {
		return lvcSpeaker;
	}

	void setpdfLink(String pdf) {
		pdfLink = pdf;
	}

	String getpdfLink() {
		return pdfLink;
	}

	void setLVCDate(String date) {
		lvcDate = date;
	}

	String getLVCDate() {
		return lvcDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setplayBackLink(String link) {
		playBackLink = link;
	}

	public String getplayBackLink() {
		return playBackLink;
	}



}
