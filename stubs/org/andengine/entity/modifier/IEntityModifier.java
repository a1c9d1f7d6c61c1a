/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Changes an entity over time; an entity runs its modifiers on every update. */
public interface IEntityModifier {

	/**
	 * Advances by up to the given seconds, changing the entity, and returns the seconds it used:
	 * less than given only when it finished on the way.
	 */
	float onUpdate(float secondsElapsed, IEntity item);

	boolean isFinished();

	/** Back to the start, as if it had never been updated. */
	void reset();

	/** Whether a finished modifier is removed from the entity running it (true by default). */
	boolean isAutoUnregisterWhenFinished();

	void setAutoUnregisterWhenFinished(boolean autoUnregisterWhenFinished);
}
