/*
 * One board square; content stays null until Game.reset fills it with EMPTY.
 */
package com.lanlevio.tictac.game;

public class Cell {
    public Game.Seed content;

    public Cell() {
    }


}
