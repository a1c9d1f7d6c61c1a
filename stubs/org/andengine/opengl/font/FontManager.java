/*
 * Stand-in for the AndEngine engine (org.andengine), which no registry here serves: no drawing.
 */
package org.andengine.opengl.font;

/**
 * Empty in this stub; AndEngine's FontManager loads and unloads fonts.
 */
public class FontManager {
}
