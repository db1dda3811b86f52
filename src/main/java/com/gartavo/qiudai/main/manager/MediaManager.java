/*
 * Keeps one static MediaPlayer shared by every caller, so a new playSound call cuts off whatever
 * was playing by resetting that player. pause and isPlaying check it for null first. release drops
 * it, so the next playSound call builds a fresh one.
 */
package com.gartavo.qiudai.main.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one sound at a time, from a file path or a URL, for the voice introductions and
 * recordings. playSound prepares in the background and starts when ready; release frees the
 * player.
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset returns a reused player to its idle state so that setDataSource can be called
            // on it again.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public static void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
