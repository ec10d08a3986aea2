// Stand-in for the phone: runs the program in Robolectric as a device would. It starts the
// launcher activity, follows every activity start, draws the screens (and open dialogs) frame by
// frame so that their onDraw runs, and prints each screen, dialog and toast it sees.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class Phone {
	public static final int FRAME_MS = 16;
	public ActivityController<? extends Activity> controller;
	public Activity current;
	public final List<String> seen = new ArrayList<String>();
	final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
	int toasts;
	final List<Dialog> dialogs = new ArrayList<Dialog>();

	public <T extends Activity> T launch(Class<T> cls) {
		// The phone's clock shows the time of day, as a real one does.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		return start(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
	}

	<T extends Activity> T start(Intent intent, Class<T> cls) {
		if (controller != null) {
			controller.pause().stop();
			if (current.isFinishing()) {
				controller.destroy();
			}
		}
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		controller = c;
		current = c.get();
		see("screen " + cls.getSimpleName());
		c.setup();
		follow();
		return c.get();
	}

	/** Runs n frames: draws what is on screen, lets both clocks run a frame on, follows starts. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			draw(current.findViewById(android.R.id.content));
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d.isShowing() && d.getWindow() != null) {
					draw(d.findViewById(android.R.id.content));
				}
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			try {
				Thread.sleep(FRAME_MS);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			follow();
		}
	}

	/** Runs frames until the given activity is on screen, at most max frames; true if it is. */
	public boolean until(Class<? extends Activity> cls, int max) {
		for (int i = 0; i < max && !cls.isInstance(current); i++) {
			frames(1);
		}
		return cls.isInstance(current);
	}

	void draw(View content) {
		if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
			((ViewGroup) content).getChildAt(0).draw(canvas);
		}
	}

	@SuppressWarnings("unchecked")
	void follow() {
		Application app = RuntimeEnvironment.getApplication();
		Intent next = shadowOf(app).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			try {
				start(next, (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()));
			} catch (ClassNotFoundException e) {
				see("no activity " + next.getComponent().getClassName());
			}
		}
		List<Toast> shown = shadowOf(app).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			see("toast " + text(shown.get(toasts)));
		}
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (!dialogs.contains(d)) {
				dialogs.add(d);
				see("dialog " + describe(d));
			}
		}
	}

	static String describe(Dialog d) {
		if (d instanceof AlertDialog || d instanceof ProgressDialog) {
			return d.getClass().getSimpleName() + ": " + shadowOf((AlertDialog) d).getMessage();
		}
		return d.getClass().getSimpleName();
	}

	static String text(Toast t) {
		try {
			Object shadow = Shadow.extract(t);
			Field f = shadow.getClass().getDeclaredField("text");
			f.setAccessible(true);
			return String.valueOf(f.get(shadow));
		} catch (ReflectiveOperationException e) {
			return "?";
		}
	}

	void see(String what) {
		System.out.println("phone: " + what);
		seen.add(what);
	}
}
