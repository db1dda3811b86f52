/*
 * Shows voice-matching results one profile card at a time, taking cards from the head of the list
 * returned by VoiceMatchingData.getMatchData(). initView wires the controls and shows the first
 * card. The dislike button, the like button and horizontal flings all feed initMatchData, which
 * may follow the card being left, then binds the next card, auto-plays its voice clip and removes
 * it from the list. currentBean, the card on screen, is shared by the play, follow and say-hello
 * paths. Background music from MusicManager and voice clips from MediaManager play side by side,
 * and both are stopped in onDestroy.
 */
package com.gartavo.qiudai.module.matching;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.VoiceMatchingBean;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class VoiceMatchingResultActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.clUserLayout)
    ConstraintLayout clUserLayout;
    @BindView(R.id.ivAvatarAnim)
    SVGAImageView ivAvatarAnim;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.btnVoiceReport)
    Button btnVoiceReport;
    @BindView(R.id.btnSayHello)
    Button btnSayHello;
    @BindView(R.id.ivDislike)
    ImageView ivDislike;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    /**
     * Queue of cards still to show. The head is removed as soon as it is displayed, so the list
     * never holds the card on screen.
     */
    private List<VoiceMatchingBean> matchData;
    /**
     * Card now on screen. It is null until the first card is shown, and it is kept after the list
     * runs empty, so the last card can still be liked or greeted.
     */
    private VoiceMatchingBean currentBean;

    private GestureDetector mGestureDetector;

    @Override
    public int layoutId() {
        return R.layout.activity_matching_voice_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBlackSystemUI(false);

        // Receives the flings that onTouchEvent passes in and hands them to MyGestureListener.
        mGestureDetector = new GestureDetector(this, new MyGestureListener());

        ivBack.setOnClickListener(v -> finish());

        //播放背景音乐
        playSound(R.raw.voice_matching_result);

        // Decode failures are swallowed, so the screen still works without the avatar animation.
        // The same animation is started and stopped later as voice clips play.
        try {
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromAssets("anim/avatar_voice.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivAvatarAnim.setImageDrawable(drawable);
                    ivAvatarAnim.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
        }

        matchData = VoiceMatchingData.getMatchData();
        // Set once from the initial size, so 3 cards shows "3". It is not updated as cards are
        // consumed.
        if (matchData != null && matchData.size() > 0) {
            tvCount.setText("" + matchData.size());
        }
        // Direction 0 skips both the follow step and the slide animation, so the first card just
        // appears.
        initMatchData(0);

        ivDislike.setOnClickListener(v -> {
            // Dislike does nothing on an empty list. A left fling on an empty list still shows the
            // no-more toast.
            if (matchData != null && matchData.size() > 0) {
                initMatchData(1);
            }
        });

        ivLike.setOnClickListener(v -> {
            // Only a null check is made here, so like still works after the list runs out: it
            // follows the last card and then shows the no-more toast.
            if (matchData != null) {
                initMatchData(2);
            }
        });

        ivPlay.setOnClickListener(v -> {
            if (currentBean == null) {
                return;
            }
            // Acts as a toggle. A playing clip is paused and released; otherwise the current
            // card's clip starts and the icon flips to pause.
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                MediaManager.release();
                ivPlay.setImageResource(R.mipmap.icon_voice_play_n);
                ivAvatarAnim.stopAnimation();
            } else {
                if (!TextUtils.isEmpty(currentBean.getVoiceUrl())) {
                    ivPlay.setImageResource(R.mipmap.icon_pause_n);
                    // The completion callback puts the play icon back once the clip ends.
                    MediaManager.playSound(StaticData.formatImageUrl(currentBean.getVoiceUrl()), mediaPlayer -> ivPlay.setImageResource(R.mipmap.icon_voice_play_n));
                    ivAvatarAnim.startAnimation();
                } else {
                    ivAvatarAnim.stopAnimation();
                }
            }
        });

        btnVoiceReport.setOnClickListener(v -> {
            Intent intent = new Intent(VoiceMatchingResultActivity.this, H5CommonActivity.class);
            intent.putExtra("url", StaticData.voiceReportUrl);
            intent.putExtra("title", getString(R.string.msg_code_voice_jianding));
            intent.putExtra("voiceReport", true);
            startActivity(intent);

            // The screen is closed after opening the report page, so going back does not land here
            // again.
            finish();
        });

        btnSayHello.setOnClickListener(v -> {
            sayHelloUser();
        });
    }

    /**
     * 打招呼
     */
    private void sayHelloUser() {
        // Greeting needs a card on screen with a non-empty uid; otherwise the tap is ignored.
        if (currentBean == null) {
            return;
        }
        if (TextUtils.isEmpty(currentBean.getUid())) {
            return;
        }
        RequestClient.sayHelloUser(currentBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse s = STResponse.init(response);
                if (s.isSuccess()) {
                    String otherAccount = currentBean.getUid();
                    // The uid gets the IM head prefix only when it lacks one, so the account
                    // passed on below is prefixed either way.
                    if (!otherAccount.startsWith(StaticData.getIMHead())) {
                        otherAccount = StaticData.getIMHead() + otherAccount;
                    }
                    StntsDataAPI.sharedInstance().onEvent(VoiceMatchingResultActivity.this, btnSayHello, "声音匹配",
                            "open", "打开私聊", "" + currentBean.getUid());

                    final Intent intent = new Intent(VoiceMatchingResultActivity.this, P2PMessageActivity.class);
                    // The account extra is the IM head plus the number that
                    // Tools.getDaiDaiNumberFromAccount takes from the prefixed account.
                    intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(otherAccount));
                    intent.putExtra("nickname", currentBean.getNickName());
                    intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                    startActivity(intent);

                    // On success the chat screen replaces this one.
                    finish();
                } else {
                    showToast(s.getMessage());
                }
            }
        });

    }

    /**
     * 处理数据
     *
     * @param direction 方向：1-左  2-右
     */
    private void initMatchData(int direction) {
        // Liking acts on the card being left: currentBean is followed, unless it is already
        // followed, before the next card is bound.
        if (direction == 2) {
            if (currentBean != null) {
                if (!HomeStaticData.isFocused(currentBean.getUid())) {
                    setFollow(currentBean.getUid());
                    // When the list is already empty, no new card will refresh the like icon, so
                    // it is marked selected here for the last card.
                    if (matchData.size() == 0) {
                        ivLike.setImageResource(R.mipmap.icon_matching_like_s);
                    }
                }
            }
        }

        // Example: with 3 cards, the call from initView shows card 1 and leaves 2 in the list.
        // After two swipes the list is empty, so the next swipe only shows the toast, and
        // currentBean stays on card 3.
        if (matchData == null || matchData.size() == 0) {
            showToast("没有更多了");
            return;
        }

        VoiceMatchingBean bean = matchData.get(0);

        // Direction 1 slides the card off to the left and 2 to the right; direction 0 has no
        // animation.
        if (matchData != null && matchData.size() > 0) {
            //滑动动画
            if (direction == 1) {
                slideDislike(clUserLayout);
            } else if (direction == 2) {
                slideLike(clUserLayout);
            }
        }

        // Any clip from the previous card is stopped before the new card's clip starts.
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            MediaManager.release();
        }

        // The new card's clip plays automatically. Without a URL, the play icon and avatar
        // animation are reset to idle.
        if (!TextUtils.isEmpty(bean.getVoiceUrl())) {
            ivPlay.setImageResource(R.mipmap.icon_pause_n);
            MediaManager.playSound(StaticData.formatImageUrl(bean.getVoiceUrl()), mediaPlayer -> ivPlay.setImageResource(R.mipmap.icon_voice_play_n));
            ivAvatarAnim.startAnimation();
        } else {
            ivPlay.setImageResource(R.mipmap.icon_voice_play_n);
            ivAvatarAnim.stopAnimation();
        }

        //显示列表第一个用户的信息
        if (TextUtils.isEmpty(bean.getAvatar())) {
            ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            ivAvatar.setImageUrl(bean.getAvatar(), R.mipmap.nim_avatar_default_circle);
        }
        if (TextUtils.isEmpty(bean.getNickName())) {
            tvNickname.setText("");
        } else {
            tvNickname.setText(bean.getNickName());
        }
        // isOnline 0 means offline and any other value means online; the city follows the status
        // word in the location line.
        if (bean.getIsOnline() == 0) {
            ivState.setImageResource(R.mipmap.icon_offline);
            tvLocation.setText(" 离线 " + bean.getCity());
        } else {
            ivState.setImageResource(R.mipmap.icon_online);
            tvLocation.setText(" 在线 " + bean.getCity());
        }
        // Sex 0 shows the male icon; any other value shows the female one.
        if (bean.getSex() == 0) {
            ivSex.setImageResource(R.mipmap.icon_home_filter_male);
        } else {
            ivSex.setImageResource(R.mipmap.icon_home_filter_female);
        }
        tvAge.setText(bean.getAge() + "");

        //记录当前用户并从列表中移除
        if (matchData != null && matchData.size() > 0) {
            // The like icon reflects whether the new card is already followed. The card is then
            // dropped from the queue, so the next call shows the one after it.
            currentBean = matchData.get(0);
            if (currentBean != null && HomeStaticData.isFocused(currentBean.getUid())) {
                //已关注
                ivLike.setImageResource(R.mipmap.icon_matching_like_s);
            } else {
                //未关注
                ivLike.setImageResource(R.mipmap.icon_matching_like_n);
            }

            matchData.remove(0);
        }
    }

    /**
     * 关注某人
     */
    private void setFollow(final String otherId) {
        // The analytics event is sent before the request, so it is logged whether or not the
        // follow succeeds.
        StntsDataAPI.sharedInstance().onEvent(VoiceMatchingResultActivity.this, null, "关注",
                "click", "用户", "" + otherId);

        //关注
        RequestClient.setFollower(otherId, new StringCallback() {
            // Network errors are ignored, with no toast.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the screen is closed, and nothing is touched in
                // that case.
                if (isDestroyed()) {
                    return;
                }
                // The id is recorded as followed before the success check, so
                // HomeStaticData.isFocused treats it as followed whatever the server answered.
                HomeStaticData.getMyFocusedIdData().add(otherId);
                STResponse s = STResponse.init(response);
                if (s.isSuccess()) {
                    //关注成功
                    showToast(getString(R.string.msg_code_chat_attention_success));
                } else {
                    showToast(s.getMessage());
                }
            }
        });
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity goes to the gesture detector, and its result is
        // returned as handled or not.
        return mGestureDetector.onTouchEvent(event);
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts when horizontal travel passes 50 pixels. Moving from x=300 to x=200
            // covers 100, so it is a left swipe and dislikes; the reverse is a right swipe and
            // likes. Smaller moves do nothing, but the fling is still reported as handled.
            if (e1.getX() - e2.getX() > 50f) {
                //向左滑动
                Log.i("ResultActivity", "To Left");
                initMatchData(1);
            }
            if (e2.getX() - e1.getX() > 50) {
                //向右滑动
                Log.i("ResultActivity", "To Right");
                initMatchData(2);
            }
            return true;
        }
    }

    private void slideDislike(View view) {
        //加载动画资源文件
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_dislike_left);
        //给组件播放动画效果
        view.startAnimation(animation);
    }

    private void slideLike(View view) {
        //加载动画资源文件
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_like_right);
        //给组件播放动画效果
        view.startAnimation(animation);
    }

    /**
     * Loads the raw resource into the shared MusicManager and starts it. It is used for the
     * background track on entry.
     */
    public void playSound(int id) {
        MusicManager.getInstance().init(this, id);
        MusicManager.getInstance().play();
    }

    @Override
    protected void onDestroy() {
        // Both players are stopped before the base teardown, so no audio outlives the screen.
        MusicManager.getInstance().stop();
        MediaManager.pause();
        MediaManager.release();
        super.onDestroy();
    }
}
