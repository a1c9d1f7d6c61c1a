/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.engine.options.resolutionpolicy;

/** How the drawing surface would be sized; kept only as a value, since nothing is drawn. */
public interface IResolutionPolicy {
}
