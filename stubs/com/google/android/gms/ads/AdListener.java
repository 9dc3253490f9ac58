// Stand-in for Google Mobile Ads (an ad service): hears when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * The real AdListener also has other callbacks, such as onAdClosed.
	 */
	public void onAdLoaded() {
	}
}
