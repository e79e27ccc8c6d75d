package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.JiFei.ServiceControler;

import engine.ShadowIAPJni;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Before
	public void setUp() {
		GameStart.reset();
	}

	@Test
	public void carrierPicksTheCardTypeAndSdkPay() {
		// SIM operator, card type, sdk pay mode
		Object[][] cases = {{"", 0, 1}, {"46000", 1, 1}, {"46001", 2, 2}, {"46003", 3, 2}};
		for (Object[] c : cases) {
			GameStart.start((String) c[0]);
			assertEquals((String) c[0], c[1], ShadowIAPJni.get("setCardType"));
			assertEquals((String) c[0], c[2], ShadowIAPJni.get("setSdkPay"));
		}
	}

	@Test
	public void purchaseFlagPicksTheAuditVersionAndPackages() {
		// purchaseFlag, audit version, package switches
		int[][] cases = {{0, 3, 1}, {2, 3, 1}, {1, 2, 0}};
		for (int[] c : cases) {
			ServiceControler.purchaseFlag = c[0];
			GameStart.start("");
			assertEquals(c[1], ShadowIAPJni.get("setAuditVer"));
			assertEquals(c[2], ShadowIAPJni.get("setShowFeiTiPackage"));
			assertEquals(c[2], ShadowIAPJni.get("setShowBtnPackage"));
			assertEquals(c[2], ShadowIAPJni.get("setShowTouchPackage"));
		}
	}

	@Test
	public void dropFlagsPickPackageAOrBOrNone() {
		// dropFlagA, dropFlagB, random award, A3, G1
		Object[][] cases = {{0, 0, 0, 0, ""}, {0, 1, 1, 11, "1"}, {1, 0, 1, 0, "1"}};
		for (Object[] c : cases) {
			ServiceControler.dropFlagA = (Integer) c[0];
			ServiceControler.dropFlagB = (Integer) c[1];
			GameStart.start("");
			assertEquals(c[2], ShadowIAPJni.get("setShowRandomAward"));
			assertEquals(c[3], ShadowIAPJni.get("setAuditPackageA3"));
			assertEquals(c[4], ShadowIAPJni.get("setAuditPackageG1"));
		}
	}

	@Test
	public void pauseAndResumeSendTheTime() throws Exception {
		ActivityController<AppActivity> game = GameStart.start("");
		ShadowIAPJni.reset();
		game.pause();
		assertNow(GameStart.awaitEngine("setNowTime"));
		ShadowIAPJni.reset();
		game.resume();
		assertNow(GameStart.awaitEngine("setNowTime"));
	}

	private static void assertNow(Object seconds) {
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - (Integer) seconds) < 5);
	}
}
