/*
 * Start screen that sets up sound, the lite flag, assets and level data, then lets the player pick
 * a game mode and a currency before opening the level picker. A mode button plays a scale
 * animation; when it ends, the static gameMode is set and the currency dialog opens. Choosing a
 * currency stores it in MoneyManager and shows LevelFragment. gameMode is shared static state that
 * LevelFragment reads through getGameMode. Music on or off is kept in musicStatus, persisted
 * through PreferencesManager, started on resume and stopped on stop.
 */
package com.jalvomex.learnmoney;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.managers.MoneyManager;
import com.jalvomex.learnmoney.managers.PreferencesManager;
import com.jalvomex.learnmoney.managers.SoundManager;
import com.jalvomex.learnmoney.model.AnimateButton;
import com.jalvomex.learnmoney.model.IMoney;
import com.jalvomex.learnmoney.model.Money;
import com.jalvomex.learnmoney.util.MangustaVariables;
import com.jalvomex.learnmoney.util.SoundFiles;

import java.io.IOException;

public class MainActivity extends FragmentActivity {
	ImageButton musicButton;
	ImageButton settingsButton;
	ImageButton startEducationalButton;
	ImageButton startArcadeButton;
	TextView totalScoreTextView = null;

	/**
	 * Static, so every screen sees the last mode chosen here. It stays ARCADE until a start
	 * button's animation finishes.
	 */
	public static GameMode gameMode = GameMode.ARCADE;
	/**
	 * Holds MUSIC_ON or MUSIC_OFF. onCreate loads it from the "music_status" preference,
	 * defaulting to on, and setMusic flips and saves it.
	 */
	private int musicStatus;

	public static enum GameMode {
		LEARNING, ARCADE
	}

	// constant values setting music status
	private static final int MUSIC_ON = 1;
	private static final int MUSIC_OFF = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		SoundManager.getInstance(getApplicationContext());
		// setPref must run before getPrefs on the next line and before the other
		// PreferencesManager calls in this class.
		PreferencesManager.setPref(this);
		musicStatus = PreferencesManager.getPrefs().getInt("music_status",
				MUSIC_ON);

		SoundManager sm = SoundManager.getInstance(getApplicationContext());
		try {

			// The sound manager's mute state follows the stored preference from the first screen
			// on.
			sm.setMuted(musicStatus == MUSIC_OFF);

			// Stored in a static global that LevelFragment reads. The cast requires the app's
			// Application class to be LeanMoneyLibrary, or it throws ClassCastException.
			MangustaVariables.LITE_VERSION = ((LeanMoneyLibrary) this
					.getApplication()).isLiteVersion();

			// An IOException anywhere in this block becomes an unchecked IllegalArgumentException
			// in the catch below, so onCreate fails instead of continuing without assets.
			setContentView(R.layout.activity_main);

			Money.setImagesFromAssets(getApplicationContext());
			LevelManager.getInstance(getApplicationContext());

			// One Animation instance is shared by both start buttons. Each click replaces its
			// listener, so the mode set at animation end is that of the button clicked last.
			final Animation clickButtonAnim = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.scale_button);

			startEducationalButton = (ImageButton) findViewById(R.id.startEduButton);
			startEducationalButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					clickButtonAnim
							.setAnimationListener(new AnimateButton() {

								@Override
								public void onAnimationEnd(
										Animation animation) {
									// The mode is set only after the animation ends, so the
									// currency dialog opens after the button has finished scaling.
									gameMode = GameMode.LEARNING;
									showCurrencyChoiceDialog();
								}
							});
					startEducationalButton
							.startAnimation(clickButtonAnim);
				}
			});

			startArcadeButton = (ImageButton) findViewById(R.id.startGameButton);
			startArcadeButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					clickButtonAnim
							.setAnimationListener(new AnimateButton() {

								@Override
								public void onAnimationEnd(
										Animation animation) {
									gameMode = GameMode.ARCADE;
									showCurrencyChoiceDialog();
								}
							});
					startArcadeButton
							.startAnimation(clickButtonAnim);
				}
			});

			musicButton = (ImageButton) findViewById(R.id.music);
			// The icon is set from the loaded preference; setMusic keeps it in step on each
			// toggle.
			if (musicStatus == MUSIC_ON)
				musicButton.setImageResource(R.drawable.music_on);
			else
				musicButton.setImageResource(R.drawable.music_off);
			musicButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						setMusic();
					}
				});

            ImageButton helpButton = (ImageButton) findViewById(R.id.help);
            helpButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showHelpActivity();
                }
            });
			
			// The market button is wired only in the lite build.
			if (MangustaVariables.LITE_VERSION) {
				ImageButton marketButton = (ImageButton) findViewById(R.id.market);
				marketButton.setVisibility(1);
				marketButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						showDealActivity();
					}
				});
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(
					"Errore, sono presenti gli asset?");
		}
	}

	/**
	 * Builds the currency dialog. For EUR, USD and GBP it shows progress as "progress/levelsCount"
	 * for the current mode. In arcade mode it also shows the total score; otherwise it blanks the
	 * score texts and removes that row's background. Clicking a currency row sets it, dismisses
	 * the dialog and opens the level picker.
	 */
	protected void showCurrencyChoiceDialog() {

		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		// Window features must be requested before setContentView below, or Android throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		window.getAttributes().windowAnimations = R.style.dialogAnimation;

		dialog.setContentView(R.layout.money_selector);

		Typeface type = Typeface.createFromAsset(getAssets(), "font_kids.ttf");

		TextView eurLevelText = (TextView) dialog
				.findViewById(R.id.eur_level_text);
		eurLevelText.setTypeface(type);
		TextView eurScoreText = (TextView) dialog
				.findViewById(R.id.eur_score_text);
		eurScoreText.setTypeface(type);
		TextView usdLevelText = (TextView) dialog
				.findViewById(R.id.usd_level_text);
		usdLevelText.setTypeface(type);
		TextView usdScoreText = (TextView) dialog
				.findViewById(R.id.usd_score_text);
		usdScoreText.setTypeface(type);
        TextView gbpLevelText = (TextView) dialog
                .findViewById(R.id.gbp_level_text);
        gbpLevelText.setTypeface(type);
        TextView gbpScoreText = (TextView) dialog
                .findViewById(R.id.gbp_score_text);
        gbpScoreText.setTypeface(type);

		// Show EUR level Progress
		TextView eurLevel = (TextView) dialog.findViewById(R.id.eur_level);
		eurLevel.setTypeface(type);
		// Progress is looked up per mode and per currency. With progress 5 and 30 levels, this
		// reads "5/30".
		eurLevel.setText(String.valueOf(LevelManager.getInstance(this)
                .getLevelProgress(gameMode, IMoney.Currency.EUR))
                + "/"
				+ String.valueOf(LevelManager.getLevelsCount()));

		// Show EUR total Score
		TextView eurScore = (TextView) dialog.findViewById(R.id.eur_score);
		eurScore.setTypeface(type);
		// The total score is read only in arcade mode. Learning mode leaves the score fields
		// empty.
		if(getGameMode() == GameMode.ARCADE)
			eurScore.setText(String.valueOf(LevelManager.getInstance(this).calculateTotalScore(IMoney.Currency.EUR)));
		else {
			eurScore.setText("");
            eurScoreText.setText("");
            LinearLayout EurScoreLayout = (LinearLayout) dialog
                    .findViewById(R.id.EurScoreSelect);
            EurScoreLayout.setBackgroundDrawable(null);
        }

		// Show USD level Progress
		TextView usdLevel = (TextView) dialog.findViewById(R.id.usd_level);
		usdLevel.setTypeface(type);
		usdLevel.setText(String.valueOf(LevelManager.getInstance(this).getLevelProgress(gameMode, IMoney.Currency.USD))
				+ "/"
				+ String.valueOf(LevelManager.getLevelsCount()));

		// Show USD total Score
		TextView usdScore = (TextView) dialog.findViewById(R.id.usd_score);
		usdScore.setTypeface(type);
		if (getGameMode() == GameMode.ARCADE)
			usdScore.setText(String.valueOf(LevelManager.getInstance(this)
                .calculateTotalScore(IMoney.Currency.USD)));
		else {
			usdScore.setText("");
            usdScoreText.setText("");
            LinearLayout UsdScoreLayout = (LinearLayout) dialog.findViewById(R.id.UsdScoreSelect);
            UsdScoreLayout.setBackgroundDrawable(null);
		}

        // Show GBP level Progress
        TextView gbpLevel = (TextView) dialog.findViewById(R.id.gbp_level);
        gbpLevel.setTypeface(type);
        gbpLevel.setText(String.valueOf(LevelManager.getInstance(this)
                .getLevelProgress(gameMode, IMoney.Currency.GBP))
                + "/"
                + String.valueOf(LevelManager.getLevelsCount()));

        // Show GBP total Score
        TextView gbpScore = (TextView) dialog.findViewById(R.id.gbp_score);
        gbpScore.setTypeface(type);
        if (getGameMode() == GameMode.ARCADE)
            gbpScore.setText(String.valueOf(LevelManager.getInstance(this)
                    .calculateTotalScore(IMoney.Currency.GBP)));
        else {
            gbpScore.setText("");
            gbpScoreText.setText("");
            LinearLayout GbpScoreLayout = (LinearLayout) dialog.findViewById(R.id.GbpScoreSelect);
            GbpScoreLayout.setBackgroundDrawable(null);
        }

		// Clicking on EUR
        LinearLayout eurSelected = (LinearLayout) dialog.findViewById(R.id.EurSelected);
        eurSelected.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MoneyManager.setCurrency(IMoney.Currency.EUR);
                // The dialog is dismissed before the fragment is shown, so only the level picker
                // remains.
                dialog.dismiss();
                showLevelDialogFragment();
            }
        });

        // Clicking on USD
        LinearLayout usdSelected = (LinearLayout) dialog.findViewById(R.id.UsdSelected);
        usdSelected.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MoneyManager.setCurrency(IMoney.Currency.USD);
                dialog.dismiss();
                showLevelDialogFragment();
            }
        });

        // Clicking on GBP
        LinearLayout gbpSelected = (LinearLayout) dialog.findViewById(R.id.GbpSelected);
        gbpSelected.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MoneyManager.setCurrency(IMoney.Currency.GBP);
                dialog.dismiss();
                showLevelDialogFragment();
            }
        });

        // On first opening, the help screen starts on top of the dialog. showHelpActivity clears
        // the flag, so this happens once. The dialog is still shown underneath.
        if (PreferencesManager.isFirstTimeOpening()) {
            showHelpActivity();
        }

		dialog.show();
	}

    @Override
    protected void onResume() {
		super.onResume();

		// Music restarts on every resume while it is on, looping until onStop.
		if (musicStatus == MUSIC_ON) {
			MediaPlayer mp = SoundManager.getInstance(getApplicationContext())
					.getMediaPlayer();
			mp.setLooping(true);
			SoundManager.getInstance(getApplicationContext())
					.playMediaPlayer(getApplicationContext(),
							SoundFiles.MAINGAME);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Playback stops whenever the activity leaves the screen, whatever the music setting, and
		// onResume restarts it.
		SoundManager.getInstance(getApplicationContext()).stopMediaPlayer();
	}

	protected void showLevelDialogFragment() {
		LevelFragment levels = new LevelFragment();
		levels.show(getSupportFragmentManager(), "Leves");
	}

    private void showHelpActivity() {
        Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
        startActivity(intent);
        // Clearing the flag here means the help button also ends the first-time prompt.
        PreferencesManager.setIsFirstTimeOpening(false);
    }

    private void showDealActivity() {
        Intent intent = new Intent(getApplicationContext(), DealActivity.class);
        startActivity(intent);
    }
	
	protected void setMusic() {
		// Toggles between the two states, then keeps mute, icon, playback and the saved preference
		// in step.
		musicStatus = (musicStatus == MUSIC_ON) ? MUSIC_OFF : MUSIC_ON;

		// Mute is updated before playback starts or stops, so the sound manager state matches the
		// new setting.
		SoundManager.getInstance(getApplicationContext()).setMuted(
				musicStatus == MUSIC_OFF);

		if (musicStatus == MUSIC_ON) {
			musicButton.setImageResource(R.drawable.music_on);
			MediaPlayer mp = SoundManager.getInstance(getApplicationContext())
					.getMediaPlayer();
			mp.setLooping(true);
			SoundManager.getInstance(getApplicationContext())
					.playMediaPlayer(getApplicationContext(),
							SoundFiles.MAINGAME);
		} else {
			musicButton.setImageResource(R.drawable.music_off);
			SoundManager.getInstance(getApplicationContext()).stopMediaPlayer();
		}

		// Saved so the next onCreate starts with the same setting.
		PreferencesManager.saveMusicPreference(musicStatus);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    public static GameMode getGameMode() {
		return gameMode;
	}

	/**
	 * Maps the current mode to its name. With the two existing constants, the default branch is
	 * never taken.
	 */
	public static String getGameModeString() {
		switch (gameMode) {
		case LEARNING:
			return "LEARNING";

		case ARCADE:
			return "ARCADE";

		default:
			return "LEARNING";
		}
	}
}
