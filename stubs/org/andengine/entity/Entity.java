/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plain scene graph node: position (its centre, in the parent's coordinates), size, scale,
 * rotation, colour, alpha, visibility, children and entity modifiers. Nothing is drawn; what the
 * game shows is this state.
 */
public class Entity implements IEntity {

	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mDisposed;

	private IEntity mParent;
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float x, final float y) {
		this(x, y, 0, 0);
	}

	public Entity(final float x, final float y, final float width, final float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	// ===========================================================
	// Position, size, scale, rotation
	// ===========================================================

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(final float x, final float y) {
		mX = x;
		mY = y;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	protected void setSize(final float width, final float height) {
		mWidth = width;
		mHeight = height;
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public float getScaleY() {
		return mScaleY;
	}

	@Override
	public void setScale(final float scale) {
		mScaleX = scale;
		mScaleY = scale;
	}

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(final float rotation) {
		mRotation = rotation;
	}

	// ===========================================================
	// Colour, alpha, visibility
	// ===========================================================

	@Override
	public float getRed() {
		return mRed;
	}

	@Override
	public float getGreen() {
		return mGreen;
	}

	@Override
	public float getBlue() {
		return mBlue;
	}

	@Override
	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setColor(final float red, final float green, final float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

	/** Takes the colour's red, green and blue; the alpha is left as it is (see setAlpha). */
	@Override
	public void setColor(final Color color) {
		// AndEngine copies the colour's alpha too; here the entity's alpha stays.
		setColor(color.getRed(), color.getGreen(), color.getBlue());
	}

	@Override
	public void setAlpha(final float alpha) {
		mAlpha = alpha;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(final boolean visible) {
		mVisible = visible;
	}

	// ===========================================================
	// Parent and children
	// ===========================================================

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(final IEntity parent) {
		mParent = parent;
	}

	/** Throws IllegalStateException if the child already has a parent. */
	@Override
	public void attachChild(final IEntity child) {
		if (child == null) {
			throw new IllegalArgumentException("child must not be null");
		}
		if (child.getParent() != null) {
			throw new IllegalStateException("the entity already has a parent");
		}
		mChildren.add(child);
		child.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity child) {
		if (mChildren.remove(child)) {
			child.setParent(null);
			return true;
		}
		return false;
	}

	@Override
	public boolean detachSelf() {
		final IEntity parent = mParent;
		if (parent == null) {
			return false;
		}
		return parent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		for (final IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int index) {
		return mChildren.get(index);
	}

	// ===========================================================
	// Updates and modifiers
	// ===========================================================

	@Override
	public void registerEntityModifier(final IEntityModifier entityModifier) {
		mEntityModifiers.add(entityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(final IEntityModifier entityModifier) {
		return mEntityModifiers.remove(entityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** The registered entity modifiers, for looking at; not to be changed. */
	public List<IEntityModifier> getEntityModifiers() {
		return mEntityModifiers;
	}

	@Override
	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	@Override
	public void setIgnoreUpdate(final boolean ignoreUpdate) {
		mIgnoreUpdate = ignoreUpdate;
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		onManagedUpdate(secondsElapsed);
	}

	/** Runs the entity modifiers (dropping finished ones that ask for it), then the children. */
	protected void onManagedUpdate(final float secondsElapsed) {
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.onUpdate(secondsElapsed, this);
			if (entityModifier.isFinished() && entityModifier.isAutoUnregisterWhenFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (final IEntity child : mChildren) {
			child.onUpdate(secondsElapsed);
		}
	}

	/** Visible again, scale 1, rotation 0, alpha 1, and no entity modifiers. */
	@Override
	public void reset() {
		// Unlike AndEngine, which resets its modifiers and children, this clears the modifiers and
		// leaves children untouched.
		mVisible = true;
		mScaleX = 1;
		mScaleY = 1;
		mRotation = 0;
		mAlpha = 1;
		clearEntityModifiers();
	}

	// ===========================================================
	// Dispose
	// ===========================================================

	/** Marks this entity (not its children) disposed; a second call throws. */
	@Override
	public void dispose() {
		if (mDisposed) {
			throw new AlreadyDisposedException();
		}
		mDisposed = true;
	}

	@Override
	public boolean isDisposed() {
		return mDisposed;
	}

	// ===========================================================
	// Coordinates and touch
	// ===========================================================

	@Override
	public float[] convertLocalCoordinatesToSceneCoordinates(final float x, final float y) {
		final float[] point = new float[] { x, y };
		IEntity entity = this;
		while (entity != null) {
			// Rotation is ignored; AndEngine's transform applies rotation too.
			point[0] = entity.getX() + (point[0] - entity.getWidth() / 2) * entity.getScaleX();
			point[1] = entity.getY() + (point[1] - entity.getHeight() / 2) * entity.getScaleY();
			entity = entity.getParent();
		}
		return point;
	}

	/** The inverse of convertLocalCoordinatesToSceneCoordinates; a zero scale gives the centre. */
	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float sceneX, final float sceneY) {
		final float[] point;
		if (mParent == null) {
			point = new float[] { sceneX, sceneY };
		} else {
			point = mParent.convertSceneCoordinatesToLocalCoordinates(sceneX, sceneY);
		}
		point[0] = (mScaleX == 0) ? mWidth / 2 : (point[0] - mX) / mScaleX + mWidth / 2;
		point[1] = (mScaleY == 0) ? mHeight / 2 : (point[1] - mY) / mScaleY + mHeight / 2;
		return point;
	}

	/**
	 * Whether the point lies inside this entity's bounds in scene space (its own and its
	 * ancestors' positions and scales, edges included); rotation is not taken into account.
	 */
	@Override
	public boolean contains(final float sceneX, final float sceneY) {
		final float[] corner0 = convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] corner1 = convertLocalCoordinatesToSceneCoordinates(mWidth, mHeight);
		final float minX = Math.min(corner0[0], corner1[0]);
		final float maxX = Math.max(corner0[0], corner1[0]);
		final float minY = Math.min(corner0[1], corner1[1]);
		final float maxY = Math.max(corner0[1], corner1[1]);
		return sceneX >= minX && sceneX <= maxX && sceneY >= minY && sceneY <= maxY;
	}

	/** Does nothing and returns false; subclasses override it to take touches. */
	@Override
	public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float touchAreaLocalX,
			final float touchAreaLocalY) {
		return false;
	}
}
