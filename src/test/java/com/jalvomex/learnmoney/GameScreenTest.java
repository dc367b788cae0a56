/*
 * Robolectric tests of the game screen: what a level shows on opening, dragging money into the top
 * half to reach the amount, the result dialog's buttons, the lite game's end after level 20, and
 * the drawing loop. The static helpers read the panel, its labels and its money pieces and drive
 * touch events; ArcadeTest uses them too. Pieces come from the panel's private droidList by
 * reflection, and each is a Money whose value counts once it sits in the top half.
 */
package com.jalvomex.learnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.model.Droid;
import com.jalvomex.learnmoney.model.Money;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class GameScreenTest extends AppTestCase {

    static MainGamePanel panel(DroidzActivity game) {
        return (MainGamePanel) game.findViewById(R.id.gameSurfaceView);
    }

    static String text(DroidzActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Unchecked cast, since reflection returns the field as Object; the list returned is the
     * panel's own.
     */
    @SuppressWarnings("unchecked")
    static List<Droid> pieces(MainGamePanel panel) throws Exception {
        return (List<Droid>) field(MainGamePanel.class, "droidList").get(panel);
    }

    static void touch(MainGamePanel panel, int action, int x, int y) {
        // Builds one event with down and event times 0 and no meta state, and hands it straight to
        // the panel without view dispatch.
        panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void drag(MainGamePanel panel, Droid piece, int toX, int toY) {
        // Down at the piece's centre selects it, because the point falls on its bitmap; move and
        // up then carry it to the target.
        touch(panel, MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
        touch(panel, MotionEvent.ACTION_MOVE, toX, toY);
        touch(panel, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Drags into the top half the pieces that make the level's amount, largest first. */
    static void completeLevel(MainGamePanel panel) throws Exception {
        // Greedy pick in list order, with a 0.001 tolerance for double sums: for 0.04 with pieces
        // 0.02, 0.02, 0.02, 0.01 it takes two 0.02 pieces, then stops because nothing is left.
        double left = panel.level.getAmountToReach();
        // Iterates over a copy, so the loop does not rely on droidList staying unchanged while
        // pieces move.
        for (Droid piece : new ArrayList<Droid>(pieces(panel))) {
            double value = ((Money) piece).getValue();
            if (left > 0.001 && value <= left + 0.001) {
                left -= value;
                drag(panel, piece, piece.getX(), 20);
            }
        }
    }

    @Test
    public void openingALevelShowsItsAmountNumberAndMoneyInTheLowerHalf() throws Exception {
        // Progress is kept per mode, so the mode is set before updating it; 2 unlocks grid
        // position 2, which is level 3.
        MainActivity.gameMode = MainActivity.GameMode.LEARNING;
        LevelManager.getInstance(startMenu()).updateLevelProgress(2);
        DroidzActivity game = play(R.id.startEduButton, 2);
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("€ 0.04", text(game, R.id.targetAmountText));
        assertEquals("0.00", text(game, R.id.reachedAmountText));
        assertEquals("3", text(game, R.id.levelText));
        MainGamePanel panel = panel(game);
        List<Double> values = new ArrayList<Double>();
        for (Droid piece : pieces(panel)) {
            values.add(((Money) piece).getValue());
            // Money starts in the lower half, so none of it counts towards the amount yet.
            assertTrue(piece.getY() >= panel.screenHeight / 2);
        }
        assertEquals(List.of(0.02, 0.02, 0.02, 0.01), values);
        assertTrue(sounds().wasResourcePlayed(R.raw.start));
    }

    @Test
    public void draggedMoneyInTheTopHalfMakesTheAmountAndCompletesTheLevel() throws Exception {
        MainGamePanel panel = panel(play(R.id.startEduButton, 0));
        Droid twoCents = pieces(panel).get(0);
        Droid oneCent = pieces(panel).get(1);
        int oneCentY = oneCent.getY();
        Dialog currencies = ShadowDialog.getLatestDialog();

        // A touch at the corner misses the pieces, so the move that follows drags nothing.
        touch(panel, MotionEvent.ACTION_DOWN, 0, 0);
        touch(panel, MotionEvent.ACTION_MOVE, 100, 30);
        assertEquals(oneCentY, oneCent.getY());

        drag(panel, oneCent, 120, 30);
        assertEquals(120, oneCent.getX());
        assertEquals("0.01", panel.reachedAmount.getText().toString());
        assertTrue(sounds().wasResourcePlayed(R.raw.drop));
        // Back at its starting y in the lower half, the cent no longer counts, and no result
        // dialog opens, because the latest dialog is still the currency one.
        drag(panel, oneCent, 120, oneCentY);
        assertEquals("0.00", panel.reachedAmount.getText().toString());
        assertSame(currencies, ShadowDialog.getLatestDialog());

        // The two-cent piece alone makes the 0.02 target: the success sound plays, progress moves
        // on, and the learning result dialog has next but no score.
        drag(panel, twoCents, 60, 30);
        assertEquals("0.02", panel.reachedAmount.getText().toString());
        assertTrue(sounds().wasResourcePlayed(R.raw.success));
        assertEquals(1, LevelManager.getInstance(panel.getContext()).getLevelProgress());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertNotNull(result.findViewById(R.id.next));
        assertNull(result.findViewById(R.id.score));
    }

    @Test
    public void resultDialogButtonsGoOnRetryListAndLeave() throws Exception {
        DroidzActivity game = play(R.id.startEduButton, 0);
        completeLevel(panel(game));
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        assertEquals("2", text(game, R.id.levelText));
        assertEquals("€ 0.07", text(game, R.id.targetAmountText));

        completeLevel(panel(game));
        assertEquals("0.07", text(game, R.id.reachedAmountText));
        ShadowDialog.getLatestDialog().findViewById(R.id.retry).performClick();
        assertEquals("2", text(game, R.id.levelText));
        assertEquals("0.00", text(game, R.id.reachedAmountText));

        completeLevel(panel(game));
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.levels).performClick();
        // Levels shows the grid of all 200 levels; back to menu finishes the game screen.
        assertEquals(200, grid(game).getCount());
        result.findViewById(R.id.back_to_menu).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void liteGameEndsAfterLevel20WithTheOffer() throws Exception {
        MainActivity.gameMode = MainActivity.GameMode.LEARNING;
        // Unlocks grid position 19, which is level 20, the lite game's last.
        LevelManager.getInstance(startMenu()).updateLevelProgress(19);
        DroidzActivity game = play(R.id.startEduButton, 19);
        assertEquals("20", text(game, R.id.levelText));
        completeLevel(panel(game));
        // Next after level 20 leaves the game screen and starts the offer instead of level 21.
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        assertTrue(game.isFinishing());
        assertEquals(DealActivity.class.getName(), nextStarted(game).getComponent().getClassName());
    }

    /**
     * Native graphics mode gives bitmaps real pixels, which the end of the test reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gameLoopDrawsTheBackgroundThenTheMoneyFrameAfterFrame() throws Exception {
        MainGamePanel panel = panel(play(R.id.startEduButton, 0));
        SurfaceHolder.Callback callback = shadowOf(panel).getFakeSurfaceHolder().getCallbacks().iterator().next();
        // Creating the surface starts the panel's loop; the fake holder offers no canvas, so the
        // loop must keep running by skipping frames.
        callback.surfaceCreated(panel.getHolder());
        Thread loop = (Thread) field(MainGamePanel.class, "thread").get(panel);
        Thread.sleep(50);
        assertTrue("frames without a canvas are skipped", loop.isAlive());
        panel.retryLevel();
        // The thread is checked at once, so destroying the surface returns only after the loop has
        // ended.
        callback.surfaceDestroyed(panel.getHolder());
        assertFalse(loop.isAlive());

        Bitmap frame = Bitmap.createBitmap(panel.screenWidth, panel.screenHeight, Bitmap.Config.ARGB_8888);
        MainThread[] thread = new MainThread[1];
        // lockCanvas draws into frame, and the only other holder call in the loop,
        // unlockCanvasAndPost, stops the thread, so each run draws exactly one frame.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        return new Canvas(frame);
                    }
                    thread[0].setRunning(false);
                    return null;
                });
        Bitmap background = null;
        // Two fresh threads: the first decodes the level's background, and the second finds its id
        // already set and must reuse the same bitmap.
        for (int run = 0; run < 2; run++) {
            thread[0] = new MainThread(holder, panel);
            thread[0].setRunning(true);
            thread[0].start();
            thread[0].join(5000);
            assertEquals(R.drawable.main_game_back, panel.backgroundId);
            if (background != null) {
                assertSame(background, panel.backGround);
            }
            background = panel.backGround;
        }
        // The corner shows the background, while a point 15 px left of the first coin's centre
        // shows the coin, unlike the background at the left edge of that row.
        assertEquals(0xffc8e6c9, frame.getPixel(5, 5));
        Droid coin = pieces(panel).get(0);
        assertNotEquals(frame.getPixel(5, coin.getY()), frame.getPixel(coin.getX() - 15, coin.getY()));
        assertEquals(0xffb87333, frame.getPixel(coin.getX() - 15, coin.getY()));
    }
}
