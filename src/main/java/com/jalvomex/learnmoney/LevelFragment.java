/*
 * Full-screen dialog that lists every level in a grid and starts the chosen one. Each cell shows
 * the level number, a locked or unlocked image decided by LevelManager progress, and, in arcade
 * mode, a star image derived from the saved score for the current currency. Tapping an unlocked
 * cell dismisses the dialog and opens DroidzActivity with the level index. In the lite build,
 * cells from position 20 upward open DealActivity instead. The typeface loaded in onCreateView is
 * shared with the adapter, and the static label array fixes how many cells the grid has.
 */
package com.jalvomex.learnmoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvomex.learnmoney.managers.LevelManager;
import com.jalvomex.learnmoney.managers.MoneyManager;
import com.jalvomex.learnmoney.util.MangustaVariables;

public class LevelFragment extends DialogFragment {
	final static String PREFS_NAME = "mangustaPrefs";

	/**
	 * Index values into mThumbIds: 0 picks the unlocked image and 1 the locked one.
	 */
	final static int LEVEL_LOCK = 1;
	final static int LEVEL_UNLOCK = 0;
	/**
	 * Sized once, when the class loads, from LevelManager.getLevelsCount(). The adapter reads only
	 * its length, as the grid's item count. The static block fills it with "1" to "n".
	 */
	private static String[] levelsLabel = new String[LevelManager.getLevelsCount()];
	/**
	 * Assigned in onCreateView before the adapter is attached. getView applies it to every label,
	 * so it must already be loaded when cells are drawn.
	 */
	Typeface type;

	static {
		for (int i = 0; i < levelsLabel.length; i++) {
			levelsLabel[i] = "" + (i + 1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// use style that fills the screen
		setStyle(STYLE_NO_TITLE, R.style.levelFragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Window window = getDialog().getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Touches outside the dialog are ignored, so the close button is the only way out besides
		// starting a level.
		getDialog().setCanceledOnTouchOutside(false);

		type = Typeface.createFromAsset(getActivity().getAssets(),
				"font_kids.ttf");

		LevelManager.getInstance(getActivity())
				.getLevelProgress();

		// Inflater il layout dell'activity
		View v = inflater.inflate(R.layout.levels_fragment, container, false);

		ImageButton closeFragment = (ImageButton) v
				.findViewById(R.id.close_fragment);

		closeFragment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				destroyMyself();
			}
		});

		GridView gridView = (GridView) v.findViewById(R.id.levelsGrid);

		gridView.setVerticalScrollBarEnabled(false);

		gridView.setAdapter(new ImageAdapter(getActivity()
				.getApplicationContext()));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// The lite check runs first, so in the lite build position 20 (level 21) and above
				// always lead to DealActivity, whatever the progress.
				if (MangustaVariables.LITE_VERSION && position >= 20) {
					Intent intent = new Intent(getActivity(), DealActivity.class);
					startActivity(intent);
				}
				else
					if (position <= LevelManager.getInstance(getActivity()).getLevelProgress()) {
					Intent intent = new Intent(getActivity()
							.getApplicationContext(), DroidzActivity.class);
					// The extra carries the zero-based position, while the score lookup in getView
					// uses position + 1.
					intent.putExtra("level_id", position);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The dialog is dismissed before the activity starts. Together with NEW_TASK
					// and CLEAR_TOP, this keeps the level screen from stacking on top of the
					// picker.
					destroyMyself();
					startActivity(intent);
				}
			}
		});

		return v;
	}

	protected void destroyMyself() {
		dismiss();
	}

	/**
	 * Only getCount and getView matter to the grid. getItem and getItemId return placeholders
	 * because no click handler reads them.
	 */
	private class ImageAdapter extends BaseAdapter {
		/**
		 * Indexed by the star count, so calculateStarsFromScore must return 0 to 3, or the lookup
		 * throws ArrayIndexOutOfBoundsException.
		 */
		private Integer[] mThumbsStars = { R.drawable.star0, R.drawable.star1,
				R.drawable.star2, R.drawable.star3 };
		private Integer[] mThumbIds = { R.drawable.level_unlock,
				R.drawable.level_lock };

		private LayoutInflater mInflater;

		public ImageAdapter(Context c) {
			mInflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			return levelsLabel.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		/**
		 * Caches the three child views of a cell, so recycled cells skip findViewById.
		 */
		private class ViewHolder {
			ImageView imgThumb;
			TextView imgText;
			ImageView imgStars;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new cell is inflated only when the grid has no recycled view to offer. Otherwise
			// the holder stored in the tag is reused, and every field below is reset for the new
			// position.
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.grid_selector, null);
				holder = new ViewHolder();

				holder.imgThumb = ((ImageView) convertView.findViewById(R.id.imgThumb));
				holder.imgText = ((TextView) convertView.findViewById(R.id.imgText));
				holder.imgStars = ((ImageView) convertView.findViewById(R.id.imgStars));
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}

			LevelManager levelMan = LevelManager.getInstance(getActivity());
			
			// Scores are keyed by the one-based level number and the currency chosen in the
			// currency dialog. For example, position 0 reads level 1's score.
			int levelScore = levelMan.getScoreLevel(position + 1, MoneyManager.getCurrentCurrency());
			int stars = LevelManager.calculateStarsFromScore(levelScore);

			// Stars are set only in ARCADE mode; otherwise imgStars keeps whatever image it
			// already has.
			if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE)
				holder.imgStars.setImageResource(mThumbsStars[stars]);

			// Uses the same rule as the click handler, so a cell looks unlocked exactly when
			// tapping it starts the level.
			if (position <= LevelManager.getInstance(getActivity()).getLevelProgress()){
				holder.imgThumb.setImageResource(mThumbIds[LEVEL_UNLOCK]);
			}
			else {
				holder.imgThumb.setImageResource(mThumbIds[LEVEL_LOCK]);
			}

			holder.imgText.setTypeface(type);
			// The label is computed from the position rather than read from levelsLabel.
			holder.imgText.setText(String.valueOf(position + 1));

			return convertView;
		}
	}
}
