package com.jalvomex.learnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.managers.MoneyManager;
import com.jalvomex.learnmoney.managers.SoundManager;
import com.jalvomex.learnmoney.model.IMoney;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** Resets the app's static state and walks the menus as a player does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetState() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        field(SoundManager.class, "instance").set(null, null);
        MainActivity.gameMode = MainActivity.GameMode.ARCADE;
        MoneyManager.setCurrency(IMoney.Currency.EUR);
        Context app = RuntimeEnvironment.getApplication();
        // LevelManager is built once per run: give it this test's empty preferences
        field(LevelManager.class, "prefs").set(LevelManager.getInstance(app),
                app.getSharedPreferences("mangustaPrefs", Context.MODE_PRIVATE));
    }

    static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ShadowSoundPool sounds() throws Exception {
        Object manager = SoundManager.getInstance(RuntimeEnvironment.getApplication());
        return shadowOf((SoundPool) field(SoundManager.class, "soundPool").get(manager));
    }

    static MainActivity startMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a mode button on the menu and returns the currency dialog that opens. */
    static Dialog chooseMode(MainActivity menu, int buttonId) {
        menu.findViewById(buttonId).performClick();
        idle(1000);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks EUR in the currency dialog and returns the level grid. */
    static GridView chooseEuro(MainActivity menu, Dialog currencies) {
        currencies.findViewById(R.id.EurSelected).performClick();
        return grid(menu);
    }

    static GridView grid(FragmentActivity activity) {
        idle(0);
        DialogFragment levels = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Leves");
        return (GridView) levels.getDialog().findViewById(R.id.levelsGrid);
    }

    /** From a new menu, opens the level at the given grid position in the given mode. */
    static DroidzActivity play(int modeButtonId, int position) {
        MainActivity menu = startMenu();
        GridView grid = chooseEuro(menu, chooseMode(menu, modeButtonId));
        nextStarted(menu); // drops help, which opens by itself the first time
        grid.performItemClick(null, position, 0);
        return Robolectric.buildActivity(DroidzActivity.class, nextStarted(menu)).setup().get();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
