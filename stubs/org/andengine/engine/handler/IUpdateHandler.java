/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.engine.handler;

/** Called by the engine on every update, with the seconds that update covers. */
public interface IUpdateHandler {

	void onUpdate(float secondsElapsed);

	void reset();
}
