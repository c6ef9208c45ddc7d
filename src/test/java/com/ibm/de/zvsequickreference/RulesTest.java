/*
 * Checks the parsing and display rules piece by piece, without a full app start. The parse helper
 * writes a page into a temporary file and calls one of WebPageContentv2's static page parsers on
 * it by reflection. The news tests build items directly to check date handling and de-duplication.
 * The adapter tests inflate single rows to check the text, icons and button visibility they set.
 */
package com.ibm.de.zvsequickreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules and branches that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Runs one of WebPageContentv2's parsers on a page given as lines. */
	private List<?> parse(String parser, String... lines) throws Exception {
		// Each call gets a new file from the rule's folder, so pages never mix, and the rule
		// deletes the files after each test.
		File page = folder.newFile();
		// Files.write ends each given string with a line separator, so the parser sees exactly
		// these lines.
		Files.write(page.toPath(), Arrays.asList(lines));
		// The parsers take one URL string; getDeclaredMethod also finds private methods, and
		// setAccessible lets invoke reach them.
		Method method = WebPageContentv2.class.getDeclaredMethod(parser, String.class);
		method.setAccessible(true);
		// The target is null because the parsers are static, and a file URI lets the parser read
		// the page the way it reads one from the site.
		return (List<?>) method.invoke(null, page.toURI().toString());
	}

	/**
	 * Only date and title matter to the tests that use this; content is empty and the link list
	 * has no entries.
	 */
	private static NewsPanelItemView news(String date, String title) {
		return new NewsPanelItemView(date, title, "", new Vector<String>());
	}

	@Test
	public void newsDateGivesShortDateAndSortKey() {
		// A known month name is cut to its first three letters, and the sort key uses its
		// two-digit number with a zero-padded day.
		NewsPanelItemView september = news("September 7, 2013", "");
		assertEquals("Sep 7, 2013", september.getNewsDate());
		assertEquals("2013-09-07", september.getNewsDateSort());
		// An unknown month word is still cut to three letters, but its number in the sort key
		// falls back to 01.
		NewsPanelItemView unknown = news("Spring 12, 2013", "");
		assertEquals("Spr 12, 2013", unknown.getNewsDate());
		assertEquals("2013-01-12", unknown.getNewsDateSort());
	}

	@Test
	public void removeDuplicatesKeepsTheFirstOfTitlesEqualButForCase() {
		// Titles are compared without case. The first item of each group survives in its original
		// place, and later ones are dropped whatever their dates.
		NewsPanelItemView first = news("May 1, 2014", "Alpha");
		NewsPanelItemView beta = news("May 2, 2014", "Beta");
		ArrayList<NewsPanelItemView> list = new ArrayList<NewsPanelItemView>(Arrays.asList(first,
				news("May 3, 2014", "ALPHA"), news("May 4, 2014", "alpha"), beta, news("May 5, 2014", "bEtA")));
		ArrayList<NewsPanelItemView> result = WebPageContentv2.removeDuplicates(list);
		assertEquals(2, result.size());
		// assertSame shows that the survivor is the very object that went in.
		assertSame(first, result.get(0));
		assertSame(beta, result.get(1));
	}

	@Test
	public void newsRowsWithAndWithoutTitleAndLink() throws Exception {
		// Only rows between the BeginNewsList and EndNewsList comments count, so the rows before
		// and after are ignored. A row may also span two lines.
		List<?> news = parse("getzVSENews", "<tr><td>May 9, 2014</td><td>before the list</td></tr>",
				"<!-- BeginNewsList -->",
				"<tr><td>May 2, 2014</td><td><strong>Titled</strong> Read <a href=\"http://a.example/b.html\">this</a>.</td></tr>",
				"<tr><td>May 1, 2014</td>", "<td>Plain note<br />second line</td></tr>",
				"<!-- EndNewsList -->", "<tr><td>April 1, 2014</td><td>after the list</td></tr>");
		assertEquals(2, news.size());
		NewsPanelItemView titled = (NewsPanelItemView) news.get(0);
		assertEquals("Titled", titled.getNewsTitle());
		// The strong text becomes the title and is cut out of the content, which leaves the
		// leading space. The anchor tag is stripped, its text is kept, and its href becomes the
		// first link.
		assertEquals(" Read this.", titled.getNewsContent());
		assertEquals("http://a.example/b.html", titled.getNewsLinks().get(0));
		NewsPanelItemView plain = (NewsPanelItemView) news.get(1);
		// Without strong or an anchor, the title is empty, br becomes a newline, and the link list
		// still holds one empty string.
		assertEquals("", plain.getNewsTitle());
		assertEquals("Plain note\nsecond line", plain.getNewsContent());
		assertEquals("", plain.getNewsLinks().get(0));
	}

	@Test
	public void theLastUpcomingWebcastWins() throws Exception {
		// Each strong paragraph starts a new webcast, but only the last one read between the
		// markers is returned, with its speaker from the Speaker: line. The topic after the end
		// marker is never read.
		List<?> events = parse("getCommingLVC", "<!-- BeginUpcomingLVCs -->",
				"<p><strong>First</strong></p>", "<p><strong>Speaker:</strong> Ann<br />",
				"<p><strong>Second</strong></p>", "<p><strong>Speaker:</strong> Bob<br />",
				"<!-- EndUpcomingLVCs -->", "<p><strong>Third</strong></p>");
		assertEquals(1, events.size());
		EventPanelItemView event = (EventPanelItemView) events.get(0);
		assertEquals("Second", event.getEventTitle());
		assertEquals("Bob", event.getEventSpeaker());
	}

	@Test
	public void completedWebcastsWithPlaybackWithPdfOnlyAndWithNeither() throws Exception {
		// A topic written as title (date). is split into title and date. A topic without
		// parentheses uses its whole text for both, as Three shows.
		List<?> webcasts = parse("getCompletedLVC", "<p><strong>Before (May 9).</strong></p>",
				"<!-- BeginCompletedLVCs -->",
				"<p><strong>One (May 1).</strong></p>", "<ul class=\"l\">",
				"<li><a class=\"p\" href=\"http://h/one.pdf\">Slides<span class=\"n\"><br />Ann Lee</span></a></li>",
				"<li><a href=\"http://h/one.html\" target=\"_blank\" onclick=\"go()\">Replay</a></li>", "</ul>",
				"<p><strong>Two (May 2).</strong></p>", "<ul class=\"l\">",
				"<li><a class=\"p\" href=\"http://h/two.pdf\">Slides<span class=\"n\"><br />Bob</span></a></li>", "</ul>",
				"<p><strong>Three</strong></p>", "<ul class=\"l\">", "<li>Coming soon</li>", "</ul>",
				"<!-- EndCompletedLVCs -->");
		List<String> found = new ArrayList<String>();
		for (Object item : webcasts) {
			WebcastPanelItemView webcast = (WebcastPanelItemView) item;
			found.add(webcast.getLVCTitle() + "|" + webcast.getLVCDate() + "|" + webcast.getpdfLink() + "|"
					+ webcast.getLVCSpeaker() + "|" + webcast.getplayBackLink());
		}
		// The pdf link and speaker come from the anchor with class p and the span text after br,
		// and a second anchor gives the playback link. Parts that are missing stay null and print
		// as the word null.
		assertEquals(Arrays.asList("One|May 1|http://h/one.pdf|Ann Lee|http://h/one.html",
				"Two|May 2|http://h/two.pdf|Bob|null", "Three|Three|null|null|null"), found);
	}

	@Test
	public void pagesThatEndEarlyKeepWhatWasRead() throws Exception {
		String topic = "<p><strong>One (May 1).</strong></p>";
		// This page ends inside the list with no closing ul, yet the topic read so far is still
		// returned.
		List<?> unclosed = parse("getCompletedLVC", "<!-- BeginCompletedLVCs -->", topic, "<ul class=\"l\">", "<li>Slides</li>");
		assertEquals("One", ((WebcastPanelItemView) unclosed.get(0)).getLVCTitle());
		// Here the list closes but the end marker never comes; the topic is still kept.
		List<?> unended = parse("getCompletedLVC", "<!-- BeginCompletedLVCs -->", topic, "<ul class=\"l\">", "</ul>");
		assertEquals("One", ((WebcastPanelItemView) unended.get(0)).getLVCTitle());
		// The second row never closes, so only the first, complete row is returned.
		List<?> news = parse("getzVSENews", "<!-- BeginNewsList -->", "<tr><td>May 2, 2014</td><td>Kept</td></tr>",
				"<tr><td>May 1, 2014</td>", "<td>Cut off");
		assertEquals(1, news.size());
		assertEquals("Kept", ((NewsPanelItemView) news.get(0)).getNewsContent());
	}

	@Test
	public void eventRowsInAnotherShapeAreDropped() throws Exception {
		// The header row of th cells and the two-cell row are both dropped. The three-cell row
		// gives the date from its second cell. Its third cell gives the link and bold title from
		// its anchor and the place from the text after br.
		List<?> events = parse("getComingEvents", "<!-- BeginEventsList -->",
				"<tr>", "<th>Event</th><th>Date</th><th>Place</th>", "</tr>",
				"<tr>", "<td>Conference</td>", "<td>May 5, 2014</td>",
				"<td><a href=\"http://c.example/\"><b>Conf</b></a><br clear=\"none\" />Rome</td>", "</tr>",
				"<tr>", "<td>Only two</td>", "<td>cells</td>", "</tr>", "<!-- EndEventsList -->");
		assertEquals(1, events.size());
		EventPanelItemView event = (EventPanelItemView) events.get(0);
		assertEquals("Conf|Rome|May 5, 2014|[http://c.example/]", event.getEventTitle() + "|" + event.getEventPlace()
				+ "|" + event.getEventDate() + "|" + event.getEventLinks());
	}

	@Test
	public void documentLinksCountOnlyBetweenTheirMarkers() throws Exception {
		String link = "<li><a href=\"http://h/%s.pdf\" class=\"pdf-link\">%s<span>(PDF)</span></a></li>";
		// Links outside the BeginDocLinks and EndDocLinks pair are skipped. The title is the
		// anchor text before the span, and the link is its href.
		List<?> docs = parse("getVSEDocs", String.format(link, "out", "Outside"), "<!-- BeginDocLinks -->",
				String.format(link, "in", "Inside"), "<!-- EndDocLinks -->", String.format(link, "after", "After"));
		assertEquals(1, docs.size());
		assertEquals("Inside", ((DocumentationPanelItemView) docs.get(0)).getDocTitle());
		assertEquals("http://h/in.pdf", ((DocumentationPanelItemView) docs.get(0)).getDocLink());
	}

	@Test
	public void eventTimeKeyIsUsInAnyCaseElseAp() {
		// The constructor's us and ap arguments are the first two times. The key us, in any case,
		// reaches the US slot, and every other key reaches the AP slot, so Europe overwrites ap.
		EventPanelItemView event = new EventPanelItemView(EventPanelItemView.EVENT_TYPE_UPCOMMING_WEBCAST, "", "", "", "", "", "us", "ap", null);
		event.setEventTime("US time", "uS");
		event.setEventTime("other time", "Europe");
		assertEquals("US time", event.getEventTime("Us"));
		assertEquals("other time", event.getEventTime("AP"));
		assertEquals("other time", event.getEventTime("anything"));
	}

	@Test
	public void menuRowsShowEntriesBuiltFromResourceIds() {
		ArrayList<SidePanelItemView> items = new ArrayList<SidePanelItemView>();
		items.add(new SidePanelItemView(R.string.app_name, R.drawable.ic_terms));
		// The adapter turns the item's string and drawable ids into a title and icon; a null
		// convertView makes it inflate a new row.
		View row = new SidePanelViewArrayAdapter(RuntimeEnvironment.getApplication(), R.layout.ns_menu_row_counter, items)
				.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
		assertEquals("Quick Reference", ((TextView) row.findViewById(R.id.menurow_title)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.menurow_icon)).getDrawable());
	}

	@Test
	public void registrationLinksShowForOneOrTwoLinksOnly() {
		ArrayList<EventPanelItemView> events = new ArrayList<EventPanelItemView>();
		List<Vector<String>> links = Arrays.asList(null, new Vector<String>(), new Vector<String>(Arrays.asList("a")),
				new Vector<String>(Arrays.asList("a", "b")), new Vector<String>(Arrays.asList("a", "b", "c")));
		for (Vector<String> eventLinks : links) {
			events.add(new EventPanelItemView(EventPanelItemView.EVENT_TYPE_UPCOMMING_WEBCAST, "", "", "", "", "", "", "", eventLinks));
		}
		// A built activity is used so that a button click can start an activity that the shadow
		// records.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EventPanelViewArrayAdapter adapter = new EventPanelViewArrayAdapter(activity, R.layout.row_view_upcomming_lvc, events);
		// Null or empty link lists hide both buttons, and so do three links; one or two links show
		// both.
		int[] shown = {View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE};
		for (int i = 0; i < shown.length; i++) {
			View row = adapter.getView(i, null, new ListView(RuntimeEnvironment.getApplication()));
			assertEquals(shown[i], row.findViewById(R.id.upcommingLVCregLinkEMEA).getVisibility());
			assertEquals(shown[i], row.findViewById(R.id.upcommingLVCregLinkAMERICA).getVisibility());
			if (i == 2) {
				// With a single link, the America button opens that one link.
				row.findViewById(R.id.upcommingLVCregLinkAMERICA).performClick();
				assertEquals("a", shadowOf(activity).getNextStartedActivity().getDataString());
			}
		}
	}
}
