/*
 * Press-and-hold voice recorder that returns a recording of at least five seconds to its caller. A
 * touch-down starts the AudioRecorder, and releasing ends it. Releasing outside the button cancels
 * the take. The recorder reports back through the IAudioRecordCallback methods, which set started
 * and mFilePath and start the on-screen chronometer. onEndAudioRecord reads the take's seconds
 * from the chronometer into mTimeCount, which gates play and complete. Completing returns the file
 * path and duration as the result.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;

public class VoiceRecordActivity extends UI implements IAudioRecordCallback, View.OnClickListener {

    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;

    private AudioRecorder audioMessageHelper;
    private MessageAudioControl audioControl;
    @BindView(R.id.tv_time)
    Chronometer mTime;
    @BindView(R.id.iv_close)
    ImageView mCloseBtn;
    @BindView(R.id.iv_play)
    ImageView mPlayBtn;
    @BindView(R.id.iv_complete)
    ImageView mCompleteBtn;
    @BindView(R.id.layout_record)
    LinearLayout mRecordLayout;
    @BindView(R.id.iv_record)
    ImageView mRecordBtn;
    @BindView(R.id.tv_status)
    TextView mStatus;
    @BindView(R.id.tv_time_tip)
    TextView mTimeTip;

    /**
     * Set when the recorder reports a start and cleared at each end; cancelAudioRecord and the
     * failure toast depend on it.
     */
    private boolean started = false;

    /**
     * The cancel state last shown, so the status text changes only when the finger crosses the
     * boundary.
     */
    private boolean cancelled = false;

    /**
     * onRecordStart starts the timer only while still held, so a release before the recorder
     * begins leaves the chronometer stopped.
     */
    private boolean touched = false; // 是否按着没放
    private String mFilePath;
    /**
     * Seconds of the last take; five is the minimum accepted by play and complete.
     */
    private int mTimeCount;// 时长

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_voice_record_dialog);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mCloseBtn.setOnClickListener(this);
        mPlayBtn.setOnClickListener(this);
        mCompleteBtn.setOnClickListener(this);

        initAudioRecord();
        initAudioRecordButton();
        audioControl = MessageAudioControl.getInstance(this);

    }

    /**
     * 录音按钮
     */
    private void initAudioRecordButton() {

        mRecordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // initAudioRecord does nothing after the first creation, so repeated presses reuse
                // one recorder.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;
                    initAudioRecord();
                    onStartAudioRecord();
                    mStatus.setText(getString(R.string.msg_code_voice_record_text));
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                        event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    // The take counts as cancelled when the finger is outside the button's
                    // horizontal span, or more than 40 px above its top.
                    boolean cancel = isCancelled(v, event);
                    MLog.e("是否取消：" + cancel);
                    onEndAudioRecord(cancel);
                    if (cancel) {
                        showToast(getString(R.string.msg_code_voice_record_cancel));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touched = true;
                    cancelAudioRecord(isCancelled(v, event));
                }
                return true;
            }
        });
    }

    /**
     * 初始化录音，话筒也初始化
     */
    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            // Created once and reused; this activity receives all its callbacks.
            audioMessageHelper = new AudioRecorder(this, options.audioRecordType, 15, this);
        }
    }

    /**
     * 录制语音
     */
    private void onStartAudioRecord() {
        // The screen is kept on while recording; onEndAudioRecord clears the flag with setFlags(0,
        // mask).
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();

        // Resetting here makes the first move event compare against "not cancelled".
        cancelled = false;
    }

    public void onEndAudioRecord(boolean cancel) {
        MLog.e("onEndAudioRecord" + mTime.getBase() + "  mtime.getfomat" + mTime.getText() + cancel);
        //获取时长
        if (isRecording()) {
            // The chronometer text is split on ':' and the second field is read as seconds. For
            // example, "00:07" gives 7; minutes are ignored. A cancelled take gives 0. If the
            // recorder has already stopped, for instance at max time, the earlier value is kept.
            mTimeCount = cancel ? 0 : Integer.valueOf(mTime.getText().toString().split(":")[1]);
        }
        started = false;
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Takes of five seconds or more show the full-length hint; shorter ones ask for a new
        // recording.
        if (mTimeCount >= 5) {
            mTimeTip.setText(getString(R.string.msg_code_voice_record_longest_time));
            mStatus.setText(getString(R.string.msg_code_voice_record_long_press));
        } else {
            mTimeTip.setText(getString(R.string.msg_code_voice_record_lastest));
            mStatus.setText(getString(R.string.msg_code_voice_rerecord));
        }

        // The recorder is completed only after the UI is updated; passing cancel as true discards
        // the take.
        audioMessageHelper.completeRecord(cancel);
        stopAudioRecordAnim();

    }

    @Override
    public void onRecordReady() {
        MLog.e("onRecordReady");
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // Marked started even if the finger was already lifted, so a later end or failure still
        // treats it as begun.
        started = true;
        if (!touched) {
            return;
        }
        playAudioRecordAnim();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // The path is stored for every successful take, but play and complete still require
        // mTimeCount of at least 5.
        mFilePath = audioFile.getAbsolutePath();
        MLog.e("录音文件：" + audioFile.getAbsolutePath() + "   audioLength" + audioLength);
        if (mTimeCount >= 5)
            showToast(getString(R.string.msg_code_voice_record_success));

    }

    @Override
    public void onRecordFail() {
        // Failures before the recorder reported a start produce no toast.
        if (started) {
            Toast.makeText(getApplicationContext(), getString(R.string.recording_error), Toast.LENGTH_SHORT).show();
            MLog.e("onRecordFail");
        }
    }

    @Override
    public void onRecordCancel() {
        mStatus.setText(getString(R.string.msg_code_voice_record_long_press));
        MLog.e("onRecordCancel");
    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        stopAudioRecordAnim();
        mStatus.setText(getString(R.string.msg_code_voice_rerecord));
        // The recorder's max time becomes the duration, because onEndAudioRecord keeps mTimeCount
        // once recording has stopped.
        mTimeCount = maxTime;
        audioMessageHelper.handleEndRecord(true, maxTime);
    }


    public boolean isRecording() {
        return audioMessageHelper != null && audioMessageHelper.isRecording();
    }

    public AudioRecorder getAudioRecord() {
        return audioMessageHelper;
    }

    // 播放录音动画
    private void playAudioRecordAnim() {
        // 开始读秒：
        mTime.setBase(SystemClock.elapsedRealtime());
        // The base was just set to now, so the display starts from 00:00.
        mTime.start();

    }

    // 停止录音动画
    private void stopAudioRecordAnim() {
        mTime.stop();

    }

    /**
     * 取消录音
     */
    private void cancelAudioRecord(boolean isCancelled) {
        // Ignored until the recorder has started, and ignored when the cancel state has not
        // changed.
        if (!started)
            return;
        if (cancelled == isCancelled)
            return;

        cancelled = isCancelled;

        mStatus.setText(getString(R.string.msg_code_voice_rerecord_a));

    }


    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        // Screen coordinates are compared with the raw event coordinates. For example, with the
        // view at x=100 and width 200, rawX 350 is outside and cancels. There is no bound below
        // the button.
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 语音消息
        if (audioMessageHelper != null) {
            // Leaving the screen ends any take as cancelled; if still recording, its duration
            // becomes 0.
            onEndAudioRecord(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioMessageHelper != null) {
            // Frees the recorder created in initAudioRecord.
            audioMessageHelper.destroyAudioRecorder();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_play:
                if (mTimeCount < 5)
                    showToast(getString(R.string.msg_code_voice_less_five_s));
                else {
                    if (TextUtils.isEmpty(mFilePath))
                        return;

                    // 播放录音
                    MediaManager.release();
                    MediaManager.playSound(mFilePath,
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {

                                }
                            });
                }
                break;
            case R.id.iv_complete:
                if (mTimeCount < 5)
                    showToast(getString(R.string.msg_code_voice_less_five_s));

                else {

                    Intent intent = new Intent();
                    // The caller receives the file path under "voicePath" and the whole seconds
                    // under "time".
                    intent.putExtra("voicePath", mFilePath);
                    intent.putExtra("time", mTimeCount);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
