/*
 * Draws the moving shape of the page indicator: two filled circles, start and end, joined by a
 * band whose sides curve in toward the point halfway between them. Callers move the circles
 * through the DotPosition objects from getStart and getEnd and then invalidate the view. onDraw
 * rebuilds the path from those values each time it runs.
 */
package com.lemon.handzb.widget.indicator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

class BridgeView extends View {
	private Paint paint;
	private Path path;

	private DotPosition start;
	private DotPosition end;

	
	public BridgeView(Context context) {
		this(context, null);
	}

	public BridgeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BridgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBridge();
	}


	private void initBridge() {
		setAlpha(1);
		start = new DotPosition();
		end = new DotPosition();
		path = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1);
	}

	private void updatePath() {
		// The angle is that of the line between the two centres. Each radius is split into sine
		// and cosine parts, so the edge points sit at right angles to that line.
		float alphaHigh = (float) (start.getRadius() * Math.sin(Math.atan((end.getY() - start.getY()) / (end.getX() - start.getX()))));
		float alphaLow = (float) (start.getRadius() * Math.cos(Math.atan((end.getY() - start.getY()) / (end.getX() - start.getX()))));
		float betaHigh = (float) (end.getRadius() * Math.sin(Math.atan((end.getY() - start.getY()) / (end.getX() - start.getX()))));
		float betaLow = (float) (end.getRadius() * Math.cos(Math.atan((end.getY() - start.getY()) / (end.getX() - start.getX()))));

		// =========POSITIONS
		float ax = start.getX() - alphaHigh; // edge points on the start circle
		float ay = start.getY() + alphaLow; 
		float bx = alphaHigh + start.getX();
		float by = start.getY() - alphaLow;
		float cx = end.getX() - betaHigh; // edge points on the end circle
		float cy = end.getY() + betaLow; 
		float dx = betaHigh + end.getX();
		float dy = end.getY() - betaLow;
		float ex = (end.getX() + start.getX()) / 2; // control point shared by both curves
		float ey = (end.getY() + start.getY()) / 2; 

		// Example: both centres at y 8, start at x 10 with radius 6, end at x 40 with radius 3.
		// The angle is 0, so A is (10,14), B (10,2), C (40,11), D (40,5) and E (25,8). The outline
		// curves from A to C, goes up to D, curves back to B and closes, narrowing at E.
		path.reset();
		path.moveTo(ax, ay);
		path.quadTo(ex, ey, cx, cy);
		path.lineTo(dx, dy);
		path.quadTo(ex, ey, bx, by);
		path.lineTo(ax, ay);
	}

	public void animateIn() {
		// Scaling pivots on the start x and the end y. The view fades in and grows from 0.3 scale
		// over 500 ms after a 300 ms delay, with an overshoot at the end.
		setPivotX(getStart().getX());
		setPivotY(getEnd().getY());
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.3f, 1);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.3f, 1);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
		set.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
		set.setDuration(500);
		set.setInterpolator(new OvershootInterpolator());
		set.setStartDelay(300);
		set.start();
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public DotPosition getStart() {
		return start;
	}

	public DotPosition getEnd() {
		return end;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		updatePath();

		canvas.drawPath(path, paint);
		canvas.drawCircle(start.getX(), start.getY(), start.getRadius(), paint);
		canvas.drawCircle(end.getX(), end.getY(), end.getRadius(), paint);
		super.onDraw(canvas);
	}
}
