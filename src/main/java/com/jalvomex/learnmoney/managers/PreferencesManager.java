/*
 * Holds one static SharedPreferences for settings such as the music status and the first-launch
 * flag. setPref must be called before any other method, because prefs starts null and the other
 * methods use it directly.
 */
package com.jalvomex.learnmoney.managers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

	final static String PREFS_NAME = "mangustaPrefs";

	static SharedPreferences prefs;

	public static void setPref(Activity activity) {
		// Activity.getPreferences uses a file named after the activity, separate from the
		// PREFS_NAME file that LevelManager opens.
		prefs = activity.getPreferences(Context.MODE_PRIVATE);
	}

	public static SharedPreferences getPrefs() {
		return prefs;
	}

	public static void saveMusicPreference(int param) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt("music_status", param);
		editor.commit();
	}

	public static void setIsFirstTimeOpening(boolean isFirstTime) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean("firstTime", isFirstTime);
		editor.commit();
	}

	public static boolean isFirstTimeOpening() {
		SharedPreferences pref = getPrefs();
		return pref.getBoolean("firstTime", true);
	}

}
