/*
 * A planned webcast entry that adds speaker, abstract, duration, US time, Asia time and notes to
 * the base date and title, and can be packed into a Parcel. writeToParcel and the private Parcel
 * constructor must handle the eight strings in the same order: date, title, speaker, abstract,
 * duration, US time, Asia time, notes.
 */
package com.ibm.de.zvsequickreference;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class zVSEPlannedLVCNode extends WebcastPanelItemView 
									implements Parcelable {
	private String lvcSpeaker = "";
	private String lvcTimeUS = "";
	private String lvcTimeAsia = "";
	private String lvcAbstract = "";
	private String lvcDuration = "";
	private String additionalNotes = "";
	
	/**
	 * Java evaluates arguments left to right, so the first two reads give the date and then the
	 * title, matching the first two writes; adding or reordering a field needs the same change in
	 * writeToParcel.
	 */
	private zVSEPlannedLVCNode(Parcel parcel){
		super(parcel.readString(), parcel.readString(), "", "", "");
	 	Log.v("TEST", "Get Parcel");
	 	setLVCSpeaker(parcel.readString());
	 	setLVCAbstract(parcel.readString());
	 	setLVCDuration(parcel.readString());
	 	setLVCTime(parcel.readString(), parcel.readString());
	 	setAdditionalNotes(parcel.readString());
	 	
	}

	/**
	 * Notes are not a parameter here, so they stay empty unless setAdditionalNotes is called
	 * later.
	 */
	public zVSEPlannedLVCNode(String date, String title, String speaker, 
			String abstr, String duration, String timeUS, 
			String timeAsia){
		super(date, title, "", "", "");
		setLVCSpeaker(speaker);
		setLVCAbstract(abstr);
		setLVCDuration(duration);
		setLVCTime(timeUS, timeAsia);
	}
	
	void setLVCSpeaker(String speaker){
		lvcSpeaker = speaker;
	}
	
	String getLVCSpeaker(){
		return lvcSpeaker;
	}
	
	void setLVCAbstract(String content){
		lvcAbstract = content;
	}
	
	String getLVCAbstract(){
		return lvcAbstract;
	}
	
	void setLVCDuration(String duration){
		lvcDuration = duration;
	}
	
	String getLVCDuration(){
		return lvcDuration;
	}
	
	public void setLVCTime(String timeUS, String timeAsia){
		lvcTimeUS = timeUS;
		lvcTimeAsia = timeAsia;
	}
	
	public String getLVCTimeUs(){
		return lvcTimeUS;
	}
	
	public String getLVCTimeAsia(){
		return lvcTimeAsia;
	}
	
	public void setAdditionalNotes(String note){
		additionalNotes = note;
	}
	
	public String getAdditionalNotes(){
		return additionalNotes;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Log.v("TEST", "Pack Parcel");
		parcel.writeString(super.getLVCDate());
		parcel.writeString(super.getLVCTitle());
		parcel.writeString(getLVCSpeaker());
		parcel.writeString(getLVCAbstract());
		parcel.writeString(getLVCDuration());
		parcel.writeString(getLVCTimeUs());
		parcel.writeString(getLVCTimeAsia());
		parcel.writeString(getAdditionalNotes());
	}



	/**
	 * The platform uses this to rebuild items, and arrays of them, when a Bundle holding a list of
	 * these is read back.
	 */
	public static final Parcelable.Creator <zVSEPlannedLVCNode> CREATOR
	   = new Parcelable.Creator <zVSEPlannedLVCNode>(){

		@Override
		public zVSEPlannedLVCNode createFromParcel(Parcel in) {
			return new zVSEPlannedLVCNode(in);
		}

		@Override
		public zVSEPlannedLVCNode[] newArray(int size) {
			return new zVSEPlannedLVCNode[size];
		}	
	};
	
}
