/*
 * Measures the microphone level with a MediaRecorder whose output goes to /dev/null and reads its
 * peak amplitude. start and stop can be called repeatedly, and a recorder that fails to start
 * leaves the meter stopped.
 */
package app.evrinor.incase.videocall.helpers;

import android.media.MediaRecorder;

import java.io.IOException;

import timber.log.Timber;

/**
 * Listens to the microphone without keeping the sound, to show its level.
 */
public class SoundMeter {
    private MediaRecorder recorder;

    public void start() {
        // A second start keeps the recorder that is already running.
        if (recorder != null) {
            return;
        }
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile("/dev/null");
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            // Released and dropped so that isRecordingStarted reports false after a failed start.
            recorder.release();
            recorder = null;
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                // stop can throw when nothing was recorded yet; the recorder is released either
                // way.
                recorder.stop();
            } catch (RuntimeException e) {
                Timber.e(e);
            }
            recorder.release();
            recorder = null;
        }
    }

    public boolean isRecordingStarted() {
        return recorder != null;
    }

    /**
     * The highest level since the last call, 0 when stopped.
     */
    public double getAmplitude() {
        // getMaxAmplitude resets its peak on each call, so the value covers only the time since
        // the previous read.
        return recorder != null ? recorder.getMaxAmplitude() : 0;
    }
}
