/*
 * Names the game's raw sound resource ids and registers them with a SoundManager. The ids are
 * static but not final, so other code can reassign them. initSoundManager must then be called
 * again for a new id to be registered.
 */
package com.jalvomex.learnmoney.util;

import android.content.Context;

import com.jalvomex.learnmoney.R;
import com.jalvomex.learnmoney.managers.SoundManager;

public class SoundFiles {

   public static int STARTSOUND = R.raw.start;
   public static int BUTTONSOUND = R.raw.button;
   public static int DROPSOUND = R.raw.drop;
   public static int SUCCESSSOUND = R.raw.success;
   public static int FAILSOUND = R.raw.fail;
   public static int MAINGAME = R.raw.music_back;
   public static int STARBELL = R.raw.star_bell;

   /**
    * Initialize the sound manager with the game sounds
    * @param context The context
    * @param soundManager The object who play sounds
    */
   public static final void initSoundManager(Context context, SoundManager soundManager) {
      // Six of the seven ids are added here, in field order; MAINGAME is not registered by this
      // method.
      soundManager.addSound(context, STARTSOUND);
      soundManager.addSound(context, BUTTONSOUND);
      soundManager.addSound(context, DROPSOUND);
      soundManager.addSound(context, SUCCESSSOUND);
      soundManager.addSound(context, FAILSOUND);
      soundManager.addSound(context, STARBELL);
   }
}
