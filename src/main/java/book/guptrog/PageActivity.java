/*
 * Shows one topic: the title is UtilData.header_name and the WebView loads UtilData.files[pos],
 * both set by MainActivity before it starts this activity.
 */
package book.guptrog;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page);
		setTitle(UtilData.header_name);
		((WebView) findViewById(R.id.web)).loadUrl(UtilData.files[UtilData.pos]);
	}
}
