/*
 * Shows the logo layout, then after 3000 ms opens AppActivity and finishes itself. The pending
 * timer is cancelled if the activity is destroyed first.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tellato.KitchenStoryhd.m4399.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashLogoActivity extends BaseActivity {

	private Timer timer;

	@Override
	protected void initViews(Bundle savedInstanceState) {

		this.setContentView(R.layout.logosplash);
	}

	@SuppressWarnings("static-access")
	@Override
	protected void initVariables() {

		final Intent it = new Intent(this, AppActivity.class);
		timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				startActivity(it);
				finish();
			}
		};
		// The task runs on the Timer's own background thread, not the UI thread.
		timer.schedule(task, 3000);
	}

	@Override
	protected void onDestroy() {
		// A splash that is closed or recreated before the 3000 ms opens no game screen.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		if (KeyEvent.KEYCODE_BACK == keyCode) {

			// For the back key, the result of the earlier super call is dropped and the key is
			// reported as unhandled.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
