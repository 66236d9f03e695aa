/*
 * Shows the topic names from UtilData.itemname as a list and, on a tap, stores the tapped index
 * and title in UtilData's static fields before starting PageActivity, which reads them back. A tap
 * also shows the interstitial ad if its load has finished by then. The list's scroll position is
 * written to UtilData in onPause and applied again in onResume, so a new instance of this activity
 * reopens where the last one left off. The options menu holds a single Share entry.
 */
package book.guptrog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends Activity {

	ListView list;
	/**
	 * Stays null until the load callback in onCreate assigns it, so a tap that comes earlier shows
	 * no ad.
	 */
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setTitle(UtilData.app_name);

		list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, UtilData.itemname));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Both values must be set before startActivity, because PageActivity reads them in
				// its onCreate. The same position also indexes UtilData.files there.
				UtilData.pos = position;
				UtilData.header_name = UtilData.itemname[position];
				if (interstitial != null) {
					// startActivity runs straight after this call and does not wait for the ad to
					// close.
					interstitial.show(MainActivity.this);
				}
				startActivity(new Intent(MainActivity.this, PageActivity.class));
			}
		});

		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(UtilData.Banner);
		((ViewGroup) findViewById(R.id.ad)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());

		// The callback runs later and assigns the field. Until then the tap handler sees null.
		InterstitialAd.load(this, UtilData.Interstitial, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitial = ad;
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first run this uses whatever values the two fields already hold.
		list.setSelectionFromTop(UtilData.listview_pos, UtilData.listview_top);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UtilData.listview_pos = list.getFirstVisiblePosition();
		// When the list has no child views, for example when it is empty or not laid out yet,
		// there is no first row and the offset falls back to 0. Otherwise getTop is negative when
		// the first row is partly scrolled off, e.g. -7.
		View first = list.getChildAt(0);
		UtilData.listview_top = first == null ? 0 : first.getTop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Because this is the only item, onOptionsItemSelected never checks which item was picked.
		menu.add("Share");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, UtilData.app_name);
		// The text is the app name and the store link on two lines.
		share.putExtra(Intent.EXTRA_TEXT, UtilData.app_name + "\n" + UtilData.store_link);
		startActivity(Intent.createChooser(share, "Share"));
		return true;
	}
}
