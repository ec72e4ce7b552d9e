/*
 * A Button whose text size follows its own size, so that its word fits: the text takes at most
 * half of the height and nine tenths of the width.
 */
package com.sollavo.carmeter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

public class AutoSizeButton extends Button {

	public AutoSizeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w <= 0 || h <= 0)
			return;
		float size = h / 2f;
		// Text width grows in step with the text size, so one measure scales it to the width.
		getPaint().setTextSize(size);
		float textWidth = getPaint().measureText(getText().toString());
		if (textWidth > w * 0.9f)
			size = size * w * 0.9f / textWidth;
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
