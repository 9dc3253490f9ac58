// Stand-in for Google Mobile Ads (an ad service): the banner's size.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * This size has no width or height, unlike the real SMART_BANNER.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
