/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.modifier;

/** Keeps the finished and auto-unregister flags that every modifier has. */
public abstract class BaseEntityModifier implements IEntityModifier {

	private boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	protected void setFinished(final boolean finished) {
		mFinished = finished;
	}

	@Override
	public void reset() {
		mFinished = false;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(final boolean autoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = autoUnregisterWhenFinished;
	}
}
