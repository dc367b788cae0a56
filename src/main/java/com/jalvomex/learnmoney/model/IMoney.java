/*
 * Contract for a money item: a numeric value in one of three currencies.
 */
package com.jalvomex.learnmoney.model;

public interface IMoney {

   public enum Currency {
      EUR, USD, GBP
   }
   double getValue();
   Currency getCurrency();
}
