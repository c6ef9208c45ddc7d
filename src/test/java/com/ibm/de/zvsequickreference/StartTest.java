/*
 * Checks the first screen after a full load: seven drawer rows with their titles and icons in
 * order, home in the content frame, and the app title on the bar.
 */
package com.ibm.de.zvsequickreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheDrawerAndHome() throws Exception {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		ListView drawer = activity.findViewById(R.id.left_drawer);
		String[] titles = {"Home", "News", "Events", "Education", "Documentation", "Communities", "Terms"};
		int[] icons = {R.drawable.ic_home, R.drawable.ic_news, R.drawable.ic_events, R.drawable.ic_webcast,
				R.drawable.ic_docs, R.drawable.ic_communities, R.drawable.ic_terms};
		// getChildCount counts only rows that are laid out, so all seven must fit on the screen.
		assertEquals(7, drawer.getChildCount());
		for (int i = 0; i < 7; i++) {
			View row = drawer.getChildAt(i);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.menurow_title)).getText().toString());
			ImageView icon = row.findViewById(R.id.menurow_icon);
			// getCreatedFromResId compares the resource id that the drawable was loaded from, not
			// its pixels.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeActivity);
		assertEquals("Quick Reference", activity.getActionBar().getTitle());
	}
}
