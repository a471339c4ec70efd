/*
 * Turns raw touch events into swipe direction codes: the caller passes each event to onTouchEvent,
 * and the wrapped GestureDetector calls back onFling when it sees a fling. onFling compares
 * horizontal and vertical travel and hands exactly one code to the listener.
 */
package com.welsania;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

	public interface SimpleGestureListener {
		// Direction codes: 1 up, 2 down, 3 left, 4 right.
		void onSwipe(int direction);
	}

	private GestureDetector detector;
	private SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
		this.detector = new GestureDetector(context, this);
		this.listener = sgl;
	}

	public void onTouchEvent(MotionEvent event) {
		this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// The longer axis of the movement gives the direction.
		if (Math.abs(dx) > Math.abs(dy)) {
			listener.onSwipe(dx > 0 ? 4 : 3);
		} else {
			// Equal travel on both axes lands here, so an exact diagonal counts as vertical.
			listener.onSwipe(dy > 0 ? 2 : 1);
		}
		return true;
	}

}
