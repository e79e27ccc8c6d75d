/*
 * Stand-in for the carrier billing SDK (the billing SDK is not rebuilt): every payment is answered
 * unpaid, unless a test's own call has set paid.
 */
package com.JiFei;

import android.app.Activity;

import org.cocos2dx.cpp.IAPJni;

public class SDKControler {
	// Only a test sets this.
	public static boolean paid = false;

	public static void pay_LC(Activity activity, String payCode) {
		System.out.println("billing <- pay_LC(" + payCode + ")");
		answer();
	}

	static void answer() {
		if (paid) {
			IAPJni.PaySuccess();
		} else {
			IAPJni.PayFailure();
		}
	}
}
