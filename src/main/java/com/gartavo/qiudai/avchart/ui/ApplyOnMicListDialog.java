/*
 * Bottom dialog that lists the mic request queue through ApplyOnMicListAdapter and passes item
 * taps to an OnOperateListener as a QueueMicBean. setData must be called before the view is bound,
 * because bindView reads mDatas, mRoomid and mIsMaster once to build the adapter. After binding,
 * reload replaces the list and refreshes the empty view, the adapter and the title. The title
 * shows the total queue length to the master, and the current user's 1-based position to everyone
 * else.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.ApplyOnMicListAdapter;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 申请上麦队列或者主播查看队列
 */
public class ApplyOnMicListDialog extends BaseBottomDialog {
    ApplyOnMicListAdapter                   mAdapter;
    RecyclerView           mListView;
    List<Entry<String, String>>            mDatas;
    private OnOperateListener               mListener;
    private EmptyView                       mEmptyView;
    private TextView                        mTitle;
    /**
     * Chooses the title format and is passed to the adapter.
     */
    boolean mIsMaster = false;
    private String          mRoomid;


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_apply_on_mic_list;
    }



    public interface OnOperateListener {
         void operate(QueueMicBean queueMicBean);
    }


    @Override
    public void bindView(View v) {
        mTitle = v.findViewById(R.id.tv_title);
        mListView = v.findViewById(R.id.queue_list);
        mEmptyView = v.findViewById(R.id.empty_view);
        data2Ui();
    }

    private void data2Ui() {
        updateTitle();
        // A null or empty list shows the empty-queue message instead of the list.
        if (mDatas ==  null || mDatas.size() == 0){
            mEmptyView.show(getString(R.string.msg_code_empty_apply_mic_user), null);
        }else {
            mEmptyView.hide();
        }
        // The adapter is built from whatever mDatas held at bind time, which may be null.
        mAdapter = new ApplyOnMicListAdapter(getContext(),mDatas,mRoomid,mIsMaster);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ApplyOnMicListAdapter.OnAdapterClickListener() {
            @Override
            public void click(QueueMicBean bean) {
                if (mListener != null)
                mListener.operate(bean);
            }
        });

    }

    /**
     * 刷新title（i麦位顺序）
     */
    private void updateTitle(){
        // Example: with 3 entries the master sees "(3)"; a non-master who is second sees "(2)",
        // and one who is not in the queue sees "(0)". A null or empty list gives "(0)" in both
        // cases.
        if (mIsMaster){
            mTitle.setText(getString(R.string.msg_code_chat_mic_current_location)
                    +(mDatas == null?"(0)":(mDatas.size() == 0?"(0)":("(" + mDatas.size() + ")"))));
        }else {
            mTitle.setText(getString(R.string.msg_code_current_locaiton)+
                    (mDatas == null?"(0)":(mDatas.size() == 0?"(0)":("(" + getMicQueueIndex() + ")"))));
        }
    }
    /**
     * 更新麦位数据
     */
    public void reload(List<Entry<String, String>>  datas) {
        this.mDatas = datas;
        // Before bindView the adapter does not exist, so only mDatas is stored here and data2Ui
        // picks it up later.
        if (mAdapter != null){
            if (datas == null || datas.size() == 0){
                mEmptyView.show(getString(R.string.msg_code_empty_apply_mic_user), null);
            }else {
                mEmptyView.hide();
            }
            mAdapter.setData(datas);
        }
        updateTitle();
    }

    /**
     * 当前用户位于麦位队列位置
     */
    protected int getMicQueueIndex(){
        if (mDatas == null || mDatas.size() == 0){
            return 0;
        }
        // Linear scan comparing each entry key with the queue key built from the current account;
        // the first match gives its 1-based position, and no match gives 0.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).key.equals(LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount()))) {
                return  i+1;
            }
        }
        return 0;
    }

    /**
     * Only stores values; after the view is bound, only reload updates what is shown.
     */
    public void setData(List<Entry<String, String>> datas, String roomid,boolean isMaster){
        this.mDatas = datas;
        this.mRoomid = roomid;
        this.mIsMaster = isMaster;
    }

    public void setOperatOnClickListener(OnOperateListener listener) {
        this.mListener = listener;
    }

}
