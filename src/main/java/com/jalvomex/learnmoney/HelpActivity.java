/*
 * Shows activity_help, starts the packaged help video at once, and finishes when the close button
 * is pressed.
 */
package com.jalvomex.learnmoney;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.VideoView;

/**
 * Plays the help video; the close button ends the screen.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		// The android.resource URI names the raw file by this package and its numeric resource id,
		// which VideoView opens like any other URI.
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"
				+ R.raw.help_video));
		videoView.start();

		ImageButton closeHelp = (ImageButton) findViewById(R.id.closeHelp);
		closeHelp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
