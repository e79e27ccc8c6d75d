/*
 * Stand-in for the 4399 billing SDK (the billing SDK is not rebuilt): answers like SDKControler,
 * unpaid unless a test's own call has set SDKControler.paid.
 */
package com.JiFei;

import android.app.Activity;

public class SDK_Sisanjiu {

	public static void pay(Activity activity, String payCode, boolean quick) {
		System.out.println("billing <- 4399 pay(" + payCode + ", " + quick + ")");
		SDKControler.answer();
	}
}
