package org.anddev.andengine.entity;

/** Stand-in for AndEngine's IEntity: what the game and the modifiers reach an entity through. */
public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	IEntity getParent();

	boolean hasParent();

	IEntity getChild(int pIndex);

	int getChildCount();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);
}
