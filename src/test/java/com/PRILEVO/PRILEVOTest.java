package com.PRILEVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PRILEVOTest {

	@Test
	public void operatorCodesMapToTheCarrier() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		String[][] cases = {{"46000", "1"}, {"46002", "1"}, {"46004", "1"}, {"46007", "1"},
				{"46008", "1"}, {"46001", "2"}, {"46006", "2"}, {"46009", "2"}, {"46003", "3"},
				{"46005", "3"}, {"46011", "3"}, {"31026", "0"}, {"", "0"}};
		for (String[] c : cases) {
			shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), TelephoneUtils.getProvidersType(activity));
		}
	}

	@Test
	public void progressDialogIsAFixedSquareOfTheShorterEdge() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		MyProgressDialog dialog = new MyProgressDialog(activity);
		dialog.show();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		DisplayMetrics dm = MyProgressDialog.getScreenDensity(activity);
		int side = Math.min(dm.widthPixels, dm.heightPixels);
		assertEquals(side, dialog.getWindow().getAttributes().width);
		assertEquals(side, dialog.getWindow().getAttributes().height);
	}
}
