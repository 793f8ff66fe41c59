/*
 * Drives the picture view on the first asana's detail screen with made-up touch events and reads
 * back its image matrix. It checks that a wide pinch stops at four times the fitted scale, and
 * that a one-finger drag then moves the picture by exactly the finger's travel.
 */
package com.fenletro.yogaasanas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
	/**
	 * Builds one pointer per x,y pair, with ids 0, 1 and so on, and sends the event through
	 * dispatchTouchEvent so the view's own onTouchEvent handles it.
	 */
	private static void touch(TouchImageView view, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	private static float value(TouchImageView view, int index) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values[index];
	}

	@Test
	public void pinchStopsAtFourTimesTheFittedSizeAndDragMovesTheZoomedPicture() {
		MultiTouchActivity screen = Robolectric.buildActivity(MultiTouchActivity.class,
				new Intent().putExtra("id", 0)).setup().get();
		// Runs pending layout first, so the view has its size and fitted matrix before the fitted
		// scale is read.
		shadowOf(Looper.getMainLooper()).idle();
		TouchImageView view = (TouchImageView) ((LinearLayout) screen.findViewById(R.id.kotilayout)).getChildAt(0);
		float fitted = value(view, Matrix.MSCALE_X);
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		// Action-index bits for pointer 1, so POINTER_DOWN and POINTER_UP name the second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		touch(view, MotionEvent.ACTION_DOWN, x - 100, y);
		touch(view, MotionEvent.ACTION_POINTER_DOWN | second, x - 100, y, x + 100, y);
		// The fingers move from 200 to 4000 apart, twenty times the start, far past the clamp in
		// onScale.
		for (int spread = 120; spread <= 2000; spread += 40)
			touch(view, MotionEvent.ACTION_MOVE, x - spread, y, x + spread, y);
		// The lifting finger has index 1, so the view keeps tracking finger 0 for any drag.
		touch(view, MotionEvent.ACTION_POINTER_UP | second, x - 2000, y, x + 2000, y);
		touch(view, MotionEvent.ACTION_UP, x - 2000, y);
		assertEquals(4 * fitted, value(view, Matrix.MSCALE_X), 0.001f);

		float left = value(view, Matrix.MTRANS_X), top = value(view, Matrix.MTRANS_Y);
		// A fresh DOWN resets lastX and lastY, so the MOVE shifts the picture by 30 and 20. The
		// exact asserts rely on the zoomed picture overhanging the view enough that keepInView
		// adds no shift.
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + 30, y + 20);
		touch(view, MotionEvent.ACTION_UP, x + 30, y + 20);
		assertEquals(left + 30, value(view, Matrix.MTRANS_X), 0.001f);
		assertEquals(top + 20, value(view, Matrix.MTRANS_Y), 0.001f);
	}
}
