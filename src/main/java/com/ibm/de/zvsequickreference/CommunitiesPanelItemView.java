/*
 * Holds one communities row as either a title and drawable, or a pair of resource ids. Each
 * constructor fills one pair and leaves the other at null or zero. The adapter reads only title
 * and icon.
 */
package com.ibm.de.zvsequickreference;

import android.graphics.drawable.Drawable;

public class CommunitiesPanelItemView {

    public String title;
    public Drawable icon;
    public int titleId;
    public int iconId;

    public CommunitiesPanelItemView ( int titleId, int iconId ) 
    {
        this.titleId = titleId;
        this.iconId = iconId;
    }

    public CommunitiesPanelItemView ( String title, Drawable icon ) 
    {
        this.title = title;
        this.icon = icon;
    }

}
