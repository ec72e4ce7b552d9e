/*
 * Test helper: starts MainActivity as the app starts, with the microphone and location granted,
 * and a microphone that hears what the test gives it at the rate a real one records.
 */
package com.sollavo.carmeter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.function.BooleanSupplier;

final class AppStart {

    /** Sample number n of what the microphone hears. */
    interface Sound {
        short sample(long n);
    }

    static volatile Sound sound = n -> 0;

    private AppStart() {
    }

    static ActivityController<MainActivity> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        installMicrophone();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Makes the host's microphone hear sound, at the rate a real one records. */
    static void installMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long next;

            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++)
                    data[offset + i] = sound.sample(next++);
                try {
                    Thread.sleep(size * 1000L / AudioMonitor.SAMPLE_RATE);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(50);
        }
        return false;
    }
}
