/*
 * Stand-in for the billing SDK's exit call (the billing SDK is not rebuilt): it ends the game's
 * activity.
 */
package com.JiFei;

import android.app.Activity;

public class SDK_Jd {

	public static void exitGame(Activity activity) {
		System.out.println("billing <- exitGame");
		activity.finish();
	}
}
