/*
 * Tests the money rules that work on shared static state: making change greedily per currency,
 * laying out at most 50 pieces inside a rectangle, summing the pieces inside an amount area, and
 * turning a score into stars. MoneyManager.setCurrency and Money.setImagesFromAssets are static
 * setup, so tests that build Money first call the change helper with an amount of zero.
 */
package com.jalvomex.learnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.managers.MoneyManager;
import com.jalvomex.learnmoney.model.AmountArea;
import com.jalvomex.learnmoney.model.Droid;
import com.jalvomex.learnmoney.model.IMoney;
import com.jalvomex.learnmoney.model.Level;
import com.jalvomex.learnmoney.model.Money;
import com.jalvomex.learnmoney.model.MoneyKey;
import com.jalvomex.learnmoney.util.Supplier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MoneyRulesTest extends AppTestCase {

    /**
     * Loads piece images, selects the currency, then lists the value of each generated key in
     * returned order, asserting every key uses that currency.
     */
    private static List<Double> change(IMoney.Currency currency, double amount) throws Exception {
        Money.setImagesFromAssets(RuntimeEnvironment.getApplication());
        MoneyManager.setCurrency(currency);
        List<Double> values = new ArrayList<Double>();
        for (MoneyKey key : MoneyManager.generateMoneyFromAmount(amount)) {
            assertEquals(currency, key.getCurrency());
            values.add(key.getValue());
        }
        return values;
    }

    @Test
    public void changeTakesTheLargestPiecesOfTheCurrencyFirst() throws Exception {
        // 3.88 is 2 + 1 + 0.5 + 0.2 + 0.1 + 0.05 + 0.02 + 0.01, one of each piece from largest to
        // smallest.
        assertEquals(List.of(2.0, 1.0, 0.5, 0.2, 0.1, 0.05, 0.02, 0.01), change(IMoney.Currency.EUR, 3.88));
        // 0.07 is expected as 0.05 + 0.01 + 0.01, with no 0.02 piece between them.
        assertEquals(List.of(0.05, 0.01, 0.01), change(IMoney.Currency.USD, 0.07));
        assertEquals(List.of(50.0, 50.0, 20.0, 0.5), change(IMoney.Currency.GBP, 120.5));
        // Zero gives an empty list rather than an error.
        assertEquals(List.of(), change(IMoney.Currency.GBP, 0));
    }

    @Test
    public void atMost50PiecesAreLaidOutKeepingThoseOfTheFullAmount() throws Exception {
        change(IMoney.Currency.USD, 0);
        Context app = RuntimeEnvironment.getApplication();
        // 5000 splits into exactly 50 pieces of 100, which meets the cap without going over it.
        List<Droid> pieces = MoneyManager.generateMoney(5000, new Rect(0, 240, 320, 480), app);
        assertEquals(50, pieces.size());
        for (Droid piece : pieces) {
            assertEquals(100.0, ((Money) piece).getValue(), 0);
            assertTrue(new Rect(0, 240, 320, 480).contains(piece.getX(), piece.getY()));
        }
        Rect grown = new Rect(0, 0, 100, 100);
        // Each side moves out by the given fraction of the size: 0.1 × 100 = 10, giving -10 to
        // 110.
        Supplier.scaleRect(grown, 0.1, 0.1);
        assertEquals(new Rect(-10, -10, 110, 110), grown);
    }

    @Test
    public void reachedAmountCountsPiecesInsideTheAreaRoundedToCents() throws Exception {
        change(IMoney.Currency.EUR, 0);
        AmountArea area = new AmountArea(new Rect(0, 0, 100, 100));
        // The third piece lies at x = 100, on the area's right edge, and the expected total leaves
        // it out.
        List<Droid> pieces = List.of(new Money(0.1, IMoney.Currency.EUR, 10, 10),
                new Money(0.2, IMoney.Currency.EUR, 99, 99), new Money(1.0, IMoney.Currency.EUR, 100, 50));
        // The contained pieces must be refreshed before the amount is summed from them.
        area.updateMoneyContained(pieces);
        area.updateAmount();
        // In doubles 0.1 + 0.2 is 0.30000000000000004, so an exact match with 0.3 needs rounding
        // to cents.
        assertEquals(0.3, area.getAmount(), 0);
        assertTrue(new Level(1, 0.3, area.getArea(), 0).isLevelCompleted(area.getAmount()));
        assertFalse(new Level(1, 1.3, area.getArea(), 0).isLevelCompleted(area.getAmount()));
    }

    @Test
    public void starsAreOnePer700PointsRounded() {
        // 349 / 700 ≈ 0.499 rounds to 0, 350 / 700 = 0.5 rounds up to 1, and 2100 / 700 = 3.
        assertEquals(0, LevelManager.calculateStarsFromScore(349));
        assertEquals(1, LevelManager.calculateStarsFromScore(350));
        assertEquals(3, LevelManager.calculateStarsFromScore(2100));
    }
}
