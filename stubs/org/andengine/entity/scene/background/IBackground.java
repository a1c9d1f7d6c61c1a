/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.entity.scene.background;

/** What a scene shows behind its children; here only held, never drawn. */
public interface IBackground {
}
