package com.fenletro.yogaasanas;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture starts fitted and centred; a pinch zooms it around the fingers, from
 * its fitted size up to maxZoom times that, and a one-finger drag moves it while it stays covering
 * the view (or centred where it is smaller).
 */
public class TouchImageView extends ImageView {
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float maxZoom = 1f;
	private float fitScale = 1f;
	private float lastX, lastY;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = currentScale();
				// Clamps the target scale to between fitScale and fitScale * maxZoom. For example,
				// with fitted 0.5, maxZoom 4, current 1.8 and factor 1.5, the result is 2.0 rather
				// than 2.7.
				float wanted = Math.max(fitScale, Math.min(scale * detector.getScaleFactor(), fitScale * maxZoom));
				// Scaling by the ratio lands exactly on the clamped scale, around the focus, so
				// the point between the fingers stays put.
				matrix.postScale(wanted / scale, wanted / scale, detector.getFocusX(), detector.getFocusY());
				keepInView();
				return true;
			}
		});
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		matrix.setRectToRect(pictureBounds(), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		// Must be read after the fit, because it is the pinch's lower bound. Every size change
		// refits the picture and so drops any zoom.
		fitScale = currentScale();
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Drags with one finger only, and not during a pinch. This way the pinch's own moves do
		// not also pan the picture.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& !scaleDetector.isInProgress()) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			keepInView();
		}
		// When a finger lifts, the drag goes on from the finger that stays.
		int stays = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		// Updated on every event, DOWN included, so the first MOVE is measured from the touch-down
		// point.
		lastX = event.getX(stays);
		lastY = event.getY(stays);
		// Always consumes the event, so the view keeps receiving the rest of the gesture after
		// DOWN.
		return true;
	}

	private RectF pictureBounds() {
		return new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
	}

	private float currentScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		// MSCALE_X is the scale only while the matrix holds no rotation or skew. Only scaling and
		// translation are ever applied here.
		return values[Matrix.MSCALE_X];
	}

	private void keepInView() {
		RectF shown = pictureBounds();
		matrix.mapRect(shown);
		// Both axes are corrected from the same mapped rectangle after each scale or drag.
		matrix.postTranslate(shift(shown.left, shown.right, getWidth()), shift(shown.top, shown.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	/**
	 * Returns the offset that brings start..end back into 0..size. If it fits, it is centred:
	 * start 10, end 90, size 200 gives 50. If larger, the edge that leaves a gap is pulled to the
	 * view's edge: start 20, end 500, size 300 gives -20.
	 */
	private static float shift(float start, float end, float size) {
		if (end - start <= size)
			return (size - start - end) / 2;
		if (start > 0)
			return -start;
		return end < size ? size - end : 0;
	}
}
