// Stand-in for Cocos2d-x's Java library (the game engine): a plain Activity, no GL view, no native library.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the helper is set up here; the real onCreate also builds the engine's view.
		Cocos2dxHelper.init(this);
	}
}
