// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served here; there is no ad server to ask.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
