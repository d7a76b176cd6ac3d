package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for AndEngine's Entity: a node of the scene tree with position, scale (about its
 * centre), rotation, colour, visibility, children, entity modifiers and update handlers. Each
 * update runs the handlers, then the modifiers (dropping the finished ones), then the children.
 * Nothing is drawn.
 */
public class Entity implements IEntity {
	private final float mInitialY;
	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mInitialY = pY;
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	public float getInitialY() {
		return this.mInitialY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/** A plain entity has no size; shapes have one, and scale about its centre. */
	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	@Override
	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		final Entity child = (Entity) pEntity;
		child.mParent = this;
		this.mChildren.add(child);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).mParent = null;
		return true;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Listeners may attach, detach, register and clear while this runs, so each list is walked as
	 * a copy, and a modifier that was cleared meanwhile is passed over.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if (this.mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if (entityModifier.isFinished()) {
					this.mEntityModifiers.remove(entityModifier);
				}
			}
		}
		this.onManagedUpdate(pSecondsElapsed);
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/** Turns a point of the scene into this entity's own coordinates, through its parents. */
	public float[] convertSceneToLocalCoordinates(final float pSceneX, final float pSceneY) {
		final float[] point = this.mParent == null ? new float[] { pSceneX, pSceneY }
				: this.mParent.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		final float centreX = this.getWidth() * 0.5f;
		final float centreY = this.getHeight() * 0.5f;
		point[0] = (point[0] - this.mX - centreX) / this.mScaleX + centreX;
		point[1] = (point[1] - this.mY - centreY) / this.mScaleY + centreY;
		return point;
	}
}
