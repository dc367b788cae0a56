/*
 * Breaks a target amount into pieces of money in the current currency and gives each piece a
 * screen position. generateMoney makes greedy breakdowns of the amount and of two smaller parts of
 * it, then drawMoneyOnArea sorts the pieces and places them in two rows. currentCurrency is shared
 * static state: it filters denominations here and selects score and progress keys in LevelManager.
 */
package com.jalvomex.learnmoney.managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import com.jalvomex.learnmoney.model.Droid;
import com.jalvomex.learnmoney.model.IMoney;
import com.jalvomex.learnmoney.model.Money;
import com.jalvomex.learnmoney.model.MoneyKey;
import com.jalvomex.learnmoney.util.MangustaVariables;
import com.jalvomex.learnmoney.util.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MoneyManager {
	private static IMoney.Currency currentCurrency = MangustaVariables.EUR_CURRENCY;

	public static IMoney.Currency getCurrentCurrency() {
		return currentCurrency;
	}

	public static void setCurrency(IMoney.Currency newCurrency) {
		currentCurrency = newCurrency;
	}

	public static List<Droid> generateMoney(double moneyValue, Rect area, Context context) {
		List<MoneyKey> moneyKeys = generateMoneyFromAmount(moneyValue);
		// The extra 60% and 40% breakdowns give more pieces than the target needs; for 1.00 the
		// list joins breakdowns of 1.00, 0.60 and 0.40.
		moneyKeys.addAll(generateMoneyFromAmount(moneyValue * 0.6));
		moneyKeys.addAll(generateMoneyFromAmount(moneyValue * 0.4));
		return drawMoneyOnArea(moneyKeys, area, context);
	}

	/* Lays out at most 50 pieces of money, sorted by value, in two rows. */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private static List<Droid> drawMoneyOnArea(List<MoneyKey> moneyKeys, Rect area, Context context) {
		if (moneyKeys.size() > 50) {
			// Cutting happens before sorting, so the dropped pieces come from the end of the list,
			// which holds the 40% breakdown.
			moneyKeys = new ArrayList<MoneyKey>(moneyKeys.subList(0, 50));
		}
		Collections.sort(moneyKeys, new Comparator<MoneyKey>() {
			@Override
			public int compare(MoneyKey a, MoneyKey b) {
				return Double.valueOf(a.getValue()).compareTo(Double.valueOf(b.getValue()));
			}
		});

		Supplier.scaleRect(area, -0.10, 0.0);

		List<Droid> money = new ArrayList<Droid>();

		int moneyNumber = moneyKeys.size();
		// For 7 pieces, the first row gets 3 and the second gets 4.
		int moneyNumberFirstRow = moneyNumber / 2;
		int moneyNumberSecondRow = moneyNumber / 2 + (moneyNumber % 2);
		// Integer division before widening: with width 800, three pieces sit 200 apart, at 200,
		// 400 and 600 from area.left.
		double first = area.width() / (moneyNumberFirstRow + 1);
		double second = area.width() / (moneyNumberSecondRow + 1);
		// Walking backwards after the ascending sort returns the largest piece first. The smaller
		// half goes in the upper row at a third of the height, the rest at two thirds.
		for (int i = moneyKeys.size() - 1; i >= 0; i--) {
			MoneyKey mk = moneyKeys.get(i);

			int xLocation;
			if (i < moneyNumberFirstRow) {
				xLocation = (int) (area.left + first * (i + 1));
			} else {
				xLocation = (int) (area.left + second * (i + 1 - moneyNumberFirstRow));
			}

			int yLocation = area.top + (i < moneyNumberFirstRow ? area.height() / 3 : area.height() / 3 * 2);
			Money m = new Money(mk.getValue(), mk.getCurrency(), xLocation, yLocation);
			money.add(m);
		}
		return money;
	}

	public static List<MoneyKey> generateMoneyFromAmount(double moneyValue) {
		List<MoneyKey> moneyList = new ArrayList<MoneyKey>();

		List<MoneyKey> fittingMoneyKeys = new ArrayList<MoneyKey>();
		for (MoneyKey moneyKey : Money.moneyMap.keySet()) {
			if (moneyKey.getCurrency() == currentCurrency) {
				fittingMoneyKeys.add(moneyKey);
			}
		}

		Collections.sort(fittingMoneyKeys, new Comparator<MoneyKey>() {
			@Override
			public int compare(final MoneyKey a, final MoneyKey b) {
				return Double.valueOf(a.getValue()).compareTo(Double.valueOf(b.getValue())) * -1;
			}
		});

		for (int i = 0; i < fittingMoneyKeys.size(); i++) {
			MoneyKey key = fittingMoneyKeys.get(i);
			// The 0.001 slack absorbs floating error: after 0.05 is taken from 0.07, the remainder
			// can be slightly below 0.02, and a 0.02 key must still fit.
			if (key.getValue() <= (moneyValue + 0.001)) {
				moneyList.add(key);
				moneyValue -= key.getValue();
				// Retries the same denomination, so it can be taken several times before moving to
				// a smaller one.
				i--;
			}
			// If the remainder is smaller than every denomination, the loop simply ends and the
			// leftover has no piece.
			if (moneyValue <= 0d) {
				break;
			}
		}

		return moneyList;
	}

	public static String getCurrentCurrencySymbol() {
		String s;
		switch (currentCurrency) {
		case EUR:
			// Each symbol ends with a space; any other currency gives an empty string.
			s = "€ ";
			break;
		case USD:
			s = "$ ";
			break;
		case GBP:
			s = "£ ";
			break;
		default:
			s = "";
			break;
		}
		return s;
	}

}
