// Stand-in for IdealRecorder (tech.oom.idealrecorder), which Maven Central does not serve. There is no microphone
// here: the recorder records silence.
package tech.oom.idealrecorder;

/**
 * Hears what a recording produces; every method does nothing unless overridden.
 */
public abstract class StatusListener {

    /**
     * A block of 16-bit samples, once per volume interval.
     */
    public void onRecordData(short[] data, int length) {
    }

    public void onFileSaveSuccess(String fileUri) {
    }

    /**
     * All the samples of the recording, as 16-bit little-endian PCM.
     */
    public void onRecordedAllData(byte[] arr) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onFileSaveFailed(String error) {
    }
}
