// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * A recorder without a microphone: a recording is an empty file in the cache folder, and the
 * callback hears of it on the main thread as it would of a real one. Lengths are in milliseconds;
 * maxDuration and the duration given to handleEndRecord are in seconds.
 */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = this::onMaxTimeReached;
    private File audioFile;
    private long startTime;
    private boolean recording;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        handler.post(callback::onRecordReady);
        File file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
        try {
            file.createNewFile();
        } catch (IOException e) {
            handler.post(callback::onRecordFail);
            return;
        }
        audioFile = file;
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        handler.post(() -> callback.onRecordStart(file, recordType));
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
    }

    /** Ends the recording: a cancelled one is deleted, any other is handed over. */
    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        stop();
        File file = audioFile;
        audioFile = null;
        if (cancel) {
            file.delete();
            handler.post(callback::onRecordCancel);
        } else {
            long length = SystemClock.elapsedRealtime() - startTime;
            handler.post(() -> callback.onRecordSuccess(file, length, recordType));
        }
    }

    /** Settles a recording that reached its maximum time, or any recording still going. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        if (audioFile == null) {
            return;
        }
        stop();
        File file = audioFile;
        audioFile = null;
        if (isSuccess) {
            handler.post(() -> callback.onRecordSuccess(file, duration * 1000L, recordType));
        } else {
            file.delete();
            handler.post(callback::onRecordFail);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /** Drops the pending callbacks and a recording still going. */
    public void destroyAudioRecorder() {
        handler.removeCallbacksAndMessages(null);
        if (recording) {
            stop();
            audioFile.delete();
        }
    }

    private void onMaxTimeReached() {
        recording = false;
        callback.onRecordReachedMaxTime(maxDuration);
    }

    private void stop() {
        recording = false;
        handler.removeCallbacks(maxTimeReached);
    }
}
