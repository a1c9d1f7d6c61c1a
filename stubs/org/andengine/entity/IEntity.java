/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.IDisposable;
import org.andengine.util.adt.color.Color;

/**
 * A node of the scene graph. Its position is its centre, in its parent's coordinates measured
 * from the parent's bottom-left corner, y growing upwards. Width and height are unscaled; the
 * scale works around the centre.
 */
public interface IEntity extends IDisposable, ITouchArea {

	float getX();

	float getY();

	void setPosition(float x, float y);

	float getWidth();

	float getHeight();

	float getScaleX();

	float getScaleY();

	void setScale(float scale);

	float getRotation();

	void setRotation(float rotation);

	float getRed();

	float getGreen();

	float getBlue();

	float getAlpha();

	void setColor(float red, float green, float blue);

	void setColor(Color color);

	void setAlpha(float alpha);

	boolean isVisible();

	void setVisible(boolean visible);

	IEntity getParent();

	/** Called by the parent when it attaches or detaches this entity. */
	void setParent(IEntity parent);

	void attachChild(IEntity child);

	boolean detachChild(IEntity child);

	/** Returns false if the entity has no parent. */
	boolean detachSelf();

	void detachChildren();

	int getChildCount();

	IEntity getChildByIndex(int index);

	void registerEntityModifier(IEntityModifier entityModifier);

	boolean unregisterEntityModifier(IEntityModifier entityModifier);

	void clearEntityModifiers();

	boolean isIgnoreUpdate();

	void setIgnoreUpdate(boolean ignoreUpdate);

	void reset();

	/** Runs the entity modifiers, then updates the children; nothing at all if update is ignored. */
	void onUpdate(float secondsElapsed);

	/** A point in this entity's own coordinates (from its bottom-left corner) to scene coordinates. */
	float[] convertLocalCoordinatesToSceneCoordinates(float x, float y);
}
