/*
 * Robolectric tests that launch the app through the manifest's launcher intent. They check the
 * topic list, the round trip of the scroll position through UtilData, opening a page on a tap,
 * that every page file is in the assets, the ad unit ids, and the share intent. The ad checks
 * depend on the stubs: a banner that only keeps its unit id, and an interstitial load that posts
 * its result to the main looper.
 */
package book.guptrog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as a phone does: the launcher activity that the manifest names. */
	private ActivityController<? extends Activity> start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is looked up by name, so the test follows whatever the manifest launches.
		// setup() drives the activity through create, start and resume.
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup();
	}

	private static PageActivity openedPage(Activity list) {
		// This takes the next intent the activity started. The test fails with a
		// NullPointerException if no activity was started.
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
		// The page is built with the very intent that was sent, so it sees the same UtilData
		// values as the app would.
		return Robolectric.buildActivity(PageActivity.class, next).setup().get();
	}

	@Test
	public void startListsEveryTopicInOrder() throws Exception {
		Activity activity = start().get();
		assertEquals(UtilData.app_name, activity.getTitle());
		ListView list = activity.findViewById(R.id.list);
		// The list is expected to hold 85 topics, at indices 0 to 84.
		assertEquals(85, list.getAdapter().getCount());
		for (int i = 0; i < 85; i++) {
			assertEquals(UtilData.itemname[i], list.getAdapter().getItem(i));
		}
	}

	@Test
	public void listPositionIsStoredOnLeavingAndRestoredOnReturn() throws Exception {
		ActivityController<? extends Activity> controller = start();
		ListView list = controller.get().findViewById(R.id.list);
		list.setSelectionFromTop(40, -7);
		// Idling the main looper lets the scroll take effect before onPause reads it. -7 means the
		// first visible row sits 7 pixels above the top.
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop();
		assertEquals(40, UtilData.listview_pos);
		assertEquals(-7, UtilData.listview_top);

		// A fresh instance restores from the static fields, which shows the position outlives the
		// activity.
		list = start().get().findViewById(R.id.list);
		assertEquals(40, list.getFirstVisiblePosition());
		assertEquals(-7, list.getChildAt(0).getTop());
	}

	@Test
	public void tappingATopicOpensItsPage() throws Exception {
		Activity activity = start().get();
		ListView list = activity.findViewById(R.id.list);
		// Index 84 is the last topic. A null view is fine because the click listener uses only the
		// position.
		list.performItemClick(null, 84, 84);
		PageActivity page = openedPage(activity);
		assertEquals(UtilData.itemname[84], page.getTitle());
		assertEquals(UtilData.files[84], shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void everyPageIsBundled() throws Exception {
		for (String file : UtilData.files) {
			// Stripping the asset URL prefix leaves the path inside assets. open throws if the
			// file is missing, which fails the test.
			RuntimeEnvironment.getApplication().getAssets().open(file.substring("file:///android_asset/".length())).close();
		}
	}

	@Test
	public void adsCarryTheirAdUnits() throws Exception {
		MainActivity activity = (MainActivity) start().get();
		ViewGroup place = activity.findViewById(R.id.ad);
		assertEquals(UtilData.Banner, ((AdView) place.getChildAt(0)).getAdUnitId());
		// This is non-null only because the stub's posted load already ran during start().
		assertEquals(UtilData.Interstitial, activity.interstitial.getAdUnitId());
	}

	@Test
	public void tapWithNoAdLoadedStillOpensThePage() throws Exception {
		MainActivity activity = (MainActivity) start().get();
		// This forces the not-yet-loaded case, so the tap takes the branch that skips showing the
		// ad.
		activity.interstitial = null;
		((ListView) activity.findViewById(R.id.list)).performItemClick(null, 0, 0);
		assertEquals(UtilData.files[0], shadowOf((WebView) openedPage(activity).findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
		Activity activity = start().get();
		// A fake menu is filled by calling onCreateOptionsMenu directly.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Share", menu.getItem(0).getTitle());
		activity.onOptionsItemSelected(menu.getItem(0));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(UtilData.app_name, send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The check uses contains because the text starts with the app name and a newline.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(UtilData.store_link));
	}
}
