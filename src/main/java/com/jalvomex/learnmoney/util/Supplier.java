/*
 * A lazily created singleton, plus static helpers that resize a bitmap by one factor and grow or
 * shrink a rectangle in place.
 */
package com.jalvomex.learnmoney.util;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class Supplier {

   private static Supplier instance = null;
   private Point screenSize = null;

   public static Supplier getInstance(){
      if (instance == null){
         instance = new Supplier();
      }
      return instance;
   }

   /**
    * Given an image, scale it with the exact scale factor and return bitmap
    * @param image
    * @param scaleFactor
    * @return Bitmap
    */
   public static Bitmap scaleImage(Bitmap image, double scaleFactor){
      // Each side is multiplied by the factor and rounded, without filtering; for example 200x100
      // at 1.5 gives 300x150.
      return Bitmap.createScaledBitmap(image,(int)Math.round(image.getWidth()*scaleFactor),(int)Math.round(image.getHeight()*scaleFactor),false);
   }

   public static void scaleRect(Rect rect, double xScaleFactor, double yScaleFactor){

      // Each edge moves outward by the width or height times its factor. For example, a 100-wide
      // rect at 0.1 gains 10 on each side and ends up 120 wide. A negative factor shrinks it
      // instead.
      int xFactor = (int) Math.round(rect.width()*xScaleFactor);
      int yFactor = (int) Math.round(rect.height()*yScaleFactor);

      rect.set(rect.left-xFactor,
            rect.top-yFactor,
            rect.right+xFactor,
            rect.bottom+yFactor);
   }
}
