/*
 * Stand-in for Android's home screen: under Robolectric it starts the manifest's launcher activity
 * (or the one that -Dactivity=... names), follows each activity that it starts, and prints each
 * screen's name and visible text. Run: mvn -q test -Dtest=Launcher
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	// How long a screen may take to start the next one.
	private static final long WAIT_MS = 5000;

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity");
		Intent intent = name != null ? new Intent().setClassName(app, name)
				: app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			System.out.println("screen: " + type.getName());
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			print(activity.getWindow().getDecorView());
			intent = next(activity);
		}
	}

	private static Intent next(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null || activity.isFinishing()) {
				return started;
			}
			Thread.sleep(100);
		}
		return null;
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				System.out.println("  " + text);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
