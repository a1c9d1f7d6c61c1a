/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A plain coloured rectangle centred on (x, y). */
public class Rectangle extends Entity {

	public Rectangle(final float x, final float y, final float width, final float height,
			final VertexBufferObjectManager vertexBufferObjectManager) {
		// Unlike AndEngine, vertexBufferObjectManager goes unused here.
		super(x, y, width, height);
	}
}
