/*
 * Bottom sheet for picking a PK duration from four fixed minute options and one custom option,
 * preselecting the last saved choice. setData must run before the sheet is bound, because initData
 * reads isTeamPK during bindView to decide which saved preference to restore. On confirm, the
 * minutes of the first selected option are saved under the team key or the room key. In team mode,
 * a team PK is also started on the server for roomId with the members in mMXMembers. Otherwise the
 * choice is only stored.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.OuterPKTimeSetAdapter;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.PKTimeSetBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class OuterPKSetTimeDialog extends BaseBottomDialog {
    private RecyclerView mTimeList;
    private Button btnCancel;
    private Button btnOk;
    /**
     * Filled by initData with five entries. The OK handler reads the isSelected flags on these
     * same objects, which are the ones handed to the adapter.
     */
    private List<PKTimeSetBean> mTimes = new ArrayList<>();
    private OuterPKTimeSetAdapter mAdapter;
    private ImageView back;
    private boolean isTeamPK;
    private String roomId;
    private List<ChannelConfig>  mMXMembers;

    @Override
    public void bindView(View view) {
        // initData must come first, because the adapter created below is given mTimes as it
        // stands.
        initData();
        mTimeList = (RecyclerView) view.findViewById(R.id.timeList);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        back = (ImageView) view.findViewById(R.id.back);
        btnOk = (Button) view.findViewById(R.id.btnOk);
        mTimeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mTimeList.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 15), Tools.dip2px(getContext(), 13)));
        mAdapter = new OuterPKTimeSetAdapter(getContext(), mTimes);
        mTimeList.setAdapter(mAdapter);
        btnCancel.setOnClickListener(v -> dismiss());
        // In team mode the button is labelled as starting the PK, because confirming there also
        // sends the start request.
        btnOk.setText(isTeamPK ? "开启PK" : getString(R.string.ok));
        back.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> {
            if (mTimes == null)
                return;
            int minute = 0;
            // Takes the minutes of the first selected entry. A result of 0 means nothing is
            // selected, or the custom entry was chosen without a count, and the user is asked to
            // pick again.
            for (PKTimeSetBean pkTimeSetBean : mTimes) {
                if (pkTimeSetBean.isSelected()) {
                    minute = pkTimeSetBean.getCount();
                    break;
                }
            }
            if (minute == 0) {
                showToast(getString(R.string.msg_code_please_choose_pk_time));
                return;
            }
            if (isTeamPK) {
                Preferences.saveInt("key_team_set_pk_time", minute);
                startTeamPk(minute);
            } else {
                Preferences.saveInt("key_room_set_pk_time", minute);
            }
            // Closes the sheet right after the start request is sent, so startTeamPk reports its
            // result only through toasts.
            dismiss();
        });
    }

    /**
     * Builds the member argument from mMXMembers through MicHelper and sends it with the inner-PK
     * mode value, roomId and the chosen minutes. A failure response shows the server's message.
     */
    private void startTeamPk(int minute) {
        String args = MicHelper.getInstance().buildTeamPkArg(mMXMembers);
        RequestClient.startTeamPk(ChatRoomMould.PK_INNER.getValue(), roomId, minute, args, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    dismiss();
                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_outer_pk_set_time;
    }

    /**
     * Restores the saved minutes for the current mode. A value of 5, 10, 20 or 30 selects the
     * matching entry. Any other nonzero value selects the custom entry and becomes its count, and
     * 0 (nothing saved) falls back to 5 minutes. For example, a saved team time of 15 selects the
     * custom entry with count 15, and the OK handler then returns 15.
     */
    private void initData() {
        PKTimeSetBean pkTimeSetBean = new PKTimeSetBean(1, "5分钟", false, 5);
        PKTimeSetBean pkTimeSetBean2 = new PKTimeSetBean(2, "10分钟", false, 10);
        PKTimeSetBean pkTimeSetBean3 = new PKTimeSetBean(3, "20分钟", false, 20);
        PKTimeSetBean pkTimeSetBean4 = new PKTimeSetBean(4, "30分钟", false, 30);
        PKTimeSetBean pkTimeSetBean5 = new PKTimeSetBean(5, "自定义", false, 0);
        int team_time = Preferences.getInt("key_team_set_pk_time", 0);
        int room_time = Preferences.getInt("key_room_set_pk_time", 0);
        if (isTeamPK) {
            if (team_time == 5) {
                pkTimeSetBean.setSelected(true);
            } else if (team_time == 10) {
                pkTimeSetBean2.setSelected(true);
            } else if (team_time == 20) {
                pkTimeSetBean3.setSelected(true);
            } else if (team_time == 30) {
                pkTimeSetBean4.setSelected(true);
            } else if (team_time != 0) {
                pkTimeSetBean5.setSelected(true);
                pkTimeSetBean5.setCount(team_time);
            } else {
                pkTimeSetBean.setSelected(true);
            }
        } else {
            if (room_time == 5) {
                pkTimeSetBean.setSelected(true);
            } else if (room_time == 10) {
                pkTimeSetBean2.setSelected(true);
            } else if (room_time == 20) {
                pkTimeSetBean3.setSelected(true);
            } else if (room_time == 30) {
                pkTimeSetBean4.setSelected(true);
            } else if (room_time != 0) {
                pkTimeSetBean5.setSelected(true);
                pkTimeSetBean5.setCount(room_time);
            } else {
                pkTimeSetBean.setSelected(true);
            }
        }
        // The order of these adds is the display order in the four-column grid, which puts the
        // custom entry alone on a second row.
        mTimes.add(pkTimeSetBean);
        mTimes.add(pkTimeSetBean2);
        mTimes.add(pkTimeSetBean3);
        mTimes.add(pkTimeSetBean4);
        mTimes.add(pkTimeSetBean5);
    }

    private void showToast(String message) {
        Toast.makeText(DemoCache.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before the sheet is shown, since isTeamPK only affects the preselection if it
     * is set before bindView runs initData.
     */
    public void setData(boolean isTeamPK, String roomId, List<ChannelConfig> mMXMembers) {
        this.isTeamPK = isTeamPK;
        this.roomId = roomId;
        this.mMXMembers = mMXMembers;
    }
}
