package com.jalvomex.learnmoney.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A bitmap drawn with its centre at (x, y), which the player can touch and drag.
 */
public class Droid {

   private Bitmap bitmap;
   private int x;
   private int y;
   private boolean touched;

   public Droid(Bitmap bitmap, int x, int y) {
      this.bitmap = bitmap;
      this.x = x;
      this.y = y;
   }

   public void draw(Canvas canvas) {
      canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2), y - (bitmap.getHeight() / 2), null);
   }

   /**
    * Touched when the point falls on the bitmap, not touched otherwise.
    */
   public void handleActionDown(int eventX, int eventY) {
      touched = Math.abs(eventX - x) <= bitmap.getWidth() / 2
            && Math.abs(eventY - y) <= bitmap.getHeight() / 2;
   }

   public boolean isTouched() {
      return touched;
   }

   public int getX() {
      return x;
   }

   public void setX(int x) {
      this.x = x;
   }

   public int getY() {
      return y;
   }

   public void setY(int y) {
      this.y = y;
   }
}
