package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.JiFei.SDKControler;

import engine.ShadowIAPJni;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Each call goes in as the engine makes it; the handler runs on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class IAPJniTest {

	private AppActivity game;

	@Before
	public void setUp() {
		GameStart.reset();
		game = GameStart.start("").get();
		ShadowIAPJni.reset();
	}

	@Test
	public void orderIsAnsweredByTheBilling() {
		IAPJni.orderShop(3, 1, 1, 0);
		ShadowLooper.idleMainLooper();
		assertEquals("003", IAPJni.mPayCode);
		assertNotNull(ShadowIAPJni.get("orderFaild"));
		assertNull(ShadowIAPJni.get("orderSuccess"));

		SDKControler.paid = true;
		IAPJni.orderShop(3, 1, 1, 0);
		ShadowLooper.idleMainLooper();
		assertNotNull(ShadowIAPJni.get("orderSuccess"));
	}

	@Test
	public void chinaMobileWaitsOutTheGapBetweenPayments() {
		game = GameStart.start("46000").get();
		IAPJni.orderShop(3, 1, 1, 0);
		ShadowLooper.idleMainLooper();
		assertNotNull(ShadowIAPJni.get("orderFaild"));

		ShadowIAPJni.reset();
		IAPJni.orderShop(3, 1, 1, 0);
		ShadowLooper.idleMainLooper();
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
		ShadowLooper.idleMainLooper(17, TimeUnit.SECONDS);
		assertNull(ShadowIAPJni.get("orderFaild"));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNotNull(ShadowIAPJni.get("orderFaild"));
		assertFalse(spinner.isShowing());
	}

	@Test
	public void quickPayFailsOfflineAndPaysOnline() {
		ConnectivityManager cm = game.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		IAPJni.setQuickPay(1);
		IAPJni.orderShop(3, 1, 1, 0);
		ShadowLooper.idleMainLooper();
		assertEquals("支付失败，请检查网络配置！", ShadowToast.getTextOfLatestToast());
		assertNotNull(ShadowIAPJni.get("orderFaild"));
		assertEquals(0, ShadowIAPJni.get("setQuickPay"));

		shadowOf(cm).setActiveNetworkInfo(network);
		SDKControler.paid = true;
		IAPJni.setQuickPay(1);
		IAPJni.orderShop(3, 1, 1, 0);
		ShadowLooper.idleMainLooper();
		assertEquals("003", IAPJni.mPayCode);
		assertNotNull(ShadowIAPJni.get("orderSuccess"));
	}

	@Test
	public void buyTestDialogReportsTheChoice() {
		IAPJni.BuyTestDialog();
		click(DialogInterface.BUTTON_POSITIVE);
		assertNotNull(ShadowIAPJni.get("orderSuccess"));
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

		IAPJni.BuyTestDialog();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertNotNull(ShadowIAPJni.get("orderFaild"));
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitDialogClosesOnNoAndExitsOnYes() {
		IAPJni.showQuitDialog();
		AlertDialog dialog = click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		IAPJni.showQuitDialog();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void buyVipSetsTheVipStateOnlyWhenPaid() {
		IAPJni.buyVip();
		ShadowLooper.idleMainLooper();
		assertNotNull(ShadowIAPJni.get("orderFaild"));
		assertNull(ShadowIAPJni.get("setVipState"));

		SDKControler.paid = true;
		IAPJni.buyVip();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowIAPJni.get("setVipState"));
		assertNotNull(ShadowIAPJni.get("orderSuccess"));
	}

	@Test
	public void toastsShowTheirText() {
		IAPJni.showToast("你好");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
		IAPJni.showAlreadyReceivedTips();
		assertEquals("该兑换码已经领取过了！", ShadowToast.getTextOfLatestToast());
		IAPJni.getIAPHandler().obtainMessage(10005, "处理完毕").sendToTarget();
		ShadowLooper.idleMainLooper();
		assertEquals("处理完毕", ShadowToast.getTextOfLatestToast());
	}

	private static AlertDialog click(int button) {
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return dialog;
	}
}
