/*
 * Tests of the menu's way into a level: the mode buttons open the currency dialog with each
 * currency's progress and arcade score, a currency row opens the 200-cell level grid, and a grid
 * cell starts its level, does nothing when locked, or offers the full game past the lite limit.
 * The helpers read a dialog's text and the drawable resource that a cell's image was made from.
 */
package com.jalvomex.learnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.managers.MoneyManager;
import com.jalvomex.learnmoney.model.IMoney;

import org.junit.Test;

public class LevelChoiceTest extends AppTestCase {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int image(View cell, int id) {
        return shadowOf(((ImageView) cell.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void modeButtonsOpenTheCurrencyDialogWithProgressAndArcadeScores() {
        MainActivity menu = startMenu();
        // 12345 is shown as 1234, a tenth, on the EUR arcade score; currencies without a score
        // show 0.
        LevelManager.getInstance(menu).updateScore(1, 12345);

        Dialog arcade = chooseMode(menu, R.id.startGameButton);
        assertTrue(arcade.isShowing());
        assertEquals(MainActivity.GameMode.ARCADE, MainActivity.getGameMode());
        assertEquals("1/200", text(arcade, R.id.eur_level));
        assertEquals("1/200", text(arcade, R.id.gbp_level));
        assertEquals("1234", text(arcade, R.id.eur_score));
        assertEquals("0", text(arcade, R.id.usd_score));
        arcade.dismiss();

        Dialog learning = chooseMode(menu, R.id.startEduButton);
        assertEquals(MainActivity.GameMode.LEARNING, MainActivity.getGameMode());
        assertEquals("1/200", text(learning, R.id.usd_level));
        // In learning mode the score texts are empty and the score row has no background.
        assertEquals("", text(learning, R.id.eur_score));
        assertEquals("", text(learning, R.id.eur_score_text));
        assertNull(learning.findViewById(R.id.GbpScoreSelect).getBackground());
        // Progress is kept per mode: raising learning progress leaves arcade EUR progress at 1.
        LevelManager.getInstance(menu).updateLevelProgress(4);
        assertEquals(1, LevelManager.getInstance(menu).getLevelProgress(MainActivity.GameMode.ARCADE, IMoney.Currency.EUR));
    }

    @Test
    public void currencyRowOpensTheGridOfItsProgressAndScores() {
        MainActivity menu = startMenu();
        Dialog currencies = chooseMode(menu, R.id.startGameButton);
        // The currency is set first, so the progress and score below are written for GBP.
        MoneyManager.setCurrency(IMoney.Currency.GBP);
        LevelManager.getInstance(menu).updateLevelProgress(3);
        LevelManager.getInstance(menu).updateScore(2, 15000);

        currencies.findViewById(R.id.GbpSelected).performClick();
        assertEquals(IMoney.Currency.GBP, MoneyManager.getCurrentCurrency());
        assertFalse(currencies.isShowing());
        GridView grid = grid(menu);
        assertEquals(200, grid.getAdapter().getCount());
        // With progress 3, cell 3 is unlocked, numbered 4 and starless, cell 4 is locked, and the
        // 15000 score of level 2 gives cell 1 two stars.
        View cell = grid.getAdapter().getView(3, null, grid);
        assertEquals(R.drawable.level_unlock, image(cell, R.id.imgThumb));
        assertEquals("4", ((TextView) cell.findViewById(R.id.imgText)).getText().toString());
        assertEquals(R.drawable.star0, image(cell, R.id.imgStars));
        assertEquals(R.drawable.level_lock, image(grid.getAdapter().getView(4, null, grid), R.id.imgThumb));
        assertEquals(R.drawable.star2, image(grid.getAdapter().getView(1, null, grid), R.id.imgStars));

        grid.getRootView().findViewById(R.id.close_fragment).performClick();
        idle(0);
        // Close removes the level fragment, tagged Leves, once the looper has run.
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("Leves"));
    }

    @Test
    public void unlockedCellStartsItsLevelLockedDoesNothingAndLiteStopsAtLevel21() {
        MainActivity menu = startMenu();
        GridView grid = chooseEuro(menu, chooseMode(menu, R.id.startEduButton));
        // Drops the help screen that opens by itself on the first mode choice.
        nextStarted(menu);
        LevelManager.getInstance(menu).updateLevelProgress(5);

        grid.performItemClick(null, 5, 0);
        Intent level = nextStarted(menu);
        assertEquals(DroidzActivity.class.getName(), level.getComponent().getClassName());
        // The extra is the 0-based grid position; the game screen adds 1 to get the level id.
        assertEquals(5, level.getIntExtra("level_id", -1));

        grid = chooseEuro(menu, chooseMode(menu, R.id.startEduButton));
        grid.performItemClick(null, 6, 0);
        // Cell 6 is past progress 5, so nothing starts; cell 20, level 21, starts the offer
        // although it is also past progress, so the lite limit wins over the lock.
        assertNull(nextStarted(menu));
        grid.performItemClick(null, 20, 0);
        assertEquals(DealActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }
}
