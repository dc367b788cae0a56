/*
 * Robolectric tests of arcade mode on the first EUR level: the countdown's text and colour stages,
 * failing when time runs out, the back key stopping the clock, scoring and stars on a win, the
 * best score being kept, and the pause dialog. Time moves only through idle, which runs the main
 * looper and its CountDownTimer ticks for the given span, so each check reads the clock at a known
 * elapsed time.
 */
package com.jalvomex.learnmoney;

import static com.jalvomex.learnmoney.GameScreenTest.completeLevel;
import static com.jalvomex.learnmoney.GameScreenTest.panel;
import static com.jalvomex.learnmoney.GameScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.model.IMoney;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ArcadeTest extends AppTestCase {

    /**
     * Reads the countdown label's colour, which changes as time runs low.
     */
    private static int colour(DroidzActivity game) {
        return ((TextView) game.findViewById(R.id.countdownText)).getCurrentTextColor();
    }

    @Test
    public void clockCountsDownInColoursAndFailsTheLevelWhenTimeRunsOut() throws Exception {
        DroidzActivity game = play(R.id.startGameButton, 0);
        assertEquals("21", text(game, R.id.countdownText));
        assertEquals(Color.parseColor("#90D83C"), colour(game));
        // The label shows the seconds left rounded up, so if the clock starts at 21 s, 8.5 s later
        // 12.5 s remain and it reads 13; checks sit mid-second so rounding is never a tie.
        idle(8500);
        assertEquals("13", text(game, R.id.countdownText));
        assertEquals(Color.parseColor("#FEBE2A"), colour(game));
        idle(7000);
        assertEquals("6", text(game, R.id.countdownText));
        assertEquals(Color.parseColor("#E44437"), colour(game));
        assertFalse(sounds().wasResourcePlayed(R.raw.fail));

        // Six more seconds takes the roughly 5.5 s left past zero, so the timer's finish shows the
        // failed-level dialog, with next disabled.
        idle(6000);
        assertTrue(sounds().wasResourcePlayed(R.raw.fail));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertFalse(failed.findViewById(R.id.next).isEnabled());

        // Learning mode has no clock, so its countdown label stays empty.
        DroidzActivity learning = play(R.id.startEduButton, 0);
        idle(2000);
        assertEquals("", text(learning, R.id.countdownText));
    }

    @Test
    public void backKeyClosesTheGameScreenAndStopsItsClock() throws Exception {
        DroidzActivity game = play(R.id.startGameButton, 0);
        idle(3000);
        // Counts the dialogs shown so far, so a failed-level dialog from a clock still running
        // would raise the count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
        // 19 s more outlasts the roughly 18 s the clock had left, so its finish would have fired
        // had back not paused it.
        idle(19000);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(sounds().wasResourcePlayed(R.raw.fail));
    }

    @Test
    public void arcadeWinStoresTheScoreAndShowsStarsAndTheCountUp() throws Exception {
        DroidzActivity game = play(R.id.startGameButton, 0);
        // The expected score is the milliseconds left at the win over 10; reading before the 3 s
        // idle and subtracting 3000 works because idle moves the clock by exactly that.
        int score = (int) (panel(game).timer.getCurrentMillisLeft() - 3000) / 10;
        idle(3000);
        completeLevel(panel(game));
        assertEquals(score, LevelManager.getInstance(game).getScoreLevel(1, IMoney.Currency.EUR));
        Dialog won = ShadowDialog.getLatestDialog();
        for (int star : new int[] { R.id.star_l, R.id.star_c, R.id.star_r }) {
            assertEquals(View.VISIBLE, won.findViewById(star).getVisibility());
        }
        // One second into the result dialog the star bell has played three times, once for each
        // star shown.
        idle(1000);
        assertEquals(3, sounds().getResourcePlaybacks(R.raw.star_bell).size());
        idle(2000);
        TextSwitcher switcher = (TextSwitcher) won.findViewById(R.id.score);
        // Robolectric's ViewAnimator shadow never moves the switcher on: each text lands on its second view
        assertEquals(String.valueOf(score), ((TextView) switcher.getChildAt(1)).getText().toString());

        // Levels opens the grid, whose first cell now shows three stars, and a new menu's currency
        // dialog shows the same score for EUR.
        won.findViewById(R.id.levels).performClick();
        View cell = grid(game).getAdapter().getView(0, null, grid(game));
        ImageView stars = (ImageView) cell.findViewById(R.id.imgStars);
        assertEquals(R.drawable.star3, shadowOf(stars.getDrawable()).getCreatedFromResId());
        MainActivity menu = startMenu();
        Dialog currencies = chooseMode(menu, R.id.startGameButton);
        assertEquals(String.valueOf(score), ((TextView) currencies.findViewById(R.id.eur_score)).getText().toString());
    }

    @Test
    public void aSlowerWinKeepsTheBestScoreAndItsStars() throws Exception {
        // 9000 is stored as a tenth, 900; winning after 18 s leaves about 3 s, worth about 300, so
        // the stored 900 stays, and the left star shows but not the centre one.
        LevelManager.getInstance(startMenu()).updateScore(1, 9000);
        DroidzActivity game = play(R.id.startGameButton, 0);
        idle(18000);
        completeLevel(panel(game));
        assertEquals(900, LevelManager.getInstance(game).getScoreLevel(1, IMoney.Currency.EUR));
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, won.findViewById(R.id.star_l).getVisibility());
        assertEquals(View.INVISIBLE, won.findViewById(R.id.star_c).getVisibility());
    }

    @Test
    public void pauseStopsTheClockAndItsDialogResumesRetriesListsAndLeaves() throws Exception {
        DroidzActivity game = play(R.id.startGameButton, 0);
        idle(5500);
        game.findViewById(R.id.pauseButton).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertNotNull(pause.findViewById(R.id.resume));
        // While paused, ten seconds pass with no change: about 15.5 s left still reads 16, and 1.1
        // s after resume about 14.4 s reads 15.
        idle(10000);
        assertEquals("16", text(game, R.id.countdownText));
        pause.findViewById(R.id.resume).performClick();
        assertFalse(pause.isShowing());
        idle(1100);
        assertEquals("15", text(game, R.id.countdownText));

        game.findViewById(R.id.pauseButton).performClick();
        // Retry restarts the level with a full clock.
        ShadowDialog.getLatestDialog().findViewById(R.id.retry).performClick();
        idle(0);
        assertEquals("21", text(game, R.id.countdownText));

        game.findViewById(R.id.pauseButton).performClick();
        pause = ShadowDialog.getLatestDialog();
        pause.findViewById(R.id.levels).performClick();
        assertEquals(200, grid(game).getCount());
        pause.findViewById(R.id.back_to_menu).performClick();
        assertTrue(game.isFinishing());
    }
}
