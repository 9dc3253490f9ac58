/*
 * Finds every MAIN/LAUNCHER activity in the app's package, builds each through resume with the
 * launcher intent, and checks both the order they resolved in and the banner left behind.
 */
package com.solvebex.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as the phone's launcher does: each MAIN/LAUNCHER activity, resolved and started.
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void launcherStartsTheGameWithItsBannerAndTheFlutterScreen() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.solvebex.cpp");
		List<String> started = new ArrayList<>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			// asSubclass throws ClassCastException if the resolved name is not an Activity.
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
			assertTrue(activity.isResumed());
			started.add(info.activityInfo.name);
		}
		// Exactly two launcher entries, with the game first.
		assertEquals(List.of(AppActivity.class.getName(), com.solvebex.cpp.Twinkle.MainActivity.class.getName()), started);

		// adview is static, so the banner AppActivity set up is still reachable after the second
		// activity starts; it must be visible, aligned to the top and attached.
		assertEquals(View.VISIBLE, AppActivity.adview.getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) AppActivity.adview.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertTrue(AppActivity.adview.isAttachedToWindow());
	}
}
