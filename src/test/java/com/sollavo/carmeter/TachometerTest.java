/*
 * Feeds a synthetic engine tone through AppStart.sound and expects the RPM gauge to settle at the
 * value AudioMonitor.rpmForFrequency gives for the stored cylinder count and stroke type. A
 * failing AudioRecord read must raise the audio error dialog, and WindowedFft must put a pure
 * tone's peak in its own bin with little leakage. AppStart.sound is static, so tearDown sets it
 * back to silence after each test.
 */
package com.sollavo.carmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.sollavo.carmeter.fft.WindowedFft;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class TachometerTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null)
            controller.pause().stop().destroy();
        // Leaves silence for any later test that starts the activity.
        AppStart.sound = n -> 0;
    }

    private static AppStart.Sound tone(double hz) {
        // An amplitude of 10000 stays inside the short range, and n is the sample index, divided
        // by SAMPLE_RATE to give time in seconds.
        return n -> (short) (10000 * Math.sin(2 * Math.PI * hz * n / AudioMonitor.SAMPLE_RATE));
    }

    // One FFT bin, in RPM, for the given engine.
    private static float binRpm(int cylinders, int strokeType) {
        // One FFT bin is SAMPLE_RATE / BLOCK_SIZE hertz wide; converted to RPM, it serves as the
        // tolerance, because a tone is resolved only to the nearest bin.
        return AudioMonitor.rpmForFrequency((float) AudioMonitor.SAMPLE_RATE / AudioMonitor.BLOCK_SIZE,
                cylinders, strokeType);
    }

    private boolean gaugeNear(float rpm, float tolerance) throws InterruptedException {
        // Polls until the gauge is within tolerance of rpm; the result is whatever
        // AppStart.idleUntil returns.
        return AppStart.idleUntil(() -> Math.abs(controller.get().rpmGauge.getValue() - rpm) <= tolerance);
    }

    @Test
    public void engineToneShowsRpmForTheStoredEngine() throws Exception {
        AppStart.sound = tone(100);
        controller = AppStart.start();
        MainActivity main = controller.get();
        // 100 Hz on the default four-cylinder four-stroke engine reads 3000 RPM, as
        // rpmFollowsStrokeTypeAndCylinders asserts.
        assertTrue(gaugeNear(3000, binRpm(4, 4)));

        // The settings screen sets two-stroke; the new setting applies when the screen comes back.
        main.findViewById(R.id.settingsButton).performClick();
        controller.pause();
        ActivityController<SettingsFragActivity> settings = Robolectric.buildActivity(
                SettingsFragActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ListView list = settings.get().findViewById(R.id.settingslist);
        // Row 4 is the stroke type, and item 0 in its dialog is two-stroke, which halves the
        // reading to 1500.
        list.performItemClick(list.getChildAt(4), 4, 4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // The settings activity is destroyed before the main one resumes, as when returning to it.
        settings.pause().stop().destroy();
        controller.resume();
        assertTrue(gaugeNear(1500, binRpm(4, 2)));

        controller.pause();
        // Stored directly while paused; 150 Hz on six cylinders is expected at 3000, half again
        // the 2000 that 100 Hz gives there.
        MainActivity.settings.saveStrokeType(4);
        MainActivity.settings.saveCylinders(6);
        AppStart.sound = tone(150);
        controller.resume();
        assertTrue(gaugeNear(3000, binRpm(6, 4)));
    }

    @Test
    public void failedReadShowsTheAudioErrorDialog() throws Exception {
        controller = AppStart.start();
        controller.pause();
        // Installed while paused, so the recording started on resume reads only errors.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                return android.media.AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        controller.resume();
        String title = controller.get().getString(R.string.AudioErrorTitle);
        // Polls because the dialog appears only after the failing read has been seen, and it must
        // carry the audio error title.
        assertTrue(AppStart.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rpmFollowsStrokeTypeAndCylinders() {
        // Together these show that RPM scales with frequency, halves for two-stroke and falls as
        // the cylinder count rises.
        assertEquals(3000f, AudioMonitor.rpmForFrequency(100, 4, 4), 0.01f);
        assertEquals(1500f, AudioMonitor.rpmForFrequency(100, 4, 2), 0.01f);
        assertEquals(2000f, AudioMonitor.rpmForFrequency(100, 6, 4), 0.01f);
    }

    @Test
    public void pureTonePeaksInItsBinWithLittleLeakage() {
        // 4096 samples at 44100 Hz make bins about 10.77 Hz wide.
        int size = 4096;
        WindowedFft fft = new WindowedFft(size, 44100);
        for (float hz : new float[] { 100f, 1000f, 5000f }) {
            float[] samples = new float[size];
            for (int i = 0; i < size; i++)
                samples[i] = (float) Math.sin(2 * Math.PI * hz * i / 44100);
            fft.transform(samples);
            // The scan starts from bin 0 and keeps the first bin holding the largest magnitude.
            int peak = 0;
            for (int bin = 1; bin < fft.magnitudes.length; bin++)
                if (fft.magnitudes[bin] > fft.magnitudes[peak])
                    peak = bin;
            assertEquals(fft.frequencyToBin(hz), peak);
            // The window keeps bins ten or more from the peak under 1% of it, above the lowest bin.
            float low = fft.magnitudes[peak];
            // low is the smallest magnitude anywhere and serves as the floor, so a constant offset
            // across all bins does not count as leakage.
            for (float m : fft.magnitudes)
                low = Math.min(low, m);
            for (int bin = 0; bin < fft.magnitudes.length; bin++)
                if (Math.abs(bin - peak) >= 10)
                    assertTrue(hz + " Hz, bin " + bin,
                            fft.magnitudes[bin] - low < 0.01f * (fft.magnitudes[peak] - low));
        }
    }
}
