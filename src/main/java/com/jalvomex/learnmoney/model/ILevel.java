/*
 * Contract for a level: an id plus a check of whether an amount completes it.
 */
package com.jalvomex.learnmoney.model;

public interface ILevel {

   public int getId();
   public boolean isLevelCompleted(double amountToReach);
}
