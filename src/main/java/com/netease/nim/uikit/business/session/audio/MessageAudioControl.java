/*
 * Lazy singleton. The first getInstance builds it from the caller's application context, and every
 * later call returns that instance whatever context it passes. Keeping the application context
 * keeps no Activity alive, and synchronization stops two threads from building two instances.
 */
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

/**
 * The app's one controller of voice-message audio, bound to the application context so that any
 * screen may ask for it.
 */
public class MessageAudioControl {

    private static MessageAudioControl instance;

    private final Context context;

    private MessageAudioControl(Context context) {
        this.context = context;
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context.getApplicationContext());
        }
        return instance;
    }
}
