/*
 * A webcast item that carries only a title and can be packed into a Parcel, so lists of it can
 * travel in a Bundle; writeToParcel writes the title, and the private constructor reads it back
 * into the same slot, leaving the other base fields empty.
 */
package com.ibm.de.zvsequickreference;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class zVSEFutureLVCNode extends WebcastPanelItemView implements Parcelable {
	
	public zVSEFutureLVCNode(String string) {
		super("", string, "", "", "");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Log.v("TEST", "Pack Parcel");
		parcel.writeString(super.getLVCTitle());
	}
	
	public static final Parcelable.Creator <zVSEFutureLVCNode> CREATOR
	   = new Parcelable.Creator <zVSEFutureLVCNode>(){

		@Override
		public zVSEFutureLVCNode createFromParcel(Parcel in) {
			return new zVSEFutureLVCNode(in);
		}

		@Override
		public zVSEFutureLVCNode[] newArray(int size) {
			return new zVSEFutureLVCNode[size];
		}	
	};
	
	private zVSEFutureLVCNode(Parcel parcel){
		super("", parcel.readString(), "", "", "");
	 	Log.v("TEST", "Get Parcel");		
	}
}
