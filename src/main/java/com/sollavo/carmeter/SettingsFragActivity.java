/*
 * Shows the settings layout and sizes it by hand from MainActivity's screen dimensions. The
 * content frame takes the top five sixths of the screen, and a full-width OK button fills the
 * bottom sixth. Releasing a touch on the button leaves the screen through BackOnTouchListener.
 */
package com.sollavo.carmeter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sollavo.carmeter.views.AutoSizeButton;

// Activity containing the app settings fragment
public class SettingsFragActivity extends FragmentActivity{

	private FrameLayout contentView;
	private AutoSizeButton okButton;
	private int buttonHeight;


	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // This is integer division, so the remainder is dropped; on a 1920-pixel-tall screen the
        // button is 320 high and the content frame 1600.
        buttonHeight = MainActivity.screenHeight/6;

        contentView = (FrameLayout) findViewById(R.id.settingsView);
        RelativeLayout.LayoutParams contentViewParams = new RelativeLayout.LayoutParams(MainActivity.screenWidth,MainActivity.screenHeight-buttonHeight);
        contentViewParams.topMargin =  0;
        contentViewParams.leftMargin = 0;
        contentView.setLayoutParams(contentViewParams);

        okButton = (AutoSizeButton)findViewById(R.id.settingsookbutton);
        okButton.setTypeface(MainActivity.typeface);
        RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams(MainActivity.screenWidth,buttonHeight);
		// The top margin equals the content frame's height, so the button sits right below the
		// frame without overlapping it.
		okButtonParams.topMargin = MainActivity.screenHeight-buttonHeight;
		okButtonParams.leftMargin = 0;
		okButton.setLayoutParams(okButtonParams);
		okButton.setTextColor(Color.WHITE);
		okButton.setBackgroundResource(R.drawable.button_selector_click);
        okButton.setOnTouchListener(new BackOnTouchListener(this));

    }

}
