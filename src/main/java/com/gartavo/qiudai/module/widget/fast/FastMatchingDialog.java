/*
 * The caller sets the type with setPosition before showing. onViewCreated picks the title and
 * starts one request, and each request's MatchCallback either acts on a non-empty result or closes
 * the dialog. The type is saved with the instance state, so a recreated dialog, which setPosition
 * never reaches, runs the same search. Every outcome ends in dismiss: a match was opened, nothing
 * was found, the request failed, or the user pressed cancel.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.bean.HomePlayBean;
import com.gartavo.qiudai.module.bean.VoiceMatchingBean;
import com.gartavo.qiudai.module.matching.VoiceMatchingData;
import com.gartavo.qiudai.module.matching.VoiceMatchingResultActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Random;

import okhttp3.Call;

/**
 * The quick match of the home page's three cards, by the card's type: 0 finds a game companion
 * and opens their profile, 1 finds a voice room and enters it, 2 finds users to heart-match and
 * opens the match results. It shows while the search runs and closes when it ends.
 */
public class FastMatchingDialog extends DialogFragment {

    /**
     * Expected to be 0, 1 or another value; every value other than 0 and 1 is handled as the user
     * search.
     */
    private int mType;

    public void setPosition(int type) {
        this.mType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved value wins; with no saved key, the value from setPosition is kept.
            mType = savedInstanceState.getInt("type", mType);
        }
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", mType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fast_matching, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // Uses the same three-way split as the search below, so the title and the search always
        // agree.
        if (mType == 0) {
            tvTitle.setText(R.string.msg_res_home_fast_a);
        } else if (mType == 1) {
            tvTitle.setText(R.string.msg_res_home_fast_c);
        } else {
            tvTitle.setText(R.string.msg_res_home_fast_e);
        }
        // Cancel only dismisses. The request keeps running, and MatchCallback's isAdded check then
        // drops its answer.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());

        if (mType == 0) {
            matchGod();
        } else if (mType == 1) {
            matchRoom();
        } else {
            matchUsers();
        }
    }

    private void matchGod() {
        RequestClient.getPlayList("1", "", "", "", "", new MatchCallback() {
            @Override
            void onMatch(STResponse response) {
                List<HomePlayBean> gods = response.getList(HomePlayBean.class);
                if (gods == null || gods.size() == 0) {
                    noMatch();
                    return;
                }
                // One companion is picked at random from the returned list, e.g. an index from 0
                // to 4 for five results.
                HomePlayBean god = gods.get(new Random().nextInt(gods.size()));
                startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", god.getUid())
                        .putExtra("isEightEnter", false));
                dismiss();
            }
        });
    }

    private void matchRoom() {
        UserBean user = Preferences.getUser();
        // Without a logged-in user there is nothing to send, so the dialog closes with no request
        // and no message.
        if (user == null) {
            dismiss();
            return;
        }
        RequestClient.getRoomList(user.getUid(), user.getAccessToken(), 1, 20, new MatchCallback() {
            @Override
            void onMatch(STResponse response) {
                List<RoomDetail> rooms = response.getList(RoomDetail.class);
                if (rooms == null || rooms.size() == 0) {
                    noMatch();
                    return;
                }
                RoomDetail room = rooms.get(new Random().nextInt(rooms.size()));
                // The dialog closes right after the enter call returns.
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), room.getRoomid());
                dismiss();
            }
        });
    }

    private void matchUsers() {
        // Type "1" leaves out the users already followed.
        RequestClient.getRecommendUser("1", "10", "1", new MatchCallback() {
            @Override
            void onMatch(STResponse response) {
                List<VoiceMatchingBean> users = response.getList(VoiceMatchingBean.class);
                if (users == null || users.size() == 0) {
                    noMatch();
                    return;
                }
                // The list is stored in VoiceMatchingData before the results screen starts; the
                // intent carries no extras, so this is how the users reach that screen.
                VoiceMatchingData.setMatchData(users);
                startActivity(new Intent(getContext(), VoiceMatchingResultActivity.class));
                dismiss();
            }
        });
    }

    /**
     * Used for an empty or missing list: a short toast, then the dialog closes.
     */
    private void noMatch() {
        Toast.makeText(DemoCache.getContext(), R.string.msg_code_empty_data, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Hands a successful answer to onMatch while the dialog is still shown; errors close it with
     * the server's or the network message.
     */
    private abstract class MatchCallback extends StringCallback {

        abstract void onMatch(STResponse response);

        @Override
        public void onError(Call call, Exception e, int id) {
            // Callbacks can arrive after the dialog has been dismissed; isAdded stops them from
            // toasting or dismissing a detached fragment.
            if (isAdded()) {
                Toast.makeText(DemoCache.getContext(), R.string.msg_code_network_error, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // Without this check, onMatch could call getContext or startActivity on a detached
            // fragment, which throws.
            if (!isAdded()) {
                return;
            }
            STResponse stResponse = STResponse.init(response);
            if (stResponse.isSuccess()) {
                onMatch(stResponse);
            } else {
                Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }
    }
}
