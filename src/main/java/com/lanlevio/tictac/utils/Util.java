/*
 * Two stateless static helpers. One turns a hex colour string into three floats from 0 to 1 for
 * OpenGL. The other formats epoch milliseconds as a day/month/year time string.
 */
package com.lanlevio.tictac.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.andengine.util.debug.Debug;

public class Util {

	public static float[] ConvertColorHexToOpenGL(String color) {
		float[] outColor = new float[3];

		double[] rgb = new double[3];

		// strips a leading '#' (or other prefix character)
		if (color.length() > 6) {
			// Keeps characters 1 to 6, so "#FF8000" becomes "FF8000". A six-character input is
			// used as it is.
			color = color.substring(1, 7);
		}

		// Example: "FF" parses to 255, and 255 / 255.0 gives 1.0.
		rgb[0] = Integer.parseInt(color.substring(0, 2), 16) / 255.0;
		rgb[1] = Integer.parseInt(color.substring(2, 4), 16) / 255.0;
		rgb[2] = Integer.parseInt(color.substring(4, 6), 16) / 255.0;

		outColor[0] = (float) rgb[0];
		outColor[1] = (float) rgb[1];
		outColor[2] = (float) rgb[2];

		return outColor;

	}

	public static String convertDateTime(long dateInt) {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
		Date d = new Date(dateInt);
		String result = null;
		try {
			result = format.format(d);
		} catch (Exception e) {
			Debug.e(e);
		}
		return result;
	}
}
