/*
 * Holds a single string constant equal to this code's own package name.
 */
package com.lanlevio.tictac.utils;

public final class Link {

	public static final String APP_PCKG_ADDRESS = "com.lanlevio.tictac";

}
