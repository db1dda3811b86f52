/*
 * Sets up a chat screen in onCreate in a fixed order: the subclass's layout and toolbar, then the
 * session account from the intent, then the subclass's MessageFragment placed in its container.
 * When a subclass turns enableSensor on, the proximity sensor is listened to only between onResume
 * and onPause, and its readings move the sound between speaker and earpiece. A back press goes to
 * the fragment first and reaches the screen only when the fragment does not consume it.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.activity.UI;

/**
 * The base of the chat screens: the subclass's layout (getContentViewId) with the message
 * fragment (fragment()) in the fragment's container, for the account of the extra "account".
 */
public abstract class BaseMessageActivity extends UI {

    /**
     * Null when the intent carries no "account" extra.
     */
    protected String sessionId;

    protected MessageFragment messageFragment;

    private SensorManager sensorManager;
    private Sensor proximitySensor;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    /**
     * Whether the proximity sensor switches the sound between speaker and earpiece while the
     * screen is shown.
     */
    protected boolean enableSensor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first because the fragment is placed into a container of this layout,
        // which must exist when the transaction runs.
        setContentView(getContentViewId());
        initToolBar();
        sessionId = getIntent().getStringExtra("account");
        messageFragment = fragment();
        // commitAllowingStateLoss does not throw when the state has already been saved; in that
        // case the fragment may be missing from the restored state.
        getSupportFragmentManager().beginTransaction()
                .replace(messageFragment.getContainerId(), messageFragment)
                .commitAllowingStateLoss();
        // The sensor is looked up only when enabled. proximitySensor stays null otherwise, or on a
        // device without one, and that null is what onResume and onPause test.
        if (enableSensor()) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (proximitySensor != null) {
            sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (proximitySensor != null) {
            // Unregistering on pause keeps the sensor quiet while the screen is not in front.
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    @Override
    public void onBackPressed() {
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Held to the ear the sound goes to the earpiece, otherwise to the speaker.
     */
    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // A reading at the sensor's maximum range means nothing is near, so the speaker
                // stays on; any closer reading turns it off and the sound goes to the earpiece.
                audioManager.setSpeakerphoneOn(event.values[0] >= proximitySensor.getMaximumRange());
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
}
