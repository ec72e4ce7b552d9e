/*
 * A plain dial for the main screen: an arc from 0 to the maximum, a needle at the value and the
 * value as text. It redraws whenever the value or the maximum changes.
 */
package com.sollavo.carmeter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GaugeView extends View {

	// The arc opens at the bottom: 0 sits at 135 degrees and the maximum 270 degrees further on.
	private static final float START_ANGLE = 135f;
	private static final float SWEEP_ANGLE = 270f;

	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private float value;
	private float maximum = 1;

	public GaugeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(Color.WHITE);
		needlePaint.setColor(Color.RED);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setValue(float value) {
		this.value = value;
		invalidate();
	}

	public float getValue() {
		return value;
	}

	public void setMaximum(float maximum) {
		this.maximum = maximum;
		invalidate();
	}

	public float getMaximum() {
		return maximum;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) * 0.4f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		arcPaint.setStrokeWidth(radius / 15f);
		needlePaint.setStrokeWidth(radius / 25f);
		textPaint.setTextSize(radius / 3f);
		arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
		canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

		// Values past the maximum keep the needle at the end of the arc.
		float fraction = Math.max(0f, Math.min(1f, value / maximum));
		double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
		canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.9f,
				cy + (float) Math.sin(angle) * radius * 0.9f, needlePaint);
		canvas.drawText(String.valueOf(Math.round(value)), cx, cy + radius * 0.75f, textPaint);
	}
}
