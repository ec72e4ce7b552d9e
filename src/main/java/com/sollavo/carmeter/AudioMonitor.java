/*
 * Turns the engine's sound into RPM for the main screen. On its own thread it reads blocks of
 * 16-bit mono PCM from the microphone, finds the strongest frequency below the one that the stored
 * maximum RPM fires at, and shows the RPM that frequency stands for on MainActivity's RPM gauge.
 * When the recorder can't be initialised or a read fails, it shows AudioErrorDialogRunnable's
 * dialog and stops reading.
 */
package com.sollavo.carmeter;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.sollavo.carmeter.fft.WindowedFft;

class AudioMonitor implements Runnable {

	static final int SAMPLE_RATE = 44100;
	// A power of two, as WindowedFft needs; at 44100 Hz a bin is about 5.4 Hz wide.
	static final int BLOCK_SIZE = 8192;

	final MainActivity context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final WindowedFft fft = new WindowedFft(BLOCK_SIZE, SAMPLE_RATE);
	// The reading thread; one that is no longer this ends after its current block.
	private volatile Thread thread;
	// The stored engine, read at each start: settings change only while the main screen is away.
	private int cylinders, strokeType, maxRpm;

	AudioMonitor(MainActivity context) {
		this.context = context;
	}

	void start() {
		if (thread != null)
			return;
		android.support.v4.content.p.a();
		cylinders = MainActivity.settings.getCylinders();
		strokeType = MainActivity.settings.getStrokeType();
		maxRpm = MainActivity.settings.getMaxRpm();
		thread = new Thread(this, "AudioMonitor");
		thread.start();
	}

	void stop() {
		if (thread != null)
			thread.interrupt();
		thread = null;
	}

	/**
	 * A cylinder fires once every stroke type / 2 turns, so RPM = f * 60 * (strokes / 2) /
	 * cylinders: with 4 cylinders, 100 Hz is 3000 RPM four-stroke and 1500 RPM two-stroke.
	 */
	static float rpmForFrequency(float frequency, int cylinders, int strokeType) {
		return frequency * 60f * (strokeType / 2) / cylinders;
	}

	static float frequencyForRpm(float rpm, int cylinders, int strokeType) {
		return rpm * cylinders / (60f * (strokeType / 2));
	}

	/**
	 * Returns the RPM of the strongest bin between bin 1 and the bin of the firing frequency at
	 * the stored maximum RPM.
	 */
	float measureRpm(float[] samples) {
		fft.transform(samples);
		int lastBin = fft.frequencyToBin(frequencyForRpm(maxRpm, cylinders, strokeType));
		int peak = 1;
		for (int bin = 2; bin <= lastBin; bin++) {
			if (fft.magnitudes[bin] > fft.magnitudes[peak])
				peak = bin;
		}
		return rpmForFrequency(peak * fft.binWidth, cylinders, strokeType);
	}

	public void run() {
		int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
				Math.max(minBuffer, BLOCK_SIZE * 2));
		try {
			if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
				fail();
				return;
			}
			recorder.startRecording();
			short[] block = new short[BLOCK_SIZE];
			float[] samples = new float[BLOCK_SIZE];
			while (thread == Thread.currentThread()) {
				// A blocking read, so it returns only with a full block, or short when stopped.
				if (recorder.read(block, 0, BLOCK_SIZE) < 0) {
					fail();
					return;
				}
				for (int i = 0; i < BLOCK_SIZE; i++)
					samples[i] = block[i] / 32768f;
				final float rpm = measureRpm(samples);
				mainHandler.post(new Runnable() {
					public void run() {
						context.rpmGauge.setValue(rpm);
					}
				});
			}
		} finally {
			if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
				recorder.stop();
			recorder.release();
		}
	}

	private void fail() {
		thread = null;
		mainHandler.post(new AudioErrorDialogRunnable(this));
	}
}
