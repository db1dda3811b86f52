/*
 * Plays one sound at a time through a single shared instance from getInstance. init always
 * releases the previous MediaPlayer before it creates the next.
 */
package com.gartavo.qiudai.module.matching;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one of the app's raw sounds, such as the one the voice matching result starts with.
 * init loads the sound in place of the one before, play starts it and stop ends and frees it.
 */
public class MusicManager {
    private static MusicManager instance;

    private MediaPlayer mMediaPlayer;

    public static synchronized MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }

    public void init(Context context, int rawId) {
        stop();
        // MediaPlayer.create returns null when the sound cannot be prepared; play and stop then do
        // nothing.
        mMediaPlayer = MediaPlayer.create(context, rawId);
    }

    public void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Nulled after release, so a later play or stop skips the freed player.
            mMediaPlayer = null;
        }
    }
}
