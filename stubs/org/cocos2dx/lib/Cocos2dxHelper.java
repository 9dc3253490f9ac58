// Stand-in for Cocos2d-x's Java library (the game engine): holds the started activity for its writable path.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
	private static Activity activity;

	public static void init(Activity activity) {
		Cocos2dxHelper.activity = activity;
	}

	public static String getCocos2dxWritablePath() {
		return activity.getFilesDir().getAbsolutePath();
	}
}
