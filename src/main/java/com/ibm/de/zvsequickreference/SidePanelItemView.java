/*
 * Menu entry holding either a title and drawable or resource ids for both; the side panel adapter
 * treats a zero id as unset and uses the direct values instead.
 */
package com.ibm.de.zvsequickreference;

import android.graphics.drawable.Drawable;

public class SidePanelItemView {
	
	public String title;
	
	public Drawable icon;
	
	public int titleId;
	
	public int iconId;
	
	public SidePanelItemView(String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
	}
	
	public SidePanelItemView(int titleId, int iconId) {
		this.titleId = titleId;
		this.iconId = iconId;
	}
}
