/*
 * Android activity that shows Flutter UI through FlutterActivity, unchanged.
 */
package com.solvebex.cpp.Twinkle

import io.flutter.embedding.android.FlutterActivity

/**
 * With an empty body, all behavior is inherited from FlutterActivity.
 */
class MainActivity : FlutterActivity()
