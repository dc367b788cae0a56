package com.jalvomex.learnmoney.model;

/**
 * Key of Money.moneyMap: a denomination of a currency. Two keys are equal when value and currency
 * are.
 */
public class MoneyKey implements IMoney {

   private double value;
   private IMoney.Currency currency;

   public MoneyKey(double value, IMoney.Currency currency) {
      super();
      this.value = value;
      this.currency = currency;
   }

   @Override
   public double getValue() {
      return value;
   }

   @Override
   public Currency getCurrency() {
      return currency;
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof MoneyKey)) {
         return false;
      }
      MoneyKey other = (MoneyKey) o;
      return Double.compare(value, other.value) == 0 && currency == other.currency;
   }

   @Override
   public int hashCode() {
      return Double.valueOf(value).hashCode() * 31 + currency.hashCode();
   }
}
