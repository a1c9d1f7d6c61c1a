/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.audio.sound;

public class SoundManager {
}
