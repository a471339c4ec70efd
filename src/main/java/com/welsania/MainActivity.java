/*
 * Runs a coin-flip screen. A tap on the layout or a swipe starts a flip animation on the coin
 * image while a sound plays, and the animation callbacks choose which face is shown. Preferences
 * read in setSettings choose the background, the coin's head and tail images, and whether cheater
 * mode is on. They are reread each time the settings activity returns. In cheater mode the last
 * swipe stores a face in swipedirection, and onAnimationEnd forces that face before resetting the
 * field so the next flip is random.
 */
package com.welsania;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity implements Animation.AnimationListener,
		SimpleGestureFilter.SimpleGestureListener {
	ImageView im, imSettings;
	RelativeLayout relay;
	TextView tv, tv1;
	private SimpleGestureFilter detector;
	private static final int RESULT_SETTINGS = 1;
	/**
	 * Only "Heads" or "Tails" forces a face. Any other value, including this initial one and the
	 * "b" written after each flip, makes onAnimationEnd pick randomly.
	 */
	String swipedirection = "B";
	MediaPlayer mp;
	Animation animFlip;
	Animation animZoomin;
	String s;
	/**
	 * Drawable resource ids for the current coin's faces, filled by setSettings. They stay 0 until
	 * a coin preference matches.
	 */
	int Heads = 0;
	int Tails = 0;
	/**
	 * Set by setSettings from the "cheater" preference. onCreate calls setSettings before any
	 * listener exists, so this is non-null when onAnimationEnd unboxes it.
	 */
	Boolean cheater;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		detector = new SimpleGestureFilter(this, this);
		// Getting Image Views From the Layout
		im = (ImageView) findViewById(R.id.imageView1);
		imSettings = (ImageView) findViewById(R.id.Settings);
		// Creating Object for Animation

		animFlip = AnimationUtils.loadAnimation(this, R.anim.flip);

		animZoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);

		/* Adding Animation Listener to Animation */
		animFlip.setAnimationListener(this);
		mp = MediaPlayer.create(this.getApplicationContext(), R.raw.coinflip);
		setSettings();

		relay = (RelativeLayout) findViewById(R.id.relay);
		relay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Tap flips reuse the animations loaded above and leave swipedirection unchanged.
				// After any finished flip that value is the reset one, so the result is random.
				im.startAnimation(animFlip);

				relay.startAnimation(animZoomin);

			}
		});
		// Settings Open
		imSettings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this,
						UserSettingActivity.class);

				startActivityForResult(i, RESULT_SETTINGS);

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player created in onCreate, so mp must not be started after this.
		mp.release();
	}

	/* Listener Call Backs for Animation */
	@Override
	public void onAnimationEnd(Animation animation) {
		
		// Only cheater mode reads the swipe. Otherwise the result is the same random pick used
		// below.
		if (cheater) {
			Log.d("SwipeDirection", swipedirection);
			if(swipedirection.equals("Heads")){
				im.setImageResource(Heads);
			} else if(swipedirection.equals("Tails")){
				im.setImageResource(Tails);
			} else {
				// rand() returns 0..99, so the 50 even values give Heads and the 50 odd ones give
				// Tails. For example, 42 shows Heads and 7 shows Tails.
				if (rand() % 2 == 0) {

					im.setImageResource(Heads);
				} else {
					im.setImageResource(Tails);
				}
			}
		} else {
			if (rand() % 2 == 0) {

				im.setImageResource(Heads);
			} else {
				im.setImageResource(Tails);
			}
		}
		// Clearing the direction stops a forced face from carrying over to a later tap flip.
		swipedirection = "b";
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		mp.start();
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Shows a random face as the flip begins; onAnimationEnd sets the final one.
		if (rand() % 2 == 0) {

			im.setImageResource(Tails);
		} else {
			im.setImageResource(Heads);
		}
		mp.start();

	}

	public int rand() {

		// Creates a new Random on every call. The result ranges from 0 to 99 inclusive.
		Random r = new Random();

		return r.nextInt(100);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.Settings:
			Intent i = new Intent(MainActivity.this, UserSettingActivity.class);

			startActivityForResult(i, RESULT_SETTINGS);

			break;
		case R.id.Exit:
			finish();
			break;

		}

		return true;
	}

	/**
	 * Loads the font asset again on every call and applies it to the given TextView.
	 */
	public void customtext(TextView tv) {
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/CALIBRI_0.TTF");
		tv.setTypeface(tf);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reapplies preferences for any result code, so changes show even if the settings screen
		// returns without setting a result.
		switch (requestCode) {
		case RESULT_SETTINGS:
			setSettings();
			break;

		}

	}

	@SuppressLint("NewApi")
	private void setSettings() {

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// A missing background defaults to "null", which holds no digit 1-5 and falls through to
		// back1. The first digit tested wins, so "15" gives back1.
		String back = sharedPrefs.getString("prefbackground", "null");
		String coin = sharedPrefs.getString("prefcoins", "India");
		
		boolean cheaters = sharedPrefs.getBoolean("cheater",
				false);
		
		if (cheaters) {
			cheater = true;
		} else {
			cheater = false;
		}

		relay = (RelativeLayout) findViewById(R.id.relay);
		if (back.contains("1")) {
			relay.setBackgroundResource(R.drawable.back1);
		} else if (back.contains("2")) {
			relay.setBackgroundResource(R.drawable.back2);
		} else if (back.contains("3")) {
			relay.setBackgroundResource(R.drawable.back3);
		} else if (back.contains("4")) {
			relay.setBackgroundResource(R.drawable.back4);
		} else if (back.contains("5")) {
			relay.setBackgroundResource(R.drawable.back5);
		} else {
			relay.setBackgroundResource(R.drawable.back1);
		}

		// An unmatched coin name keeps the previous Heads and Tails ids.
		if (coin.contains("India")) {
			Heads = R.drawable.india_head;
			Tails = R.drawable.india_tail;
		} else if (coin.contains("America")) {
			Heads = R.drawable.us_head;
			Tails = R.drawable.us_tail;
		} else if (coin.contains("Australia")) {
			Heads = R.drawable.australia_head;
			Tails = R.drawable.australia_tail;
		} else if (coin.contains("Canada")) {
			Heads = R.drawable.canada_head;
			Tails = R.drawable.canada_tail;
		} else if (coin.contains("China")) {
			Heads = R.drawable.china_head;
			Tails = R.drawable.china_tail;
		}

		im = (ImageView) findViewById(R.id.imageView1);
		// Resets the visible coin to the tail face after every settings load.
		im.setImageResource(Tails);

	}

	@Override
	public void onSwipe(int direction) {

		// Direction codes as reported by SimpleGestureFilter
		switch (direction) {

		case 1:
			swipedirection = "Heads";

			flipcoin();
			break;
		case 2:
			swipedirection = "Tails";
			flipcoin();
			break;
		case 3:
			swipedirection = "Tails";
			flipcoin();
			break;
		case 4:
			swipedirection = "Heads";

			flipcoin();
			break;

		}

	}

	/**
	 * Passes every touch to the gesture detector before normal dispatch, so swipes are seen even
	 * over views that consume clicks.
	 */
	public boolean dispatchTouchEvent(MotionEvent me) {
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	public void flipcoin() {
		im = (ImageView) findViewById(R.id.imageView1);
		relay = (RelativeLayout) findViewById(R.id.relay);
		// Loads new animation objects and reattaches this listener on each swipe flip, so the
		// callbacks above fire for it.
		animFlip = AnimationUtils.loadAnimation(this, R.anim.flip);

		animZoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);

		animFlip.setAnimationListener(this);
		im.startAnimation(animFlip);

		relay.startAnimation(animZoomin);

	}

}
