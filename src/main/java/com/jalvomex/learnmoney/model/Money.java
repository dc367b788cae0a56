/*
 * A Droid that stands for one coin or note, built at x, y with a bitmap chosen by its value and
 * currency. The bitmap comes from a static map from value-currency keys to drawable ids, plus a
 * static Resources reference. setImagesFromAssets must run before any constructor, because it
 * stores the Resources and fills the map the constructor reads. Value and currency are then
 * exposed through IMoney.
 */
package com.jalvomex.learnmoney.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.jalvomex.learnmoney.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Money extends Droid implements IMoney {

   /**
    * Shared by every instance. A lookup builds a fresh MoneyKey, so it finds an entry only if
    * MoneyKey's equals and hashCode compare value and currency.
    */
   public static final Map<MoneyKey, Integer> moneyMap = new HashMap<MoneyKey, Integer>();
   /**
    * Set by setImagesFromAssets and read by every constructor to decode bitmaps.
    */
   static Resources res;
   double value;
   IMoney.Currency currency;

   public Money(double value, Currency currency, int x, int y){
      // The bitmap is looked up before the fields are set because the super call must come first.
      // A pair missing from the map, such as 0.25 EUR or 0.02 USD, makes get return null, and
      // unboxing that to int throws NullPointerException.
      super(BitmapFactory.decodeResource(res, moneyMap.get(new MoneyKey(value, currency))), x, y);
      this.value = value;
      this.currency = currency;
   }

   public static void setImagesFromAssets(Context context) throws IOException {

      // Resources are replaced on every call, even when the map is already filled.
      res = context.getResources();

      // The map is filled only on the first call, so later calls keep the same entries. That gives
      // 12 GBP, 11 USD and 15 EUR pairs.
      if (moneyMap.isEmpty()){
         moneyMap.put(new MoneyKey(1.0, Currency.GBP), R.drawable.gbp_1);
         moneyMap.put(new MoneyKey(2.0, Currency.GBP), R.drawable.gbp_2);
         moneyMap.put(new MoneyKey(5.0, Currency.GBP), R.drawable.gbp_5);
         moneyMap.put(new MoneyKey(10.0, Currency.GBP), R.drawable.gbp_10);
         moneyMap.put(new MoneyKey(20.0, Currency.GBP), R.drawable.gbp_20);
         moneyMap.put(new MoneyKey(50.0, Currency.GBP), R.drawable.gbp_50);
         moneyMap.put(new MoneyKey(0.01, Currency.GBP), R.drawable.gbp_1c);
         moneyMap.put(new MoneyKey(0.02, Currency.GBP), R.drawable.gbp_2c);
         moneyMap.put(new MoneyKey(0.05, Currency.GBP), R.drawable.gbp_5c);
         moneyMap.put(new MoneyKey(0.10, Currency.GBP), R.drawable.gbp_10c);
         moneyMap.put(new MoneyKey(0.20, Currency.GBP), R.drawable.gbp_20c);
         moneyMap.put(new MoneyKey(0.50, Currency.GBP), R.drawable.gbp_50c);

         // USD has a 100 note and a 25-cent coin but no 2-, 20- or 50-cent entries.
         moneyMap.put(new MoneyKey(1.0, Currency.USD), R.drawable.dollar_1);
         moneyMap.put(new MoneyKey(2.0, Currency.USD), R.drawable.dollar_2);
         moneyMap.put(new MoneyKey(5.0, Currency.USD), R.drawable.dollar_5);
         moneyMap.put(new MoneyKey(10.0, Currency.USD), R.drawable.dollar_10);
         moneyMap.put(new MoneyKey(20.0, Currency.USD), R.drawable.dollar_20);
         moneyMap.put(new MoneyKey(50.0, Currency.USD), R.drawable.dollar_50);
         moneyMap.put(new MoneyKey(100.0, Currency.USD), R.drawable.dollar_100);
         moneyMap.put(new MoneyKey(0.01, Currency.USD), R.drawable.dollar_1c);
         moneyMap.put(new MoneyKey(0.05, Currency.USD), R.drawable.dollar_5c);
         moneyMap.put(new MoneyKey(0.10, Currency.USD), R.drawable.dollar_10c);
         moneyMap.put(new MoneyKey(0.25, Currency.USD), R.drawable.dollar_25c);

         moneyMap.put(new MoneyKey(1.0, Currency.EUR), R.drawable.euro_1);
         moneyMap.put(new MoneyKey(2.0, Currency.EUR), R.drawable.euro_2);
         moneyMap.put(new MoneyKey(5.0, Currency.EUR), R.drawable.euro_5);
         moneyMap.put(new MoneyKey(10.0, Currency.EUR), R.drawable.euro_10);
         moneyMap.put(new MoneyKey(20.0, Currency.EUR), R.drawable.euro_20);
         moneyMap.put(new MoneyKey(50.0, Currency.EUR), R.drawable.euro_50);
         moneyMap.put(new MoneyKey(100.0, Currency.EUR), R.drawable.euro_100);
         moneyMap.put(new MoneyKey(200.0, Currency.EUR), R.drawable.euro_200);
         moneyMap.put(new MoneyKey(500.0, Currency.EUR), R.drawable.euro_500);
         moneyMap.put(new MoneyKey(0.01, Currency.EUR), R.drawable.euro_1c);
         moneyMap.put(new MoneyKey(0.02, Currency.EUR), R.drawable.euro_2c);
         moneyMap.put(new MoneyKey(0.05, Currency.EUR), R.drawable.euro_5c);
         moneyMap.put(new MoneyKey(0.10, Currency.EUR), R.drawable.euro_10c);
         moneyMap.put(new MoneyKey(0.20, Currency.EUR), R.drawable.euro_20c);
         moneyMap.put(new MoneyKey(0.50, Currency.EUR), R.drawable.euro_50c);
      }
   }


   @Override
   public double getValue() {
      return this.value;
   }

   @Override
   public Currency getCurrency() {
      return this.currency;
   }


}
