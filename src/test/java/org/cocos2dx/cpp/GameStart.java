package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.JiFei.SDKControler;
import com.JiFei.ServiceControler;

import engine.ShadowIAPJni;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Robolectric keeps static fields across tests: reset them, then start the game as the splash does. */
public class GameStart {

	public static void reset() {
		IAPJni.prelongTim = 0;
		ServiceControler.purchaseFlag = 0;
		ServiceControler.dropFlagA = 0;
		ServiceControler.dropFlagB = 0;
		ServiceControler.jdhbFlag = 0;
		ServiceControler.canFlag = 0;
		SDKControler.paid = false;
	}

	/** Starts AppActivity on a SIM of the given operator code ("" for none). */
	public static ActivityController<AppActivity> start(String simOperator) {
		IAPJni.setlib = true;
		ShadowIAPJni.reset();
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setSimOperator(simOperator);
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		ShadowLooper.idleMainLooper();
		return game;
	}

	/** Waits up to 5 s for the engine to receive a value through the named method. */
	public static Object awaitEngine(String name) throws InterruptedException {
		await(() -> ShadowIAPJni.get(name) != null);
		return ShadowIAPJni.get(name);
	}

	/** Runs the main looper until done holds, for up to 5 s. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
	}
}
