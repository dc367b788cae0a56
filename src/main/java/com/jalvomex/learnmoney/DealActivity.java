/*
 * Offers the full game from activity_deal: ok starts a view intent on a market URI for this
 * package's store page, leaving this screen open behind it, and no finishes the activity.
 */
package com.jalvomex.learnmoney;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

/**
 * The lite app's offer of the full game: ok opens its store page, no closes the screen.
 */
public class DealActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal);

		ImageButton ok = (ImageButton) findViewById(R.id.ok);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_VIEW with the market scheme goes to whichever installed app claims that
				// scheme; if none does, startActivity throws.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.jalvomex.learnmoney")));
			}
		});

		ImageButton no = (ImageButton) findViewById(R.id.no);
		no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
