package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's own screens: onCreate sets up the views, then the variables.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(savedInstanceState);
		initVariables();
	}

	protected abstract void initViews(Bundle savedInstanceState);

	protected abstract void initVariables();
}
