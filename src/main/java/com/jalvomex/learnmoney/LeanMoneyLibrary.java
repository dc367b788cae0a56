/*
 * Application subclass reporting whether the installed package name contains "lite", ignoring
 * case.
 */
package com.jalvomex.learnmoney;

import android.annotation.SuppressLint;
import android.app.Application;

public class LeanMoneyLibrary extends Application {

	@SuppressLint("DefaultLocale")
	public boolean isLiteVersion() {
		return getPackageName().toLowerCase().contains("lite");
	}
}
