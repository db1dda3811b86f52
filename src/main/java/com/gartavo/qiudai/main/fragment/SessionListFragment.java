/*
 * Lists the IM's recent private chats from two sources. An observer, registered first, moves each
 * changed chat to the top. A one-time query adds the chats the observer has not yet reported. Both
 * paths go through refreshList, which toggles the empty view and redraws. The observer is removed
 * in onDestroyView, because it keeps a reference to this fragment's list and adapter.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 消息: the private chats of this account, the latest first, each with its last message; a tap
 * opens the chat. The list is the IM's recent contacts, kept up as the IM reports changes.
 */
public class SessionListFragment extends BaseFragment {

    private EmptyView mEmptyView;
    /**
     * Each private chat with its last message, the latest first.
     */
    private final List<RecentContact> mSessions = new ArrayList<>();
    private SessionAdapter mAdapter;

    /**
     * Example: the list holds B and A, and an event reports A then C. A is removed and put first
     * (A, B), then C is put first (C, A, B). Later contacts in one event end up above earlier
     * ones.
     */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            for (RecentContact contact : contacts) {
                Iterator<RecentContact> iterator = mSessions.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getContactId().equals(contact.getContactId())) {
                        iterator.remove();
                    }
                }
                mSessions.add(0, contact);
            }
            refreshList();
        }
    };

    public static SessionListFragment newInstance() {
        Bundle args = new Bundle();
        SessionListFragment fragment = new SessionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_session_list;
    }

    @Override
    public void initView() {
        mEmptyView = findView(R.id.emptyView);
        RecyclerView rvSession = findView(R.id.rvSession);
        rvSession.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SessionAdapter();
        rvSession.setAdapter(mAdapter);
        // Registered before the query, so a change that arrives while the query runs is not lost.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                // A null view means the page closed before the answer arrived.
                if (contacts == null || getView() == null) {
                    return;
                }
                // A chat reported since the page opened is newer than its kept entry.
                for (RecentContact contact : contacts) {
                    if (!contains(contact.getContactId())) {
                        // Queried chats go after the ones the observer has already placed at the
                        // top.
                        mSessions.add(contact);
                    }
                }
                refreshList();
            }
        });
        // Shows the empty view until either source delivers something.
        refreshList();
    }

    private boolean contains(String contactId) {
        for (RecentContact session : mSessions) {
            if (session.getContactId().equals(contactId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // Passing false removes the observer that initView registered with true.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    private void refreshList() {
        if (mSessions.isEmpty()) {
            mEmptyView.show(getString(R.string.msg_code_empty_data), null);
        } else {
            mEmptyView.hide();
        }
        mAdapter.notifyDataSetChanged();
    }

    private class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RecentContact contact = mSessions.get(position);
            // The name is looked up each time a row is bound, and the same name is passed when
            // opening the chat.
            String name = UserInfoHelper.getUserTitleName(contact.getContactId(), SessionTypeEnum.P2P);
            holder.tvName.setText(name);
            holder.tvContent.setText(contact.getContent());
            holder.itemView.setOnClickListener(v -> NimUIKit.startP2PSession(getActivity(), contact.getContactId(), name, 0));
        }

        @Override
        public int getItemCount() {
            return mSessions.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvContent;

            ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvContent = itemView.findViewById(R.id.tvContent);
            }
        }
    }
}
