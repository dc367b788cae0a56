package com.jalvomex.learnmoney.model;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class AmountArea {

   private Rect area;

   /**
    * The amount actually in the area
    * Do not setAmount directly but use the updateAmount method
    */
   private double amount;

   /**
    * The list of money contained in the area
    * Do not add money directly but use updateMoneyContained method
    */
   List<Money> moneyContainedList = new ArrayList<Money>();


   public AmountArea(Rect area) {
      super();
      this.area = area;
   }

   public void updateAmount(){
      this.setAmount(0);
      for (Money money : this.moneyContainedList) {
         // Rounds to cents at each step so the exact match in Level works: 0.1 + 0.2 =
         // 0.30000000000000004 becomes 0.3.
         this.setAmount(Math.round((this.getAmount() + money.getValue())*100)/100.0);
      }
   }

   /**
    * Every Droid inside the area must be a Money, or the cast throws ClassCastException.
    */
   public void updateMoneyContained(List<Droid> moneyList){
      moneyContainedList.clear();
      for (Droid money : moneyList) {
         if (isMoneyInArea (money)){
            moneyContainedList.add((Money)money);
         }
      }
   }


   /**
    * Rect.contains counts the left and top edges but not the right and bottom ones.
    */
   private boolean isMoneyInArea(Droid money) {
      return area.contains(money.getX(), money.getY());
   }

   /** GETTERS SETTERS **/

   public List<Money> getMoneyContainedList() {
      return moneyContainedList;
   }

   public void setMoneyContainedList(List<Money> moneyContainedList) {
      this.moneyContainedList = moneyContainedList;
   }

   public double getAmount() {
      return amount;
   }

   public void setAmount(double amount) {
      this.amount = amount;
   }

   public Rect getArea() {
      return area;
   }

   public void setArea(Rect area) {
      this.area = area;
   }


}
