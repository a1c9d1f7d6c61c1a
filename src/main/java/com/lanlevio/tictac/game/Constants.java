/*
 * A final class that declares no members.
 */
package com.lanlevio.tictac.game;

public final class Constants {
}
