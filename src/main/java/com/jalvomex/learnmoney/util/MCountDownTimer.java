package com.jalvomex.learnmoney.util;

import android.os.CountDownTimer;
import android.os.SystemClock;

import com.jalvomex.learnmoney.MainGamePanel;

/**
 * A countdown that can pause and resume from the time left. Each tick shows the whole seconds left
 * on the panel; when time runs out the panel shows the failed level.
 */
public class MCountDownTimer {

   private long currentMillisLeft;
   private long interval;
   private MainGamePanel panel;
   private CountDownTimer timer;
   /**
    * Elapsed realtime at which the running countdown ends.
    */
   private long endTime;

   public MCountDownTimer(long millisInFuture, long interval, MainGamePanel panel) {
      this.currentMillisLeft = millisInFuture;
      this.interval = interval;
      this.panel = panel;
   }

   public void start() {
      endTime = SystemClock.elapsedRealtime() + currentMillisLeft;
      timer = new CountDownTimer(currentMillisLeft, interval) {

         @Override
         public void onTick(long millisUntilFinished) {
            panel.updateTimeLeft((int) Math.ceil(millisUntilFinished / 1000.0));
         }

         @Override
         public void onFinish() {
            panel.showEndLevelDialog(false);
         }
      }.start();
   }

   public void pause() {
      currentMillisLeft = getCurrentMillisLeft();
      timer.cancel();
      timer = null;
   }

   public void resume() {
      start();
   }

   /**
    * The milliseconds still left.
    */
   public long getCurrentMillisLeft() {
      if (timer == null) {
         return currentMillisLeft;
      }
      return Math.max(0, endTime - SystemClock.elapsedRealtime());
   }
}
