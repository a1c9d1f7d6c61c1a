package com.lanlevio.tictac;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import com.lanlevio.tictac.scene.GameScene;
import com.lanlevio.tictac.start.GameActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches GameActivity once, as Android does, and drives it: taps go in as MotionEvents on the
 * render surface view, and time passes on the main looper, where the engine ticks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("TicTacToe_Classic_Settings", 0);
	}

	protected void launch() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle(100);
	}

	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** Taps scene point (x, y): the 480 x 800 scene, y up, turned into the view's pixels. */
	protected void tap(float x, float y) {
		View view = activity.findViewById(R.id.game_rendersurfaceview);
		float px = x / 480f * view.getWidth();
		float py = (1 - y / 800f) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		idle(50);
	}

	protected void tap(IEntity entity) {
		float[] centre = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2,
				entity.getHeight() / 2);
		tap(centre[0], centre[1]);
	}

	protected void tap(String text) {
		tap(text(text));
	}

	/** From the menu, through the pre-game scene's play button, into a game. */
	protected GameScene play(String mode) {
		tap(mode);
		tap(240, 37);
		return (GameScene) scene();
	}

	/** Lets an app on the device open this address (and asks Android to check every start). */
	protected void canOpen(String uri) {
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "store";
		info.activityInfo.name = "Store";
		shadowOf(activity.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	/** The banner, if the layout holds one. */
	protected AdView banner() {
		ViewGroup container = activity.findViewById(R.id.container);
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i) instanceof AdView) {
				return (AdView) container.getChildAt(i);
			}
		}
		return null;
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(50);
	}

	/** The Text in the current scene's graph that shows this text, or null. */
	protected Text text(String text) {
		for (IEntity entity : entities(scene(), new ArrayList<IEntity>())) {
			if (entity instanceof Text && text.equals(((Text) entity).getText().toString())) {
				return (Text) entity;
			}
		}
		return null;
	}

	protected static List<IEntity> entities(IEntity parent, List<IEntity> all) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			all.add(parent.getChildByIndex(i));
			entities(parent.getChildByIndex(i), all);
		}
		return all;
	}

	/** The analytics events logged so far. */
	protected static List<String> events() {
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
			events.add(item.msg);
		}
		return events;
	}

	/** A field the game keeps to itself. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
