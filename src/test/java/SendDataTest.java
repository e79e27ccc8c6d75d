import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.TextView;

import com.tellato.KitchenStoryhd.m4399.R;
import com.wz.senddata.cj.MainActivity;

import engine.ShadowIAPJni;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GameStart;
import org.cocos2dx.cpp.IAPJni;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The senddata requests, answered by the server stand-in on the setting's port. */
@RunWith(RobolectricTestRunner.class)
public class SendDataTest {

	private SendDataServer server;

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void buttonsShowTheServersAnswer() throws Exception {
		server = SendDataServer.start("4353453=7");
		MainActivity screen = Robolectric.setupActivity(MainActivity.class);
		TextView tv = screen.findViewById(R.id.tv);

		screen.findViewById(R.id.choujiang).performClick();
		assertTrue(answer(tv).startsWith("{\"id\":\"000000\",\"prize\":"));
		screen.findViewById(R.id.sendInfo).performClick();
		assertEquals("{\"id\":\"000000\",\"phone\":\"13000000000\"}", answer(tv));
		screen.findViewById(R.id.code).performClick();
		assertEquals("[{\"codeID\":7}]", answer(tv));
	}

	@Test
	public void checkAwardCodeSendsTheStatusOrTheCodeID() throws Exception {
		GameStart.reset();
		AppActivity game = GameStart.start("").get();
		assertStatus("", 994);
		assertStatus("12a", 995);
		assertStatus("1234567890", 996);
		assertStatus("123", 992);

		server = SendDataServer.start("123=42");
		assertStatus("123", 42);

		shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertStatus("123", 997);
	}

	private static void assertStatus(String code, int status) throws InterruptedException {
		ShadowIAPJni.reset();
		IAPJni.checkAwardCode(code, 0);
		assertEquals(code, status, GameStart.awaitEngine("setDuihuanPackageStatus"));
	}

	/** Waits up to 5 s for the answer to reach tv, and clears tv for the next one. */
	private static String answer(TextView tv) throws InterruptedException {
		GameStart.await(() -> tv.getText().length() > 0);
		String text = tv.getText().toString();
		tv.setText("");
		return text;
	}
}
