/*
 * Builds a fixed table of 200 levels, each with a target money amount and the top half of the
 * screen as its play area. It also stores each level's best score and the progress per game mode
 * in SharedPreferences. getInstance creates a single instance lazily; its constructor reads the
 * display size, opens the preferences file, fills the static value list and turns it into Level
 * objects keyed by a 1-based id. Score keys use the current currency from MoneyManager, so
 * changing currency switches to a separate set of saved results.
 */
package com.jalvomex.learnmoney.managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import com.jalvomex.learnmoney.MainActivity;
import com.jalvomex.learnmoney.R;
import com.jalvomex.learnmoney.model.IMoney;
import com.jalvomex.learnmoney.model.Level;
import com.jalvomex.learnmoney.util.MangustaVariables;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LevelManager {
	/**
	 * Keyed by level id starting at 1; initLevels fills it and every caller of getLevels shares
	 * it.
	 */
	private static SparseArray<Level> levels = new SparseArray<Level>();
	private static LevelManager instance = null;

	private static int maxLevelReached;
	/**
	 * Target amounts in level order: entry i becomes level i + 1. The constructor appends to this
	 * static list, so it must run only once, which the null check in getInstance provides.
	 */
	private static List<Double> levelValues = new ArrayList<Double>();

	private SharedPreferences prefs;

	/**
	 * Only the first call's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static LevelManager getInstance(Context context) {
		if (instance == null) {
			instance = new LevelManager(context);
		}
		return instance;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private LevelManager(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		int width, height;
		// Display.getSize needs API 13, so older devices fall back to the deprecated getWidth and
		// getHeight.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height = size.y;
		} else {
			width = display.getWidth();
			height = display.getHeight();
		}

		// Scores and progress go to the file named PREFS_NAME. This is not the activity-scoped
		// file that PreferencesManager.setPref opens.
		prefs = context.getSharedPreferences(PreferencesManager.PREFS_NAME, Context.MODE_PRIVATE);

		// Twenty groups of ten amounts that rise loosely from cents to thousands; their order
		// fixes each level's id and target.
		levelValues.add(0.02);
		levelValues.add(0.07);
		levelValues.add(0.04);
		levelValues.add(0.05);
		levelValues.add(0.03);
		levelValues.add(0.09);
		levelValues.add(0.06);
		levelValues.add(0.07);
		levelValues.add(0.08);
		levelValues.add(0.03);

		levelValues.add(0.10);
		levelValues.add(0.12);
		levelValues.add(0.15);
		levelValues.add(0.19);
		levelValues.add(0.13);
		levelValues.add(0.11);
		levelValues.add(0.18);
		levelValues.add(0.13);
		levelValues.add(0.16);
		levelValues.add(0.14);

		levelValues.add(0.20);
		levelValues.add(0.22);
		levelValues.add(0.35);
		levelValues.add(0.39);
		levelValues.add(0.43);
		levelValues.add(0.41);
		levelValues.add(0.28);
		levelValues.add(0.23);
		levelValues.add(0.36);
		levelValues.add(0.44);

		levelValues.add(0.50);
		levelValues.add(0.62);
		levelValues.add(0.55);
		levelValues.add(0.79);
		levelValues.add(0.93);
		levelValues.add(0.81);
		levelValues.add(0.58);
		levelValues.add(0.63);
		levelValues.add(0.96);
		levelValues.add(0.84);

		levelValues.add(1.50);
		levelValues.add(1.62);
		levelValues.add(1.55);
		levelValues.add(1.79);
		levelValues.add(1.93);
		levelValues.add(1.81);
		levelValues.add(1.58);
		levelValues.add(1.63);
		levelValues.add(1.96);
		levelValues.add(1.84);

		levelValues.add(2.50);
		levelValues.add(2.62);
		levelValues.add(4.55);
		levelValues.add(3.79);
		levelValues.add(4.93);
		levelValues.add(4.81);
		levelValues.add(3.58);
		levelValues.add(3.63);
		levelValues.add(2.96);
		levelValues.add(4.84);

		levelValues.add(5.50);
		levelValues.add(5.62);
		levelValues.add(7.55);
		levelValues.add(8.79);
		levelValues.add(7.90);
		levelValues.add(9.81);
		levelValues.add(8.55);
		levelValues.add(6.65);
		levelValues.add(6.90);
		levelValues.add(5.84);

		levelValues.add(4.57);
		levelValues.add(6.47);
		levelValues.add(8.23);
		levelValues.add(8.79);
		levelValues.add(7.30);
		levelValues.add(5.45);
		levelValues.add(6.57);
		levelValues.add(9.31);
		levelValues.add(6.57);
		levelValues.add(8.15);

		levelValues.add(15.50);
		levelValues.add(12.62);
		levelValues.add(11.55);
		levelValues.add(16.70);
		levelValues.add(19.90);
		levelValues.add(18.80);
		levelValues.add(14.55);
		levelValues.add(13.60);
		levelValues.add(18.90);
		levelValues.add(10.85);

		levelValues.add(16.30);
		levelValues.add(12.52);
		levelValues.add(14.85);
		levelValues.add(15.50);
		levelValues.add(19.80);
		levelValues.add(18.65);
		levelValues.add(11.25);
		levelValues.add(13.15);
		levelValues.add(18.25);
		levelValues.add(10.55);

		levelValues.add(25.50);
		levelValues.add(22.65);
		levelValues.add(31.55);
		levelValues.add(36.70);
		levelValues.add(49.90);
		levelValues.add(48.80);
		levelValues.add(34.58);
		levelValues.add(23.63);
		levelValues.add(48.99);
		levelValues.add(20.80);

		levelValues.add(24.65);
		levelValues.add(45.50);
		levelValues.add(26.40);
		levelValues.add(22.43);
		levelValues.add(32.35);
		levelValues.add(38.30);
		levelValues.add(28.40);
		levelValues.add(47.80);
		levelValues.add(36.78);
		levelValues.add(45.79);


		levelValues.add(55.50);
		levelValues.add(52.65);
		levelValues.add(71.55);
		levelValues.add(66.70);
		levelValues.add(69.90);
		levelValues.add(88.80);
		levelValues.add(94.58);
		levelValues.add(63.63);
		levelValues.add(58.99);
		levelValues.add(90.80);

		levelValues.add(85.40);
		levelValues.add(55.45);
		levelValues.add(77.55);
		levelValues.add(58.60);
		levelValues.add(69.70);
		levelValues.add(93.88);
		levelValues.add(52.49);
		levelValues.add(91.30);
		levelValues.add(63.20);
		levelValues.add(66.13);

		levelValues.add(125.50);
		levelValues.add(142.65);
		levelValues.add(100.55);
		levelValues.add(158.70);
		levelValues.add(170.90);
		levelValues.add(190.80);
		levelValues.add(165.58);
		levelValues.add(148.63);
		levelValues.add(130.99);
		levelValues.add(129.80);

		levelValues.add(123.80);
		levelValues.add(121.50);
		levelValues.add(146.63);
		levelValues.add(178.90);
		levelValues.add(135.95);
		levelValues.add(143.65);
		levelValues.add(102.55);
		levelValues.add(199.80);
		levelValues.add(197.70);
		levelValues.add(169.58);

		levelValues.add(225.00);
		levelValues.add(242.00);
		levelValues.add(300.00);
		levelValues.add(458.00);
		levelValues.add(470.00);
		levelValues.add(390.00);
		levelValues.add(265.00);
		levelValues.add(348.00);
		levelValues.add(430.00);
		levelValues.add(429.00);

		levelValues.add(330.60);
		levelValues.add(420.50);
		levelValues.add(258.00);
		levelValues.add(330.40);
		levelValues.add(235.30);
		levelValues.add(368.00);
		levelValues.add(429.70);
		levelValues.add(222.70);
		levelValues.add(235.80);
		levelValues.add(460.80);

		levelValues.add(525.00);
		levelValues.add(642.00);
		levelValues.add(800.00);
		levelValues.add(1058.00);
		levelValues.add(2570.00);
		levelValues.add(690.00);
		levelValues.add(865.00);
		levelValues.add(948.00);
		levelValues.add(1030.00);
		levelValues.add(1800.00);

		levelValues.add(1058.00);
		levelValues.add(3642.00);
		levelValues.add(4525.00);
		levelValues.add(3690.00);
		levelValues.add(948.00);
		levelValues.add(4400.00);
		levelValues.add(2655.00);
		levelValues.add(2540.00);
		levelValues.add(1030.00);
		levelValues.add(5000.00);

		initLevels(context, height, width);
	}

	private void initLevels(Context context, int height, int width) {
		for (int i = 0; i < levelValues.size(); i++) {
			double lvlValue = levelValues.get(i);
			// Every level gets the same drawable and the same area: full width and the upper half
			// of the height, e.g. 0,0,1080,960 on a 1080x1920 display.
			levels.put(i + 1, new Level(i + 1, lvlValue, new Rect(0, 0, width, height / 2), R.drawable.main_game_back));
		}
	}

	/**
	 * Returns the live static array itself, so any change a caller makes is seen by all users.
	 */
	public static SparseArray<Level> getLevels() {
		return levels;
	}

	public static int getLevelsCount() {
		return levels.size();
	}

	public void updateScore(int levelId, long timeLeft) {
		// The cast applies to timeLeft before the integer division, so 12345 becomes 1234;
		// calculateStarsFromScore multiplies by 10 to undo this scale.
		int score = (int) timeLeft / 10;

		// Only a higher score is written, so a replay with a lower or equal score keeps the stored
		// best. The key has no game mode, so both modes share one best per level and currency.
		if (score > getScoreLevel(levelId, MoneyManager.getCurrentCurrency())) {
			String keyLevelScore = generateKeyLevelScore(levelId, MoneyManager.getCurrentCurrency());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(keyLevelScore, score);
			editor.commit();
		}
	}

	public int calculateTotalScore(IMoney.Currency currency) {
		int totalScore = 0;
		// Looks up levels by ids 1 to size, so ids must stay contiguous from 1 or get returns
		// null. Levels never scored add 0.
		for (int i = 0; i < levels.size(); i++) {
			totalScore += getScoreLevel(levels.get(i + 1).getId(), currency);
		}
		return totalScore;
	}

	public int getScoreLevel(int levelId, IMoney.Currency currency) {
		String keyLevelScore = generateKeyLevelScore(levelId, currency);
		return prefs.getInt(keyLevelScore, 0);
	}

	public static int calculateStarsFromScore(int score) {
		// score * 10 recovers the remaining time, so the result is the fraction of COUNTDOWN_TIME
		// left times SCORE_MAX_STARS. Finishing with half the countdown left gives half the
		// maximum, rounded half up by Math.round.
		double rawStars = score * 10.0 / MangustaVariables.COUNTDOWN_TIME * MangustaVariables.SCORE_MAX_STARS;
		return (int) Math.round(rawStars);
	}

	public void eraseArcadeProgress() {
		Set<String> keys = prefs.getAll().keySet();
		for (String key : keys) {
			// Matches by substring, so any stored key whose text contains ARCADE is removed,
			// whatever its prefix; each removal is committed on its own.
			if (key.contains("ARCADE")) {
				prefs.edit().remove(key).commit();
			}
		}
	}

	public void eraseLearningProgress() {
		Set<String> keys = prefs.getAll().keySet();
		for (String key : keys) {
			// Same substring rule as eraseArcadeProgress, applied to keys containing LEARNING.
			if (key.contains("LEARNING")) {
				prefs.edit().remove(key).commit();
			}
		}
	}

	private String generateKeyLevelScore(int levelId, IMoney.Currency currency) {
		// Keys differ only in currency text and level id, so the same level keeps a separate best
		// score in each currency.
		return MangustaVariables.PREF_KEYLEVELSCORE + currency + levelId;
	}

	private String generateKeyLevelProgress() {
		// Reads the game mode from MainActivity and the currency from MoneyManager at call time,
		// so changing either selects a different saved progress entry.
		return MangustaVariables.PREF_KEYLEVELPROGRESS + MainActivity.getGameModeString() + MoneyManager.getCurrentCurrency();
	}

	public void updateLevelProgress(int levelId) {
		SharedPreferences.Editor editor = prefs.edit();

		// Overwrites without comparing, so a lower level id replaces a higher stored one.
		editor.putInt(generateKeyLevelProgress(), levelId);
		editor.commit();
	}

	public int getLevelProgress() {
		// Defaults to 0 when nothing is saved, while the two-argument overload defaults to 1.
		return prefs.getInt(generateKeyLevelProgress(), 0);
	}

	public int getLevelProgress(MainActivity.GameMode gameMode, IMoney.Currency currency) {
		// Builds the key from the enum's string form rather than from
		// MainActivity.getGameModeString, so it reads the same entry only when both give the same
		// text.
		String keyLevelProgress = MangustaVariables.PREF_KEYLEVELPROGRESS + gameMode + currency;
		return prefs.getInt(keyLevelProgress, 1);
	}
}
