/*
 * Moves an entity along a cubic Bezier curve through four control points over a fixed duration. On
 * each update the eased fraction of elapsed time is passed to bezierFunction4, and the point it
 * returns becomes the entity's position. The copy constructor, clone and deepCopy all copy the
 * same points, ease function reference and order number.
 */
package com.talvovex.CountingFish.entity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DurationEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class BezierModifier extends DurationEntityModifier{

	// Fields
	private float mX1;
	private float mY1;
	private float mX2;
	private float mY2;
	private float mX3;
	private float mY3;
	private float mX4;
	private float mY4;
	/**
	 * Set by the constructor, copied by the copy constructor and returned by getOrderNumber; the
	 * curve math never reads it.
	 */
	private int orderNumber;
	
	private IEaseFunction mEaseFunction;

	// Constructor
	public BezierModifier(final float pDuration, final float pX1, final float pY1,
			final float pX2, final float pY2, final float pX3, final float pY3,final float pX4, final float pY4,
			final int  orderNumber,final IEaseFunction pEaseFunction) {
		super(pDuration);
		this.orderNumber=orderNumber;
		this.mX1 = pX1;
		this.mY1 = pY1;
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.mX3 = pX3;
		this.mY3 = pY3;
		this.mX4 = pX4;
		this.mY4 = pY4;
		this.mEaseFunction = pEaseFunction;
	}
	
	public BezierModifier(final BezierModifier pBezierModifier) {
		super(pBezierModifier);
		this.orderNumber = pBezierModifier.orderNumber;
		this.mX1 = pBezierModifier.mX1;
		this.mY1 = pBezierModifier.mY1;
		this.mX2 = pBezierModifier.mX2;
		this.mY2 = pBezierModifier.mY2;
		this.mX3 = pBezierModifier.mX3;
		this.mY3 = pBezierModifier.mY3;
		this.mX4 = pBezierModifier.mX4;
		this.mY4 = pBezierModifier.mY4;
		this.mEaseFunction = pBezierModifier.mEaseFunction;
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		// Uses the modifier's total elapsed time, not this frame's pSecondsElapsed, so the
		// position depends only on how far into the duration the run is. The control points are
		// read again on every update, so a call to setmX1 or setmY1 during a run moves the curve
		// from the next frame on.
		final float percentageDone = this.mEaseFunction.getPercentage(this.getSecondsElapsed(), this.mDuration);

     final float[] newPos = BezierModifier.bezierFunction4(percentageDone,mX1,mY1,mX2,mY2,mX3,mY3,mX4,mY4);
		pItem.setPosition(newPos[0], newPos[1]);

	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {

	}

	@Override
	public BezierModifier clone() {
		return new BezierModifier(this);
	}

	public static float[] bezierFunction4(final float t, final float pX1, final float pY1,
			final float pX2, final float pY2, final float pX3, final float pY3,
			final float pX4, final float pY4) {
		// Bernstein form of a cubic: the first weight (-t)^3+3t^2-3t+1 equals (1-t)^3, followed by
		// 3t(1-t)^2, 3t^2(1-t) and t^3. At t=0 the result is (pX1,pY1) and at t=1 it is (pX4,pY4).
		// At t=0.5 the weights are 0.125, 0.375, 0.375 and 0.125, so the point lies nearer the two
		// middle control points.
		final float x = (float) (pX1 * (Math.pow(-t, 3) + 3 * Math.pow(t, 2) - 3 * t + 1)
				+ 3 * pX2 * t * (Math.pow(t, 2) - 2 * t + 1) + 3 * pX3 * Math.pow(t, 2)
				* (1 - t) + pX4 * Math.pow(t, 3));
		final float y = (float) (pY1 * (Math.pow(-t, 3) + 3 * Math.pow(t, 2) - 3 * t + 1)
				+ 3 * pY2 * t * (Math.pow(t, 2) - 2 * t + 1) + 3 * pY3 * Math.pow(t, 2)
				* (1 - t) + pY4 * Math.pow(t, 3));
		final float[] res = { x, y };
		return res;
	}

	// Get & Set
	public float getmX1() {
		return mX1;
	}

	public void setmX1(final float mX1) {
		this.mX1 = mX1;
	}

	public float getmY1() {
		return mY1;
	}

	public void setmY1(final float mY1) {
		this.mY1 = mY1;
	}

	public float getX1() {
		return mX1;
	}
	public float getY1() {
		return mY1;
	}

	public int getOrderNumber() {
		return orderNumber;
	}
	@Override
	public BezierModifier deepCopy() throws IModifier.DeepCopyNotSupportedException {
		return new BezierModifier(this);
	}

	

}
