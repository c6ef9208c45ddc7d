package com.ibm.de.zvsequickreference;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import site.StandInSite;

/** Starts the app against the stand-in site and drives it as a user would. */
final class AppDriver {

	static {
		// Runs once when the class is first used, so StandInSite is up before any test builds the
		// activity. A static initializer cannot throw a checked exception, so the IOException is
		// rethrown unchecked.
		try {
			StandInSite.start();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Starts the activity and waits until the model has loaded every page. */
	static zVSEQuickReferenceActivity start() {
		zVSEQuickReferenceActivity activity = Robolectric.buildActivity(zVSEQuickReferenceActivity.class).setup().get();
		// setup() only starts the loading, so this waits until the model reports that every page
		// is read.
		waitFor(activity, () -> zVSEQuickReferenceActivity.model.getState() == zVSEQuickReferenceModel.STATE_FINISHED);
		return activity;
	}

	/**
	 * Idles the main looper until the condition holds, for 30 seconds at most, drawing the window
	 * as a screen would so that the drawer's slide runs.
	 */
	static void waitFor(Activity activity, BooleanSupplier condition) {
		View root = activity.getWindow().getDecorView();
		// The window must already be laid out here, because createBitmap throws on a zero width or
		// height.
		Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Drawing each round runs the drawer's slide animation, which otherwise never moves
			// forward.
			root.draw(new Canvas(frame));
			// The paused main looper only runs posted and delayed messages when idled. Each round
			// moves its clock on by 50 ms, and the short sleep gives the loading thread real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static Fragment shown(zVSEQuickReferenceActivity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Taps a drawer row and waits for the screen it opens. */
	static Fragment open(zVSEQuickReferenceActivity activity, int position) {
		Fragment before = shown(activity);
		tap(activity.findViewById(R.id.left_drawer), position);
		// The new fragment is compared by reference. Its view must also exist, because callers
		// read its list right away.
		waitFor(activity, () -> shown(activity) != before && shown(activity).getView() != null);
		shadowOf(Looper.getMainLooper()).idle();
		return shown(activity);
	}

	static void tap(ListView list, int position) {
		// getChildAt only returns rows that are laid out, so a position beyond the visible rows
		// passes a null view.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}
}
