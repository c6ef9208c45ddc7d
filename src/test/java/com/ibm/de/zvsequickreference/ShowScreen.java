/*
 * Renders one chosen drawer screen for a person to inspect. It starts the app through AppDriver,
 * opens the drawer, taps the entry and waits for the drawer to close, so the picture shows the
 * screen alone. It then prints the bar title and the text of each list row, or of the whole view
 * for screens without a list, and draws the window into a PNG file.
 */
package com.ibm.de.zvsequickreference;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under its host: taps drawer entry -Dscreen=N (0 to 6), prints the screen and
 * saves it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ShowScreen {
	@Test
	public void show() throws Exception {
		// Integer.getInteger reads the system property and falls back to 0, the home entry, when
		// it is missing or not a number.
		int screen = Integer.getInteger("screen", 0);
		zVSEQuickReferenceActivity activity = AppDriver.start();
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		View menu = activity.findViewById(R.id.left_drawer);
		// The drawer is opened before the tap, so that open can wait for it to slide shut after
		// the tap.
		AppDriver.waitFor(activity, () -> drawer.isDrawerOpen(menu));
		Fragment fragment = AppDriver.open(activity, screen);
		AppDriver.waitFor(activity, () -> !drawer.isDrawerOpen(menu));
		System.out.println(activity.getActionBar().getTitle());
		View view = fragment.getView();
		ListView list = view.findViewById(android.R.id.list);
		if (list != null) {
			for (int i = 0; i < list.getChildCount(); i++) {
				System.out.println(texts(list.getChildAt(i)));
			}
		} else {
			System.out.println(texts(view));
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so the target folder must already exist.
		try (OutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * A depth-first walk: each TextView gives its trimmed text with newlines turned to spaces,
	 * followed by a bar. A group joins the results of its children, and any other view adds
	 * nothing.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().trim().replace('\n', ' ') + " | ";
		}
		String texts = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return texts;
	}
}
