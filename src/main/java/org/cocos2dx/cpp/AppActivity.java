package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity. cocos2d-x's own activity belongs to the engine, which is not part of this
 * build, so this one only joins the Java bridge to the activity's life cycle.
 */
public class AppActivity extends Activity {

	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IAPJni.initHandler(this, this);
		IAPJni.setParam();
	}

	@Override
	protected void onPause() {
		super.onPause();
		IAPJni.onPause(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IAPJni.onPause(1);
	}
}
