/*
 * Runs one level of a money-dragging game on a SurfaceView. init builds the level's draggable
 * money pieces in the lower half of the screen, the target area, the on-screen texts and, in
 * arcade mode, a countdown. A MainThread game loop starts when the surface exists and stops when
 * it is destroyed. Touches pick the topmost piece and drag it; on release the money inside the
 * area is recounted, and reaching the level's amount saves score and progress and opens the
 * end-of-level dialog. Next level and retry both re-run init on this same panel, so droidList,
 * amountArea, level and timer must be set by init before the first touch or draw.
 */
package com.jalvomex.learnmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.managers.MoneyManager;
import com.jalvomex.learnmoney.managers.SoundManager;
import com.jalvomex.learnmoney.model.AmountArea;
import com.jalvomex.learnmoney.model.AnimateButton;
import com.jalvomex.learnmoney.model.Droid;
import com.jalvomex.learnmoney.model.Level;
import com.jalvomex.learnmoney.util.MCountDownTimer;
import com.jalvomex.learnmoney.util.MangustaVariables;
import com.jalvomex.learnmoney.util.SoundFiles;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = MainGamePanel.class.getSimpleName();
    /**
     * Game loop thread. surfaceCreated always replaces it, while init only creates one when none
     * exists yet.
     */
    private MainThread thread;
    /**
     * Drawn in list order, so later pieces appear above earlier ones; onTouchEvent searches from
     * the end for the same reason.
     */
    private List<Droid> droidList;
    /**
     * Holds the running total of money dropped inside the level's area; it is rebuilt on every
     * init, so a retry starts again from the fresh area's amount.
     */
    private AmountArea amountArea;
    MoneyManager moneyManager = new MoneyManager();
    Bitmap backGround;
    Level level;
    int screenWidth;
    int screenHeight;
    Paint paint = new Paint();
    /**
     * Two fixed decimals, so an amount of 3.5 is shown as "3.50", with the separator taken from
     * the default locale.
     */
    DecimalFormat form = new DecimalFormat("0.00");
    TextView targetAmount;
    TextView reachedAmount;
    TextView timeLeft;
    TextView currentLevel;
    ImageButton pause;
    private Typeface font;
    /**
     * Created only in arcade mode, so every pause, resume or read of it is guarded by a game mode
     * check.
     */
    MCountDownTimer timer;
    private Activity parentActivity;

    int backgroundId = -1;

    public MainGamePanel(Context context) {
        super(context);
        // adding the callback (this) to the surface holder to intercept events
        getHolder().addCallback(this);
    }

    public MainGamePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // adding the callback (this) to the surface holder to intercept events
        getHolder().addCallback(this);
    }

    public MainGamePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // adding the callback (this) to the surface holder to intercept events
        getHolder().addCallback(this);
    }

    /*
     * Inits the main game panel
     */
    public void init(Level level, final Context context, Activity parentActivity) {
        // Can run more than once on the same panel, since the next level and retry both call it
        // again to reset the level, texts and timer; a game loop already running goes on.
        this.parentActivity = parentActivity;
        getHolder().addCallback(this);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Full display size in pixels; it sets the money area here and caps drag coordinates in
        // onTouchEvent.
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated

        font = Typeface.createFromAsset(context.getAssets(), "font_kids.ttf");
        paint.setTypeface(font);

        this.level = level;
        // Lower half of the screen, for example rows 400 to 800 on an 800-pixel-high display, is
        // where the money pieces are placed.
        Rect moneyArea = new Rect(0, (screenHeight / 2), screenWidth, screenHeight);
        // The pieces are generated from the level's target amount, so the coins and notes on
        // screen can make up that sum.
        droidList = MoneyManager.generateMoney(level.getAmountToReach(), moneyArea, context);
        amountArea = new AmountArea(level.getArea());

        targetAmount = (TextView) parentActivity.findViewById(R.id.targetAmountText);
        targetAmount.setTypeface(font);
        // Only the target text carries the currency symbol; the reached amount below is shown as a
        // bare number.
        targetAmount.setText(MoneyManager.getCurrentCurrencySymbol()
                + form.format(level.getAmountToReach()));
        reachedAmount = (TextView) parentActivity.findViewById(R.id.reachedAmountText);
        reachedAmount.setTypeface(font);
        reachedAmount.setText(form.format(amountArea.getAmount()));
        currentLevel = (TextView) parentActivity.findViewById(R.id.levelText);
        currentLevel.setTypeface(font);
        currentLevel.setText(String.valueOf(level.getId()));
        pause = (ImageButton) parentActivity.findViewById(R.id.pauseButton);
        // The pause button opens the pause dialog, which also stops the arcade countdown while it
        // is shown.
        pause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPauseDialog();
            }
        });

        timeLeft = (TextView) parentActivity.findViewById(R.id.countdownText);
        timeLeft.setTypeface(font);
        timeLeft.setText("");

        /**
         * Start the clock if arcade mode active
         */
        if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
            // The timer gets this panel as its owner; a new one is made on each init, so retry and
            // next level restart the clock.
            timer = new MCountDownTimer(MangustaVariables.COUNTDOWN_TIME, MangustaVariables.COUNTDOWN_STEP, this);
            timer.start();
        }

        // start level sound
        SoundManager.getInstance(getContext()).playSound(SoundFiles.STARTSOUND);

        // create the game loop thread, once: a new one would leave the running loop unstoppable
        if (thread == null) {
            thread = new MainThread(getHolder(), this);
        }

        // make the GamePanel focusable so it can handle events
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * A Java thread cannot be started twice, so a new loop thread is made each time the surface is
     * created again, for example after the app returns from the background.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Create the thread again
        thread = new MainThread(getHolder(), this);

        // At this point the surface is created and
        // we can safely start the game loop
        thread.setRunning(true);
        thread.start();
    }

    /**
     * Runs before the surface goes away, so the loop must have stopped drawing onto it by the time
     * this method returns.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        Log.d(TAG, "Surface is being destroyed");
        // tell the thread to shut down and wait for it to finish
        // this is a clean shutdown
        boolean retry = true;
        thread.setRunning(false);
        // join is repeated until it completes without interruption, so the method never returns
        // while the loop thread is still alive.
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
                // try again shutting down the thread
            }
        }
        Log.d(TAG, "Thread was shut down cleanly");
    }

    private Droid droidTouched;

    /**
     * Handles one finger: DOWN grabs a piece, MOVE drags it, UP drops it and checks whether the
     * level is done.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A copy is reversed so the drawing order in droidList is left unchanged, while the search
        // still meets the piece drawn last, and so shown on top, first.
        List<Droid> reverseDroidList = new ArrayList<Droid>(droidList);
        Collections.reverse(reverseDroidList);
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // delegate event handling to the droid, topmost first
            for (Droid droid : reverseDroidList) {
                droid.handleActionDown(eventX, eventY);
                // Stops at the first piece that reports a hit, so only one piece moves even where
                // several overlap under the finger.
                if (droid.isTouched()) {
                    setDroidTouched(droid);
                    break;
                }
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (getDroidTouched() != null) {
                Droid touchedDroid = getDroidTouched();
                if (touchedDroid != null) {
                    // fix domain of x,y
                    if (eventX > screenWidth) {
                        eventX = screenWidth;
                    }
                    touchedDroid.setX(eventX);
                    if (eventY > screenHeight) {
                        eventY = screenHeight;
                    }
                    touchedDroid.setY(eventY);
                }
            }
        }
        // Every release recounts the area, even one that dragged nothing; the drop sound plays
        // only if a piece was held.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getDroidTouched() != null) {
                SoundManager.getInstance(getContext()).playSound(SoundFiles.DROPSOUND);
            }
            setDroidTouched(null);
            amountArea.updateMoneyContained(droidList);
            amountArea.updateAmount();
            reachedAmount.setText(form.format(amountArea.getAmount()));
            // Completion is judged against the amount just recounted, so it can only be reached on
            // a release.
            if (level.isLevelCompleted(amountArea.getAmount())) {
                // Level Completed.
                // Stop timer for arcade mode, update score is needed
                if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
                    // The score is the countdown's remaining milliseconds, read before the timer
                    // is paused.
                    LevelManager.getInstance(getContext()).updateScore(level.getId(),
                            timer.getCurrentMillisLeft());
                    timer.pause();
                }

                // update level progress if this is a higher level
                if (level.getId() > LevelManager.getInstance(getContext()).getLevelProgress()) {
                    LevelManager.getInstance(getContext()).updateLevelProgress(level.getId());
                }

                showEndLevelDialog(true);
            }
        }

        // Consuming every event keeps MOVE and UP events coming to this view after a DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the pieces are drawn here, in list order, so the last piece in droidList ends up on
        // top.
        for (Droid droid : droidList) {
            droid.draw(canvas);
        }
    }

    public Droid getDroidTouched() {
        return droidTouched;
    }

    public void setDroidTouched(Droid droidTouched) {
        this.droidTouched = droidTouched;
    }

    /**
     * Plays the success or failure sound and builds one dialog whose layout depends on both the
     * game mode and the result.
     */
    public void showEndLevelDialog(Boolean completed) {
        if (completed) {
            SoundManager.getInstance(getContext()).playSound(SoundFiles.SUCCESSSOUND);
        } else {
            SoundManager.getInstance(getContext()).playSound(SoundFiles.FAILSOUND);
        }
        final Dialog dialog = new ResultDialog(getContext());
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
            dialog.setContentView(completed ? R.layout.level_complete_arcade : R.layout.level_failed);

            // Stars come from the score stored for this level in the current currency, which
            // onTouchEvent has just updated on a completed arcade level.
            int num_star = LevelManager.calculateStarsFromScore(LevelManager
                    .getInstance(parentActivity.getApplicationContext()).getScoreLevel(level.getId(), MoneyManager.getCurrentCurrency()));
            ImageView starLeft = (ImageView) dialog.findViewById(R.id.star_l);
            ImageView starCenter = (ImageView) dialog.findViewById(R.id.star_c);
            ImageView starRight = (ImageView) dialog.findViewById(R.id.star_r);

            Animation aStarLeft = AnimationUtils.loadAnimation(parentActivity.getApplicationContext(), R.anim.scale_star);
            Animation aStarCenter = AnimationUtils.loadAnimation(parentActivity.getApplicationContext(), R.anim.scale_star);
            Animation aStarRight = AnimationUtils.loadAnimation(parentActivity.getApplicationContext(), R.anim.scale_star);

            // The left, center and right stars start at 0, 250 and 500 ms, so they pop in one
            // after another, each ringing a bell when its own animation ends.
            aStarCenter.setStartOffset(250);
            aStarRight.setStartOffset(500);

            aStarLeft.setAnimationListener(new AnimateButton() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // play
                    SoundManager.getInstance(parentActivity.getApplicationContext()).playSound(SoundFiles.STARBELL);
                }
            });
            aStarCenter.setAnimationListener(new AnimateButton() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // play
                    SoundManager.getInstance(parentActivity.getApplicationContext()).playSound(SoundFiles.STARBELL);
                }
            });
            aStarRight.setAnimationListener(new AnimateButton() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // play
                    SoundManager.getInstance(parentActivity.getApplicationContext()).playSound(SoundFiles.STARBELL);
                }
            });
            // Stars are shown only on success; with a star count of 0 or above 3 none of them
            // appear.
            if (completed) {
                if (num_star == 3) {
                    // Show all stars
                    starLeft.setVisibility(View.VISIBLE);
                    starLeft.startAnimation(aStarLeft);
                    starCenter.setVisibility(View.VISIBLE);
                    starCenter.startAnimation(aStarCenter);
                    starRight.setVisibility(View.VISIBLE);
                    starRight.startAnimation(aStarRight);
                } else if (num_star == 2) {
                    // Show 2 stars
                    starLeft.setVisibility(View.VISIBLE);
                    starLeft.startAnimation(aStarLeft);
                    starCenter.setVisibility(View.VISIBLE);
                    starCenter.startAnimation(aStarCenter);
                } else if (num_star == 1) {
                    // Show first star
                    starLeft.setVisibility(View.VISIBLE);
                    starLeft.startAnimation(aStarLeft);
                }
            }

        } else {
            dialog.setContentView(completed ? R.layout.level_complete : R.layout.level_failed);
        }

        // Touching outside does not close the dialog, so the player must choose one of its
        // buttons.
        dialog.setCanceledOnTouchOutside(false);

        // Counts the displayed score up from zero. This local timer is separate from the level
        // countdown field.
        if (completed && MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
            TextSwitcher textScore = (TextSwitcher) dialog.findViewById(R.id.score);
            animateScoreText(textScore);
            // The stored score doubles as the animation length in milliseconds, ticking every 10
            // ms, so a score of 1200 takes about 1.2 seconds to count up.
            AnimCountDownTimer timer = new AnimCountDownTimer(LevelManager.getInstance(getContext()).getScoreLevel(level.getId(), MoneyManager.getCurrentCurrency()), 10,
                    textScore);
            timer.start();
        }

        ImageButton nextButton = (ImageButton) dialog.findViewById(R.id.next);
        // Disable if level is failed
        if (!completed) {
            // On a failed level only retry, levels and menu can be used.
            nextButton.setEnabled(false);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide dialog
                dialog.dismiss();
                // With LITE_VERSION set, finishing level 20 or higher leaves the game and opens
                // DealActivity instead of loading the next level.
                if (level.getId() >= 20 && MangustaVariables.LITE_VERSION) {
                    goToMenu();
                    Intent intent = new Intent(parentActivity.getApplicationContext(), DealActivity.class);
                    parentActivity.startActivity(intent);
                } else {
                    goToNextLevel();
                }

            }
        });

        ImageButton backToMenu = (ImageButton) dialog.findViewById(R.id.back_to_menu);
        backToMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide dialog
                dialog.dismiss();
                goToMenu();
            }
        });

        ImageButton levelButton = (ImageButton) dialog.findViewById(R.id.levels);
        levelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevelDialogFragment();
            }
        });

        ImageButton retryLevel = (ImageButton) dialog.findViewById(R.id.retry);
        retryLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide the dialog
                dialog.dismiss();
                retryLevel();
            }
        });

        dialog.show();
    }

    /**
     * The factory makes the two TextViews the switcher swaps between; it must be in place before
     * AnimCountDownTimer calls setText.
     */
    private void animateScoreText(final TextSwitcher mSwitcher) {
        mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView myText = new TextView(parentActivity.getApplicationContext());
                myText.setTypeface(font);
                myText.setGravity(Gravity.CENTER);
                myText.setTextSize(32);
                myText.setTextColor(Color.WHITE);
                myText.setShadowLayer(2.0f, -2.0f, -1.0f, Color.BLACK);
                return myText;
            }
        });
    }

    /**
     * Needs parentActivity to be a DroidzActivity, since the picker is shown through its support
     * fragment manager.
     */
    private void showLevelDialogFragment() {
        // Instantiate the Leveldialog
        LevelFragment levels = new LevelFragment();
        // Show the dialog
        levels.show(((DroidzActivity) parentActivity).getSupportFragmentManager(), "Leves");
    }

    /**
     * Pauses the arcade countdown first, so time does not run out while the dialog is open.
     */
    public void showPauseDialog() {
        if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
            timer.pause();
        }
        final Dialog dialog = new ResultDialog(getContext());
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.pause_dialog);
        dialog.setCanceledOnTouchOutside(false);

        ImageButton backToMenu = (ImageButton) dialog.findViewById(R.id.back_to_menu);
        backToMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide dialog
                dialog.dismiss();
                goToMenu();
            }
        });

        ImageButton levelButton = (ImageButton) dialog.findViewById(R.id.levels);
        levelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevelDialogFragment();
            }
        });

        ImageButton retryLevel = (ImageButton) dialog.findViewById(R.id.retry);
        retryLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide the dialog
                dialog.dismiss();
                retryLevel();
            }
        });

        ImageButton resume = (ImageButton) dialog.findViewById(R.id.resume);
        // Only resume restarts the paused countdown; retry instead runs init, which creates a new
        // timer.
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide the dialog
                dialog.dismiss();
                // the timer only runs in arcade mode
                if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
                    timer.resume();
                }
            }
        });

        dialog.show();
    }

    /**
     * Clears the loop's running flag before finishing the hosting activity, so the loop can end as
     * the screen closes.
     */
    private void goToMenu() {
        thread.setRunning(false);
        ((Activity) getContext()).finish();
    }

    /**
     * The level id plus one is used directly as an index into the level list. For example, with 30
     * levels, id 29 gives 30, which equals the size, so the level picker opens instead.
     */
    public void goToNextLevel() {
        int nextLevelNum = level.getId() + 1;
        if (nextLevelNum == LevelManager.getLevels().size()) {
            // no further level: let the player pick one
            showLevelDialogFragment();
            return;
        }
        ((DroidzActivity) parentActivity).setLevelValue(nextLevelNum);
        Level nextLevel = LevelManager.getLevels().get(nextLevelNum);
        init(nextLevel, getContext(), parentActivity);
    }

    public void retryLevel() {
        init(level, getContext(), parentActivity);
    }

    /**
     * Shows the remaining time in one of three colors: one for values below 7, another for 7 to
     * 13, and a third for 14 and above.
     */
    public void updateTimeLeft(int time) {
        if (time < 14) {
            if (time < 7) {
                timeLeft.setTextColor(Color.parseColor("#E44437"));
            } else {
                timeLeft.setTextColor(Color.parseColor("#FEBE2A"));
            }
        } else {
            timeLeft.setTextColor(Color.parseColor("#90D83C"));
        }
        timeLeft.setText(String.valueOf(time));
    }

    /**
     * A CountDownTimer used to count up: it shows how much time has passed out of startTime.
     */
    public class AnimCountDownTimer extends CountDownTimer {
        TextSwitcher mSwitcher;
        long startTime;

        public AnimCountDownTimer(long startTime, long interval, TextSwitcher mSwitcher) {
            super(startTime, interval);
            this.mSwitcher = mSwitcher;
            this.startTime = startTime;
        }

        @Override
        public void onFinish() {
            // The last tick may fall short of the end, so finishing sets the exact full value.
            mSwitcher.setText(String.valueOf(startTime));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is startTime minus what is left, e.g. with startTime 1200 and 1000 ms
            // remaining it shows 200.
            mSwitcher.setText(String.valueOf(startTime - millisUntilFinished));
        }
    }

}
