/*
 * Drives the whole app the way a user would and checks each screen and job in its own test. Most
 * tests start through AppDriver, which waits until the model has loaded every section, then open a
 * drawer entry and inspect the rows or the intents the taps launch. Two tests change the static
 * model's state to cover offline and empty-section cases. Another sends each section through a
 * Parcel to check that items survive it.
 */
package com.ibm.de.zvsequickreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** One test a job, run through the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static ListView list(Fragment fragment) {
		return fragment.getView().findViewById(android.R.id.list);
	}

	/**
	 * getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
	 * next launch only.
	 */
	private static Intent started(zVSEQuickReferenceActivity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void withoutConnectionOnlyTheLocalScreensOpen() {
		// The model is a static field, so it is cleared here and the check at the end sees only
		// what this start did.
		zVSEQuickReferenceActivity.model = null;
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// With no active network, the activity starts in its offline path.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		zVSEQuickReferenceActivity activity = Robolectric.buildActivity(zVSEQuickReferenceActivity.class).setup().get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.no_connection), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.no_connection_message), shadowOf(dialog).getMessage().toString());
		// The drawer still lists all seven entries when offline.
		assertEquals(7, ((ListView) activity.findViewById(R.id.left_drawer)).getChildCount());
		// Communities, Terms and Home need no site data, so each of them opens offline.
		assertTrue(AppDriver.open(activity, 5) instanceof CommunitiesActivity);
		assertTrue(AppDriver.open(activity, 6) instanceof TermsActivity);
		assertTrue(AppDriver.open(activity, 0) instanceof HomeActivity);

		Fragment home = AppDriver.shown(activity);
		// Tapping News while offline changes nothing: the home fragment stays, the same dialog is
		// still the latest, and no model is created.
		AppDriver.tap(activity.findViewById(R.id.left_drawer), 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(home, AppDriver.shown(activity));
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertNull(zVSEQuickReferenceActivity.model);
	}

	@Test
	public void aSectionWithoutDataShowsNoDataOnceLoaded() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		// Emptying news and setting the state back to in progress acts like a load still running
		// whose news section came back empty.
		zVSEQuickReferenceActivity.model.setNewsContent(null);
		zVSEQuickReferenceActivity.model.setState(zVSEQuickReferenceModel.STATE_IN_PROGRESS);
		Fragment home = AppDriver.shown(activity);
		AppDriver.tap(activity.findViewById(R.id.left_drawer), 1);
		// Four seconds of real time pass while the looper idles, which gives the progress dialog
		// time to appear.
		long later = System.currentTimeMillis() + 4000;
		AppDriver.waitFor(activity, () -> System.currentTimeMillis() > later);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
		// Once the state is finished, the progress dialog gives way to the no-data alert, and the
		// screen stays on home.
		zVSEQuickReferenceActivity.model.setState(zVSEQuickReferenceModel.STATE_FINISHED);
		AppDriver.waitFor(activity, () -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		assertEquals(activity.getString(R.string.no_data),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertSame(home, AppDriver.shown(activity));
	}

	@Test
	public void homeItemTogglesTheDrawerAndTitlesFollowTheEntry() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		View menu = activity.findViewById(R.id.left_drawer);
		String[] titles = {"Terms & Conditions", "Communities", "Quick Reference"};
		int[] entries = {6, 5, 0};
		for (int i = 0; i < entries.length; i++) {
			AppDriver.open(activity, entries[i]);
			assertEquals(titles[i], activity.getActionBar().getTitle());
			// The home item toggles the drawer. While the drawer is open the bar shows the app
			// title, and closing it brings back the title of the entry shown.
			shadowOf(activity).clickMenuItem(android.R.id.home);
			AppDriver.waitFor(activity, () -> drawer.isDrawerOpen(menu));
			assertEquals("Quick Reference", activity.getActionBar().getTitle());
			shadowOf(activity).clickMenuItem(android.R.id.home);
			AppDriver.waitFor(activity, () -> !drawer.isDrawerOpen(menu));
			assertEquals(titles[i], activity.getActionBar().getTitle());
		}
	}

	@Test
	public void newsRowsShowTitleDateAndText() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		ListView news = list(AppDriver.open(activity, 1));
		assertEquals("News", activity.getActionBar().getTitle());
		assertEquals(5, news.getChildCount());
		View row = news.getChildAt(1);
		assertEquals("Release 2.1 is available", text(row, R.id.newsTitleView));
		// The date shows as the short month and day, with the year on a second line.
		assertEquals("Mar 14\n2014", text(row, R.id.newsDateTextView));
		// The leading space is left behind when the title is cut out of the news text.
		assertEquals(" The new release brings faster backups and a simpler set-up. Read the announcement for details.",
				text(row, R.id.newsTextView));
		// Row backgrounds alternate: rows 0 and 2 are light grey, and row 1 has no background.
		int grey = activity.getResources().getColor(R.color.light_grey);
		assertEquals(grey, ((ColorDrawable) news.getChildAt(0).getBackground()).getColor());
		assertNull(row.getBackground());
		assertEquals(grey, ((ColorDrawable) news.getChildAt(2).getBackground()).getColor());
	}

	@Test
	public void eventRowsShowWebcastAndConference() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		ListView events = list(AppDriver.open(activity, 2));
		View webcast = events.getChildAt(0);
		assertEquals("Backup and restore in practice", text(webcast, R.id.upcommingLVCName));
		assertEquals("How to plan, run and check the backups of a whole system.", text(webcast, R.id.upcommingLVCAbstract));
		assertEquals("Speaker: Jane Doe", text(webcast, R.id.upcommingLVCSpeakerView));
		assertEquals("Date: April 24, 2014", text(webcast, R.id.upcommingLVCdateView2));
		// The US time and the AP time each get their own labelled line.
		assertEquals("Time: 11:00 AM EDT / 5:00 PM CEST", text(webcast, R.id.upcommingLVCAmericaTime));
		assertEquals("Time: 9:00 AM CEST / 3:00 PM SGT", text(webcast, R.id.upcommingLVCAPTime));
		// The EMEA button opens the AP registration page and the America button the US one; each
		// click is read back at once from the queue.
		webcast.findViewById(R.id.upcommingLVCregLinkEMEA).performClick();
		assertEquals("http://www.vendor.example/education/registerap.html", started(activity).getDataString());
		webcast.findViewById(R.id.upcommingLVCregLinkAMERICA).performClick();
		assertEquals("http://www.vendor.example/education/registerus.html", started(activity).getDataString());

		View conference = events.getChildAt(1);
		// A conference row shows name, place, web page and date, and its type picks a different
		// layout from the webcast row.
		assertEquals("Technical conference 2014", text(conference, R.id.confNameView));
		assertEquals("Budapest, Hungary", text(conference, R.id.confPlaceView));
		assertEquals("http://www.conference.example/2014/", text(conference, R.id.confWebPageView));
		assertEquals("May 12-15, 2014", text(conference, R.id.confDateView));
	}

	@Test
	public void educationRowOpensItsPdfInTheViewer() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		ListView webcasts = list(AppDriver.open(activity, 3));
		assertEquals("Education", activity.getActionBar().getTitle());
		View row = webcasts.getChildAt(1);
		assertEquals("Networking tips", text(row, R.id.webcastTitle));
		assertEquals("Erika Muster", text(row, R.id.webcastSpeaker));
		AppDriver.tap(webcasts, 1);
		// The pdf address goes URL-encoded into the url parameter of an embedded online viewer,
		// instead of being opened directly.
		assertEquals("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2Fwww.vendor.example%2Feducation%2Fnetworking.pdf",
				started(activity).getDataString());
	}

	@Test
	public void documentRowsShowTheirKindAndOpenIt() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		ListView docs = list(AppDriver.open(activity, 4));
		View pdf = docs.getChildAt(0);
		assertEquals("Planning guide", text(pdf, R.id.docNameText));
		// A pdf document shows the pdf icon, hides the shelf icon and opens in the same viewer.
		assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdfImageView).getVisibility());
		assertEquals(View.INVISIBLE, pdf.findViewById(R.id.shelfImage).getVisibility());
		AppDriver.tap(docs, 0);
		assertEquals("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2Fwww.vendor.example%2Fdocumentation%2Fplanning.pdf",
				started(activity).getDataString());

		View library = docs.getChildAt(1);
		// The library entry swaps the icons and is opened through a chooser that wraps a view
		// intent for its address.
		assertEquals(View.INVISIBLE, library.findViewById(R.id.pdfImageView).getVisibility());
		assertEquals(View.VISIBLE, library.findViewById(R.id.shelfImage).getVisibility());
		AppDriver.tap(docs, 1);
		Intent chooser = started(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent browser = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://www.vendor.example/documentation/library/", browser.getDataString());
	}

	@Test
	public void communityRowsOpenTheirAddressOrMail() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		ListView communities = list(AppDriver.open(activity, 5));
		String[] names = activity.getResources().getStringArray(R.array.communities_names);
		int[] icons = {R.drawable.ic_home, R.drawable.ic_social, R.drawable.ic_social, R.drawable.ic_webcast,
				R.drawable.ic_social, R.drawable.ic_social, R.drawable.ic_webcast, R.drawable.ic_communities,
				R.drawable.ic_contact};
		// The adapter holds nine rows; getView builds each of them, even rows the list has not
		// laid out.
		assertEquals(9, communities.getAdapter().getCount());
		for (int i = 0; i < 9; i++) {
			View row = communities.getAdapter().getView(i, null, communities);
			assertEquals(names[i], text(row, R.id.communitiesTitleView));
			ImageView icon = row.findViewById(R.id.communitiesImageView);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// The blog row opens its address with a plain view intent, with no chooser.
		AppDriver.tap(communities, 2);
		Intent blog = started(activity);
		assertEquals(Intent.ACTION_VIEW, blog.getAction());
		assertEquals("http://www.vendor.example/blogs/os/?lang=en", blog.getDataString());

		// A click with a null view at position 8 shows that the mail entry works from its position
		// alone.
		communities.performItemClick(null, 8, 8);
		Intent chooser = started(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// Subject and body are fixed texts, including their leading and trailing spaces.
		assertEquals("  *sent from zVSEQuickReference", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("type your message here... ", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void termsScreenShowsTheTerms() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		View terms = AppDriver.open(activity, 6).getView();
		// The fragment's view is itself the TextView that holds the terms string.
		assertEquals(activity.getString(R.string.zVSE_terms1), ((TextView) terms).getText().toString());
		assertEquals("Terms & Conditions", activity.getActionBar().getTitle());
	}

	@Test
	public void backOnAListScreenPopsTheWholeBackStack() {
		zVSEQuickReferenceActivity activity = AppDriver.start();
		AppDriver.open(activity, 5);
		AppDriver.open(activity, 1);
		// Home takes one back stack entry, so opening two screens makes three.
		assertEquals(3, activity.getFragmentManager().getBackStackEntryCount());
		// One back press pops all three entries, which leaves the frame empty while the activity
		// keeps running.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
		assertNull(AppDriver.shown(activity));
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void contentItemsComeBackWholeFromAParcel() {
		AppDriver.start();
		zVSEQuickReferenceModel model = zVSEQuickReferenceActivity.model;
		int[] ids = {zVSEQuickReferenceModel.ID_NEWS, zVSEQuickReferenceModel.ID_EVENTS,
				zVSEQuickReferenceModel.ID_COMPLETED_LVC, zVSEQuickReferenceModel.ID_DOCUMENTATION};
		for (int id : ids) {
			Bundle args = new Bundle();
			// Each section is written in a Bundle to a Parcel and read back from position 0.
			args.putParcelableArrayList("content", model.getContent(id));
			Parcel parcel = Parcel.obtain();
			args.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			Bundle read = Bundle.CREATOR.createFromParcel(parcel);
			// The class loader lets the Bundle find the app's item classes when it unparcels them.
			read.setClassLoader(getClass().getClassLoader());
			ArrayList<?> before = model.getContent(id);
			ArrayList<?> after = read.getParcelableArrayList("content");
			// describe joins every getter, so any field lost in writing or reading the parcel
			// shows as a difference.
			assertEquals(describe(before), describe(after));
		}
	}

	private static String describe(ArrayList<?> items) {
		StringBuilder all = new StringBuilder();
		for (Object item : items) {
			if (item instanceof NewsPanelItemView) {
				NewsPanelItemView news = (NewsPanelItemView) item;
				all.append(news.getNewsDate() + news.getNewsDateSort() + news.getNewsTitle() + news.getNewsContent() + news.getNewsLinks());
			} else if (item instanceof EventPanelItemView) {
				EventPanelItemView event = (EventPanelItemView) item;
				all.append(event.getEventType() + event.getEventTitle() + event.getEventContent() + event.getEventSpeaker()
						+ event.getEventPlace() + event.getEventDate() + event.getEventTime("US") + event.getEventTime("AP")
						+ event.getEventLinks());
			} else if (item instanceof WebcastPanelItemView) {
				WebcastPanelItemView webcast = (WebcastPanelItemView) item;
				all.append(webcast.getLVCDate() + webcast.getLVCTitle() + webcast.getpdfLink() + webcast.getLVCSpeaker()
						+ webcast.getplayBackLink());
			} else {
				// Any item that is none of the first three types is cast as a document, so an
				// unknown type fails here with ClassCastException.
				DocumentationPanelItemView doc = (DocumentationPanelItemView) item;
				all.append(doc.getDocTitle() + doc.getDocLink());
			}
			all.append('\n');
		}
		return all.toString();
	}
}
