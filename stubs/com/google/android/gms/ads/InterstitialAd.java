// Stand-in for Google Mobile Ads (an ad service): a load completes later on the main thread with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		// A load here always succeeds on the next pass of the main looper. The real one fetches
		// over the network and can fail.
		handler.post(() -> {
			loaded = true;
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	public void show() {
		if (loaded) {
			loaded = false;
			// This stub logs a line where the real ad opens a full-screen ad.
			Log.i("InterstitialAd", "Interstitial shown: " + adUnitId);
		}
	}
}
