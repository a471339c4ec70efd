/*
 * Drives MainActivity under Robolectric to check what the user sees. Each test writes the
 * background, coin and cheater preferences, launches the activity, then clicks, swipes or returns
 * from settings. It compares the shown drawables by the resource ids they were loaded from.
 * Helpers build timed swipes and advance the main looper so delayed UI work has run before each
 * assertion; one test drives SimpleGestureFilter alone to check its codes.
 */
package com.welsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		// The host's side: Robolectric's media player plays only sources it has been told of.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/**
	 * Commits synchronously before building, so the activity's create step already sees these
	 * values; setup() carries it through create, start and resume.
	 */
	private MainActivity launch(String background, String coin, boolean cheater) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("prefbackground", background).putString("prefcoins", coin)
				.putBoolean("cheater", cheater).commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Robolectric records which resource a drawable was loaded from, so images are compared by id
	 * rather than by pixels.
	 */
	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static int coin(Activity activity) {
		return resId(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable());
	}

	/**
	 * Runs every main-looper task due within three seconds of fake time, so delayed flips and
	 * posted updates finish before assertions.
	 */
	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	private static List<MotionEvent> swipe(float fromX, float fromY, float toX, float toY) {
		long down = SystemClock.uptimeMillis();
		// Four events 10 ms apart, with the moves at one and two thirds of the way; for 300 to
		// -100 the y values are 300, 166.7, 33.3 and -100, fast enough for the detector to report
		// a fling.
		return Arrays.asList(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0),
				MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, (2 * fromX + toX) / 3, (2 * fromY + toY) / 3, 0),
				MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + 2 * toX) / 3, (fromY + 2 * toY) / 3, 0),
				MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	// Ends off the view, so that the swipe is no click as well.
	private static void swipe(Activity activity, float fromY, float toY) {
		for (MotionEvent event : swipe(150, fromY, 150, toY)) {
			activity.dispatchTouchEvent(event);
		}
		settle();
	}

	@Test
	public void startShowsChosenBackgroundAndCoin() {
		MainActivity activity = launch("Background 3", "Canada", false);

		assertEquals(R.drawable.back3, resId(activity.findViewById(R.id.relay).getBackground()));
		// A fresh launch shows the tail face of the chosen coin.
		assertEquals(R.drawable.canada_tail, coin(activity));
	}

	@Test
	public void tapFlipsCoinWithSound() {
		MainActivity activity = launch("Background 3", "Canada", false);

		activity.findViewById(R.id.relay).performClick();
		settle();

		// The face after a flip is not fixed, so either one is accepted.
		List<Integer> faces = Arrays.asList(R.drawable.canada_head, R.drawable.canada_tail);
		assertTrue(faces.contains(coin(activity)));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mp).getState());
	}

	@Test
	public void customtextSetsTypefaceFromAsset() {
		MainActivity activity = launch("Background 1", "India", false);
		TextView tv = new TextView(activity);

		activity.customtext(tv);

		// Any typeface other than the default shows that the asset font was applied.
		assertNotSame(Typeface.DEFAULT, tv.getTypeface());
	}

	@Test
	public void swipeForcesFaceWithCheaterOn() {
		MainActivity activity = launch("Background 1", "Australia", true);

		// From y 300 to -100 is an upward swipe, and with cheater on the coin must land on its
		// head; the downward one below must land on tail.
		swipe(activity, 300, -100);
		assertEquals(R.drawable.australia_head, coin(activity));

		swipe(activity, 100, 900);
		assertEquals(R.drawable.australia_tail, coin(activity));
	}

	@Test
	public void swipeDirectionsGiveTheirCodes() {
		List<Integer> codes = new ArrayList<>();
		// The list's add method is the listener, so each recognised swipe appends its code.
		SimpleGestureFilter filter = new SimpleGestureFilter(launch("Background 1", "India", false), codes::add);

		for (List<MotionEvent> swipe : Arrays.asList(swipe(150, 300, 150, 100), swipe(150, 100, 150, 300),
				swipe(250, 200, 50, 200), swipe(50, 200, 250, 200), swipe(150, 200, 150, 200))) {
			for (MotionEvent event : swipe) {
				filter.onTouchEvent(event);
			}
		}

		// Up, down, left, right; the tap at the end is no swipe.
		assertEquals(Arrays.asList(1, 2, 3, 4), codes);
	}

	@Test
	@SuppressWarnings("deprecation")
	public void settingsChosenOnScreenShowOnReturn() {
		MainActivity activity = launch("Background 1", "India", false);

		activity.findViewById(R.id.Settings).performClick();
		// The Settings click launches for a result; its intent is reused to build the real
		// settings screen.
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, started).setup().get();
		((ListPreference) settings.findPreference("prefbackground")).setValue("Background 4");
		((ListPreference) settings.findPreference("prefcoins")).setValue("America");
		((CheckBoxPreference) settings.findPreference("cheater")).setChecked(true);
		settings.finish();
		// Even a cancelled result must make the main screen reread the preferences, as the
		// assertions below expect.
		shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);

		assertEquals(R.drawable.back4, resId(activity.findViewById(R.id.relay).getBackground()));
		assertEquals(R.drawable.us_tail, coin(activity));
		swipe(activity, 300, -100);
		assertEquals(R.drawable.us_head, coin(activity));
	}

	@Test
	public void menuOpensSettingsAndExits() {
		MainActivity activity = launch("Background 1", "India", false);
		Menu menu = new RoboMenu(activity);
		// RoboMenu gives a real menu for the activity to inflate its items into, so findItem can
		// return them.
		activity.onCreateOptionsMenu(menu);

		activity.onOptionsItemSelected(menu.findItem(R.id.Settings));
		assertEquals(UserSettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.onOptionsItemSelected(menu.findItem(R.id.Exit));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsWithNoMatchFallBack() {
		// A fresh install shows back1 and the first coin of the list.
		MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.back1, resId(fresh.findViewById(R.id.relay).getBackground()));
		assertEquals(R.drawable.india_tail, coin(fresh));

		// A background with no digit falls to back1; a coin naming no country keeps the one shown.
		MainActivity activity = launch("Background 3", "Canada", false);
		// Values are written straight to storage rather than through the screen, to hit the
		// fallback paths on return.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("prefbackground", "none").putString("prefcoins", "Mars").commit();
		activity.findViewById(R.id.Settings).performClick();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);

		assertEquals(R.drawable.back1, resId(activity.findViewById(R.id.relay).getBackground()));
		assertEquals(R.drawable.canada_tail, coin(activity));
	}
}
