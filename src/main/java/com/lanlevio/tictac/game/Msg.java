/*
 * Builds the status messages for a game from the app's localized string resources, read through
 * the activity held by ResourcesManager. The seed-based variants put 'X' first for CROSS and 'O'
 * for any other seed, including EMPTY, followed by a space and the resource text.
 */
package com.lanlevio.tictac.game;

import com.lanlevio.tictac.R;
import com.lanlevio.tictac.game.Game.Seed;
import com.lanlevio.tictac.manager.ResourcesManager;

public class Msg {

    public String getUserFirstStep() {
        return ResourcesManager.GetInstance().activity.getString(R.string.game_you_go_first);
    }



    public String getUserWon() {
        return ResourcesManager.GetInstance().activity.getString(R.string.game_you_won);
    }

    public String getCompWon() {
        return ResourcesManager.GetInstance().activity.getString(R.string.game_comp_won);
    }

    public String getRoundTied() {
        return ResourcesManager.GetInstance().activity.getString(R.string.game_tie);
    }

    public String getFirstStep(Seed seed) {
        char mark = (seed == Seed.CROSS) ? 'X' : 'O';
        return mark + " " + ResourcesManager.GetInstance().activity.getString(R.string.game_goes_first);
    }

    public String getUserWon(Seed winSeed) {
        char mark = (winSeed == Seed.CROSS) ? 'X' : 'O';
        return mark + " " + ResourcesManager.GetInstance().activity.getString(R.string.game_won);
    }

    public String getCompFirstStep() {
        return ResourcesManager.GetInstance().activity.getString(R.string.game_comp) + " " + ResourcesManager.GetInstance().activity.getString(R.string.game_goes_first);
    }
}
