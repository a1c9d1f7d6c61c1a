/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing,
 * so there are no vertex buffers to manage.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
