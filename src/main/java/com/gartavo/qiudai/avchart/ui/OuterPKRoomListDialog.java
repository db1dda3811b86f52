/*
 * Bottom sheet that fetches from the server the rooms available for a cross-room PK with the
 * current room and lists them. It also opens the PK record dialog and the PK time dialog. The
 * caller must pass the room id through setData before the sheet is shown, because bindView hands
 * mRoomId to the adapter and starts the request at once. With no id the list stays empty.
 */
package com.gartavo.qiudai.avchart.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.OuterPKRoomAdapter;
import com.gartavo.qiudai.avchart.model.OuterPkRoomBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

// 跨房PK 房间列表
public class OuterPKRoomListDialog extends BaseBottomDialog {
    /**
     * The adapter starts with an empty list, and data2Ui fills it later, when the server response
     * arrives.
     */
    @Override
    public void bindView(View view) {
        mRoomList = (RecyclerView) view.findViewById(R.id.roomList);
        set = (ImageView) view.findViewById(R.id.set);
        zhanji = (ImageView) view.findViewById(R.id.zhanji);
        back = (ImageView) view.findViewById(R.id.back);
        mRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<OuterPkRoomBean> roomList = new ArrayList<>();
        mAdapter = new OuterPKRoomAdapter(getContext(), roomList, mRoomId);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter reports through requested() after an item has been acted on, and the sheet
        // then closes.
        mAdapter.setOnItemClickListener(new OuterPKRoomAdapter.OnItemClickListener() {
            @Override
            public void requested() {
                dismiss();
            }
        });
        // Opens the PK record dialog as a child of this sheet. Does nothing when no room id is
        // set.
        zhanji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mRoomId))
                    return;
                RoomPkResultDialog roomPkResultDialog = new RoomPkResultDialog();
                roomPkResultDialog.setRoomId(mRoomId);
                roomPkResultDialog.show(getChildFragmentManager());
            }
        });
        mRoomList.setAdapter(mAdapter);
        data2Ui();
        // Opens the time picker without calling its setData, so it runs with isTeamPK false: it
        // only stores the room PK time and never starts a team PK.
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OuterPKSetTimeDialog outerPKSetTimeDialog = new OuterPKSetTimeDialog();
                outerPKSetTimeDialog.show(getChildFragmentManager());
            }
        });
    }

    private RecyclerView mRoomList;
    private OuterPKRoomAdapter mAdapter;
    private ImageView set;
    private ImageView zhanji;
    private ImageView back;
    String mRoomId;

    private void data2Ui() {
        getRoomList();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_outer_pk_roomlist;
    }

    /**
     * On success, replaces the adapter's data with the parsed list. On failure it shows the server
     * message, and on a network error it shows a generic toast.
     */
    private void getRoomList() {
        if (TextUtils.isEmpty(mRoomId))
            return;
        RequestClient.getPKRoomList(mRoomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    List<OuterPkRoomBean> list = r.getList(OuterPkRoomBean.class);
                    mAdapter.setData(list);
                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }

    /**
     * Must be called before the sheet is shown. Setting it later neither refetches the list nor
     * updates the adapter's room id.
     */
    public void setData(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    /**
     * Takes its context from DemoCache rather than from the fragment.
     */
    private void showToast(String message) {
        Toast.makeText(DemoCache.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
