/*
 * Robolectric tests that build MainActivity through its lifecycle and check the fullscreen window,
 * the visible menu buttons and the looping background music held by the SoundManager singleton.
 * The second test mutes with the music button and opens a fresh menu to confirm the choice carries
 * over. It then unmutes from there, reading state through the player fetched from the first menu.
 */
package com.jalvomex.learnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.jalvomex.learnmoney.managers.SoundManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainMenuTest extends AppTestCase {

    /**
     * Robolectric's shadow records which drawable resource built the button's image, so the icon
     * can be compared directly with R.drawable ids.
     */
    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startOpensTheMenuFullScreenWithLoopingMusicAndTheMarketButton() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        // The flags field is a bit set, so fullscreen holds when the masked bit is non-zero.
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[] { R.id.startEduButton, R.id.startGameButton, R.id.music, R.id.help }) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.market).getVisibility());
        MediaPlayer music = SoundManager.getInstance(menu).getMediaPlayer();
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        // Pausing and then stopping is the order Android uses when an activity leaves the screen,
        // and the music must be halted by then.
        controller.pause().stop();
        assertFalse(music.isPlaying());
    }

    @Test
    public void musicButtonTurnsMusicOffAndOnAndTheChoiceIsKept() throws Exception {
        MainActivity menu = startMenu();
        MediaPlayer music = SoundManager.getInstance(menu).getMediaPlayer();
        ImageButton button = (ImageButton) menu.findViewById(R.id.music);
        assertEquals(R.drawable.music_on, icon(button));

        button.performClick();
        assertEquals(R.drawable.music_off, icon(button));
        assertFalse(music.isPlaying());
        // With music off, sound effects are expected to be muted too, so one switch silences both.
        SoundManager.getInstance(menu).playSound(R.raw.button);
        assertFalse(sounds().wasResourcePlayed(R.raw.button));

        // A second menu checks that the off choice outlives the activity, while music still holds
        // the player taken from the first menu.
        MainActivity again = startMenu();
        button = (ImageButton) again.findViewById(R.id.music);
        assertEquals(R.drawable.music_off, icon(button));
        assertFalse(music.isPlaying());

        button.performClick();
        assertEquals(R.drawable.music_on, icon(button));
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        SoundManager.getInstance(menu).playSound(R.raw.button);
        assertTrue(sounds().wasResourcePlayed(R.raw.button));
    }
}
