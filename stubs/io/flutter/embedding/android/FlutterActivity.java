// Stand-in for Flutter's Android embedding (the Flutter engine): a plain Activity.
package io.flutter.embedding.android;

import android.app.Activity;

/**
 * The real FlutterActivity starts a Flutter engine and its view.
 */
public class FlutterActivity extends Activity {
}
