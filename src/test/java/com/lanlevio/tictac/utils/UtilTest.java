/*
 * Hex colours with or without a leading # convert to RGB floats in 0 to 1; 80 hex gives 128/255.
 */
package com.lanlevio.tictac.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class UtilTest {

	@Test
	public void convertsHexColoursWithAndWithoutTheHash() {
		float[] expected = { 1f, 128 / 255f, 0f };
		assertArrayEquals(expected, Util.ConvertColorHexToOpenGL("#FF8000"), 1e-6f);
		assertArrayEquals(expected, Util.ConvertColorHexToOpenGL("FF8000"), 1e-6f);
	}
}
