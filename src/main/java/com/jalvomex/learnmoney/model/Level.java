/*
 * Holds one level's settings: an id, the amount to reach, a rectangle and a background id, each
 * with a getter and setter. Completion is decided by comparing a given amount with the amount to
 * reach.
 */
package com.jalvomex.learnmoney.model;

import android.graphics.Rect;

public class Level implements ILevel{

   private int id;
   private double amountToReach;
   private int backgroundId;

   /**
    * Rectangle to be completed
    */
   private Rect area;

   public Level(int id, double amountToReach, Rect area, int backgroundId) {
      super();
      this.id = id;
      this.amountToReach = amountToReach;
      this.area = area;
      this.backgroundId = backgroundId;
   }
   public double getAmountToReach() {
      return amountToReach;
   }
   public void setAmountToReach(double amountToReach) {
      this.amountToReach = amountToReach;
   }

   /**
    * Exact double equality: for example 0.1 + 0.2 in double is 0.30000000000000004, which does not
    * complete a target of 0.3, so the checked amount has to be rounded the same way the target was
    * written.
    */
   @Override
   public boolean isLevelCompleted(double amountToCheck) {
      return (amountToCheck == this.getAmountToReach());
   }

   public int getId() {
      return id;
   }
   public void setId(int id) {
      this.id = id;
   }
   public Rect getArea() {
      return area;
   }
   public void setArea(Rect area) {
      this.area = area;
   }
   public int getBackgroundId() {
      return backgroundId;
   }
   public void setBackgroundId(int backgroundId) {
      this.backgroundId = backgroundId;
   }
}
