// Stand-in for IdealRecorder (tech.oom.idealrecorder), which Maven Central does not serve. There is no microphone
// here: the recorder records silence.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records 16-bit PCM: every volume interval the listener gets a block of silent samples, until stop() or the
 * maximum time; then it gets all the data and, when a file path is set, the path of a WAV file holding it.
 */
public class IdealRecorder {

    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private String recordFilePath;
    private RecordConfig config = new RecordConfig(0, 16000, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT);
    private long maxRecordTime = 6000;
    private long volumeInterval = 200;
    private StatusListener statusListener;
    private ByteArrayOutputStream recorded;
    private long elapsed;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        return this;
    }

    public IdealRecorder setVolumeInterval(long volumeInterval) {
        this.volumeInterval = volumeInterval;
        return this;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * False if a recording is already running.
     */
    public boolean start() {
        if (recorded != null) {
            return false;
        }
        recorded = new ByteArrayOutputStream();
        elapsed = 0;
        handler.postDelayed(tick, volumeInterval);
        return true;
    }

    public void stop() {
        if (recorded == null) {
            return;
        }
        handler.removeCallbacks(tick);
        byte[] pcm = recorded.toByteArray();
        recorded = null;
        if (statusListener == null) {
            return;
        }
        statusListener.onRecordedAllData(pcm);
        if (recordFilePath == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(recordFilePath)) {
            out.write(wavHeader(pcm.length));
            out.write(pcm);
            statusListener.onFileSaveSuccess(recordFilePath);
        } catch (IOException e) {
            statusListener.onFileSaveFailed(e.getMessage());
        }
    }

    private void tick() {
        int length = (int) (config.sampleRate * config.channels() * volumeInterval / 1000);
        short[] samples = new short[length];
        recorded.write(new byte[length * 2], 0, length * 2);
        elapsed += volumeInterval;
        if (statusListener != null) {
            statusListener.onRecordData(samples, length);
        }
        if (elapsed >= maxRecordTime) {
            stop();
        } else if (recorded != null) {
            handler.postDelayed(tick, volumeInterval);
        }
    }

    private byte[] wavHeader(int dataLength) {
        int channels = config.channels();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        header.putInt(config.sampleRate).putInt(config.sampleRate * channels * 2);
        header.putShort((short) (channels * 2)).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataLength);
        return header.array();
    }

    /**
     * The audio source, sample rate, channel mask (AudioFormat.CHANNEL_IN_*) and encoding of a recording; the
     * samples are 16-bit whatever the encoding.
     */
    public static class RecordConfig {

        private final int sampleRate;
        private final int channelConfig;

        /**
         * audioSource and audioFormat are dropped here, so only the rate and the mono-or-stereo
         * choice shape the silent data; IdealRecorder's own config keeps all four, and its
         * recorder opens the platform's AudioRecord with them.
         */
        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
        }

        int channels() {
            return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }
    }
}
