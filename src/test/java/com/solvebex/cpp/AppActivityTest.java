/*
 * Drives AppActivity's static jobs after a full launch and checks their visible effects: the timed
 * interstitial through its log line, the banner's visibility, PNG copies and deletions, and the
 * intents started. Each test builds a fresh activity, whose files directory then serves as the
 * engine's writable path, so writePng places inputs there and assertPng decodes outputs from
 * external storage.
 */
package com.solvebex.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// The jobs that the game's engine calls on AppActivity, with AppActivity started as the launcher starts it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppActivityTest {
	private AppActivity activity;
	private final File storage = Environment.getExternalStorageDirectory();

	@Before
	public void start() {
		// setup() runs create through resume; Cocos2dxActivity's onCreate hands this activity to
		// Cocos2dxHelper, which makes its files directory the writable path.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void interstitialIsShownTwoMinutesAfterStart() {
		// 119 s after setup the interstitial must not have been shown yet; InterstitialAd logs
		// under this tag only from show(), and only once per completed load.
		ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		// One more second reaches 120 s, and exactly one log line means show ran once on a loaded
		// ad.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void bannerHidesAndShowsAtHeaderAndFooter() {
		// adview is static, so it is read without the activity; hiding means INVISIBLE, not GONE.
		AppActivity.BannerHide();
		assertEquals(View.INVISIBLE, AppActivity.adview.getVisibility());
		AppActivity.BannerShow_Header();
		assertEquals(View.VISIBLE, AppActivity.adview.getVisibility());
		AppActivity.BannerHide();
		AppActivity.BannerShow_Footer();
		assertEquals(View.VISIBLE, AppActivity.adview.getVisibility());
	}

	@Test
	public void drawingIsSavedToBornBabyCare() throws Exception {
		// Matching 3 by 2 in the copy shows it is this image, decoded, and not some other file.
		writePng("Image.png", 3, 2);
		AppActivity.ImageAddInJava();
		// No space in this folder name, unlike the poster's folder; each test pins its exact name.
		assertPng(new File(storage, "BornBabyCare/Image.png"), 3, 2);
	}

	@Test
	public void posterIsSavedToBornBabyCareFolder() throws Exception {
		writePng("PosterShare.png", 4, 5);
		AppActivity.ShareImageToGallery();
		assertPng(new File(storage, "Born Baby Care/PosterShare.png"), 4, 5);
	}

	@Test
	public void drawingIsDeleted() throws Exception {
		File image = writePng("Image.png", 1, 1);
		AppActivity.DeleteImageToGallery();
		assertFalse(image.exists());
	}

	@Test
	public void postingSharesTheDrawingWithTheNamedAppOnly() {
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
		shadowOf(activity.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), facebook);
		new File(storage, "Pictures").mkdirs();

		AppActivity.PostOnFaceBook();
		assertTrue(new File(storage, "Pictures/Placeholder.png").exists());
		// getNextStartedActivity removes what it returns, so the final null check sees only
		// activities started after this chooser.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Select app to share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.facebook.katana", send.getPackage());
		assertEquals("Twinkle Twinkle Little Star", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("This Game Is Very Nice !!! Download It !!!", send.getStringExtra(Intent.EXTRA_TEXT));
		// The attached stream is the saved copy in external storage, not the file at the writable
		// path.
		assertEquals(Uri.fromFile(new File(storage, "BornBabyCare/Image.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Neither of these jobs may start any activity.
		AppActivity.PostOnTwitter();
		AppActivity.PostOnEmail();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareOpensChooserWithTheText() {
		AppActivity.Share();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, text.getAction());
		assertEquals("This is the text that will be shared.",
				text.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());
	}

	@Test
	public void moreGameOpensTheStorePage() {
		AppActivity.MoreGame();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", store.getDataString());
	}

	/**
	 * Writes a blank ARGB_8888 bitmap of the given size as PNG into the writable path and returns
	 * the file so a test can check it later.
	 */
	private File writePng(String name, int width, int height) throws Exception {
		File file = new File(activity.getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static void assertPng(File file, int width, int height) {
		// decodeFile yields null for a missing or unreadable file, so an absent copy fails here
		// with a NullPointerException.
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		assertEquals(width, saved.getWidth());
		assertEquals(height, saved.getHeight());
	}
}
