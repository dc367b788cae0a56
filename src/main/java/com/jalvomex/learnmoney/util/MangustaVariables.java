package com.jalvomex.learnmoney.util;

import com.jalvomex.learnmoney.model.IMoney;

public class MangustaVariables {

   /** PARAMETERS SHARED PREFERENCES **/
   public static final String PREF_KEYLEVELSCORE = "LEVSCORE_";
   public static final String PREF_KEYLEVELPROGRESS = "LEVPROGRESS_";

   /**
    * The lite version can have up to 20 levels; the main one have to manage any number of level
    */
   public static final int MAX_LEVELS_LITE = 20;
   public static final IMoney.Currency EUR_CURRENCY = IMoney.Currency.EUR;
   public static final IMoney.Currency USD_CURRENCY = IMoney.Currency.USD;
   public static final IMoney.Currency GBP_CURRENCY = IMoney.Currency.GBP;
   public static final String PREFS_NAME = "mangustaPrefs";

   /**
    * How many seconds worth a star during the calculus of the score
    */
   public static final int SCORE_SECONDS_FRACTION = 10;

   /**
    * Same order as IMoney.Currency declares them, so each equals that constant's ordinal: EUR 0,
    * USD 1, GBP 2.
    */
   public static final int EUR_INT_VALUE = 0;
   public static final int USD_INT_VALUE = 1;
   public static final int GBP_INT_VALUE = 2;

   /**
    * Max number of star calculated in the score
    */
   public static final int SCORE_MAX_STARS = 3;

   /**
    * 21,000 ms counted in 1,000 ms steps gives 21 ticks.
    */
   public static final int COUNTDOWN_TIME = 1000 * 21;
   public static final int COUNTDOWN_STEP = 1000;
   /**
    * Not final, unlike the rest, so it can be switched at runtime.
    */
   public static boolean LITE_VERSION = false;
}
