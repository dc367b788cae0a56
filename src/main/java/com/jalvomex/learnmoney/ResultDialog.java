package com.jalvomex.learnmoney;

import android.app.Dialog;
import android.content.Context;

/**
 * Back key never closes this dialog, because onBackPressed skips super.
 */
public class ResultDialog extends Dialog{

	
	public ResultDialog(Context context) {
		super(context);
	}
	
	
	// When you press the back button do nothing
    @Override
    public void onBackPressed()
    {
    }
}
