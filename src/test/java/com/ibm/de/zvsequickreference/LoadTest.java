/*
 * Checks that one start of the app reads every section from the site that AppDriver serves: news,
 * events, completed webcasts and documents. AppDriver.start returns only after the model reports
 * itself finished. Each section is then flattened into strings and compared as an ordered list, so
 * the count, order and fields of every section are checked together.
 */
package com.ibm.de.zvsequickreference;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadTest {
	@Test
	public void loadsEveryPageOfTheSite() throws Exception {
		AppDriver.start();
		zVSEQuickReferenceModel model = zVSEQuickReferenceActivity.model;
		// start only returns once the state equals STATE_FINISHED, so this also checks that this
		// constant is 7.
		assertEquals(7, model.getState());

		List<String> news = new ArrayList<String>();
		for (NewsPanelItemView item : model.getNewsContent()) {
			news.add(item.getNewsDateSort() + " " + item.getNewsTitle());
		}
		// The expected news comes newest first by sort key, so any change to the sorting or to the
		// date conversion fails here.
		assertEquals(Arrays.asList("2014-04-02 Fix list updated", "2014-03-14 Release 2.1 is available",
				"2014-02-03 Service update for the network stack", "2014-01-20 Fix pack 3 for the backup tool",
				"2013-12-09 Webcast replays online"), news);

		List<String> events = new ArrayList<String>();
		for (EventPanelItemView event : model.getEventContent()) {
			events.add(event.getEventType() + " " + event.getEventTitle() + " " + event.getEventDate());
		}
		// The leading number is the event type: the webcast row carries 1 and both conference rows
		// carry 3.
		assertEquals(Arrays.asList("1 Backup and restore in practice April 24, 2014",
				"3 Technical conference 2014 May 12-15, 2014", "3 Spring user group meeting June 3, 2014"), events);

		List<String> webcasts = new ArrayList<String>();
		for (WebcastPanelItemView webcast : model.getWebcastsContent()) {
			webcasts.add(webcast.getLVCTitle() + " " + webcast.getpdfLink());
		}
		assertEquals(Arrays.asList("Security basics http://www.vendor.example/education/security.pdf",
				"Networking tips http://www.vendor.example/education/networking.pdf"), webcasts);

		List<String> docs = new ArrayList<String>();
		// Documents have no typed getter on the model, so they are read by section id and cast.
		for (Object doc : model.getContent(zVSEQuickReferenceModel.ID_DOCUMENTATION)) {
			docs.add(((DocumentationPanelItemView) doc).getDocTitle());
		}
		assertEquals(Arrays.asList("Planning guide", "Online library"), docs);
	}
}
