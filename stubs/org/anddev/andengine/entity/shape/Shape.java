package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's Shape: an entity with a size, which a scene can take touches for. */
public class Shape extends Entity {
	private float mWidth;
	private float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** Whether a point in this shape's own coordinates lies inside it. */
	public boolean contains(final float pLocalX, final float pLocalY) {
		return pLocalX >= 0 && pLocalX < this.mWidth && pLocalY >= 0 && pLocalY < this.mHeight;
	}

	/** Called for a touch inside this shape when it is a scene's touch area; true takes it. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
