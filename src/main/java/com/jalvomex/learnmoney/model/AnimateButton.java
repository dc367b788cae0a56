package com.jalvomex.learnmoney.model;

import android.view.animation.Animation;

/**
 * Animation listener whose users act only when the animation ends.
 */
public abstract class AnimateButton implements Animation.AnimationListener {

   @Override
   public void onAnimationStart(Animation animation) {
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
