package com.jalvomex.learnmoney;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvomex.learnmoney.managers.LevelManager;

/**
 * The game screen, full screen without title by the app's theme. Extra "level_id" is the 0-based
 * grid position of the level to play.
 */
public class DroidzActivity extends FragmentActivity {

	/**
	 * Id of the level being played.
	 */
	private int levelValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game);

		// Level ids start at 1, grid positions at 0.
		levelValue = getIntent().getIntExtra("level_id", 0) + 1;
		MainGamePanel panel = (MainGamePanel) findViewById(R.id.gameSurfaceView);
		panel.init(LevelManager.getLevels().get(levelValue), this, this);
	}

	@Override
	public void onBackPressed() {
		// Back closes the game screen: an arcade level's clock stops first, so it cannot fail the
		// level after the screen has gone.
		if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
			((MainGamePanel) findViewById(R.id.gameSurfaceView)).timer.pause();
		}
		super.onBackPressed();
	}

	public void setLevelValue(int levelValue) {
		this.levelValue = levelValue;
	}
}
