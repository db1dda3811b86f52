/*
 * A chat page built in code from a risk tip, a message list and an input bar. While its view
 * exists it listens to the IM SDK for incoming messages and loads the session's stored history.
 * Incoming messages, history and the user's own successful sends all flow through appendMessage or
 * loadHistory into one list that MsgAdapter shows. The host must supply arguments before onCreate
 * and may call setRiskTips and setData at any time, and a send is refused when the other side's
 * do-not-disturb excludes this user. MsgAdapter gives each row a holder made by reflection from
 * the class that MsgViewHolderFactory picks.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list and text input of a chat with one account (argument "account", session type
 * "type"). It shows the messages the IM keeps of the session and those sent and received while it
 * is open, each in the row MsgViewHolderFactory picks; text is sent through the IM SDK's MsgService.
 */
public class MessageFragment extends TFragment {

    private String sessionId;
    private SessionTypeEnum sessionType;

    private TextView riskTipsView;
    private RecyclerView messageListView;
    private EditText messageEditText;
    private MsgAdapter adapter;
    /**
     * The list handed to MsgAdapter; every change here is followed by a notify call on the
     * adapter.
     */
    private final List<IMMessage> messages = new ArrayList<>();

    /**
     * Remembered so that a tip requested before the view exists is shown when the view is built.
     */
    private boolean showRiskTips;
    private int otherIfGod;
    /** Whether the other side has do-not-disturb on, and whether it follows this user. */
    private boolean otherDnd;
    private boolean otherFollowsMe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() must not be null here, so the host has to give the fragment its
        // arguments.
        sessionId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        if (sessionType == null) {
            sessionType = SessionTypeEnum.P2P;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        riskTipsView = new TextView(context);
        riskTipsView.setText(R.string.msg_res_chat_risk_tips);
        riskTipsView.setTextColor(0xffff7575);
        riskTipsView.setBackgroundColor(0xfffff4f4);
        riskTipsView.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
        riskTipsView.setVisibility(showRiskTips ? View.VISIBLE : View.GONE);
        root.addView(riskTipsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageListView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // stackFromEnd keeps a short list against the input bar and opens the list at the newest
        // message.
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(messageListView, messages);
        messageListView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the height that the tip and the input bar
        // leave.
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setBackgroundColor(0xffffffff);
        inputBar.setPadding(ScreenUtil.dip2px(8), ScreenUtil.dip2px(6), ScreenUtil.dip2px(8), ScreenUtil.dip2px(6));
        messageEditText = new EditText(context);
        // The box grows to four lines and then scrolls.
        messageEditText.setMaxLines(4);
        messageEditText.setHint(R.string.live_input_hint);
        inputBar.addView(messageEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText(R.string.msg_res_chat_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Registered before the history query so that messages arriving during it are not missed;
        // loadHistory later drops those copies from the history.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        loadHistory();
        return root;
    }

    /**
     * The kept messages come before those that arrived since the list opened.
     */
    private void loadHistory() {
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, sessionType).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> history, Throwable exception) {
                if (history == null || adapter == null) {
                    return;
                }
                // Drops from history the messages already listed, which arrived while the query
                // ran, then puts the rest in front. With C listed and a history of A, B, C, the
                // list becomes A, B, C. The match uses IMMessage's equals.
                history.removeAll(messages);
                messages.addAll(0, history);
                adapter.notifyDataSetChanged();
                messageListView.scrollToPosition(messages.size() - 1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so a destroyed view receives no more
        // messages and a new view does not add a second observer.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    /**
     * Shows the tip that the other account is flagged as a risk.
     */
    public void setRiskTips() {
        showRiskTips = true;
        if (riskTipsView != null) {
            riskTipsView.setVisibility(View.VISIBLE);
        }
    }

    public void setOtherIfGod(int ifGod) {
        this.otherIfGod = ifGod;
    }

    /**
     * The other side's do-not-disturb switch and whether it follows this user (1 = yes); with
     * do-not-disturb on, only someone it follows may write to it.
     */
    public void setData(int otherIfDnd, int otherToMe) {
        // Only 1 counts as yes. After setData(1, 0) sendText refuses with the do-not-disturb tip,
        // while setData(1, 1) or setData(0, x) lets it send; before any call both flags are false.
        this.otherDnd = otherIfDnd == 1;
        this.otherFollowsMe = otherToMe == 1;
    }

    /**
     * Hides the keyboard. Nothing of the fragment needs closing before the screen, so false.
     */
    public boolean onBackPressed() {
        // Before the view exists there is no box, and nothing is hidden.
        if (messageEditText != null) {
            InputMethodManager imm = (InputMethodManager) messageEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
            }
        }
        return false;
    }

    private void sendText() {
        final String text = messageEditText.getText().toString();
        // Whitespace-only text is not sent, but text with content goes out untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // Checked before a message is built, so a refused send leaves the typed text in the box.
        if (otherDnd && !otherFollowsMe) {
            showToast(getString(R.string.msg_res_chat_dnd_tips));
            return;
        }
        final IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // The message is listed only once the SDK reports success. If it also comes back through
        // incomingMessageObserver, appendMessage ignores the copy.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                appendMessage(message);
            }

            @Override
            public void onFailed(int code) {
                // getString needs the fragment to be attached, so a reply arriving after it has
                // left shows nothing.
                if (isAdded()) {
                    // The failure code is appended to the failure text.
                    showToast(getString(R.string.msg_code_operate_failed) + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // The box is cleared as soon as the send starts, not when its result arrives.
        messageEditText.setText("");
    }

    /**
     * Messages of this session, including the ones this user sent, which come back here too.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> incoming) {
            for (IMMessage message : incoming) {
                // For a chat with B, a message whose session id is B, or which B sent, is shown;
                // messages of other chats or other session types are skipped.
                if (message.getSessionType() == sessionType
                        && (TextUtils.equals(sessionId, message.getSessionId()) || TextUtils.equals(sessionId, message.getFromAccount()))) {
                    appendMessage(message);
                }
            }
        }
    };

    /**
     * Each message is shown once, however many times it arrives.
     */
    private void appendMessage(IMMessage message) {
        // contains relies on IMMessage's equals. A call made before the view exists finds no
        // adapter and is dropped.
        if (adapter == null || messages.contains(message)) {
            return;
        }
        messages.add(message);
        // Only the new last row is announced, and the list then scrolls to it.
        adapter.notifyItemInserted(messages.size() - 1);
        messageListView.scrollToPosition(messages.size() - 1);
    }

    /**
     * One view type for each holder class that MsgViewHolderFactory picks; the row's holder rides
     * on the row's view as its tag.
     */
    private static class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

        /**
         * A class's index in this list is its view type. The list only grows, so a class keeps its
         * type for the adapter's whole life.
         */
        private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();

        MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
            super(recyclerView, data);
        }

        @Override
        protected int getViewType(IMMessage message) {
            Class<? extends MsgViewHolderBase> holderClass = MsgViewHolderFactory.getViewHolderByType(message);
            // Say the first text message gives its holder class type 0 and the first image message
            // gives its class type 1; later messages of those classes then reuse 0 and 1.
            int viewType = holderClasses.indexOf(holderClass);
            if (viewType < 0) {
                holderClasses.add(holderClass);
                viewType = holderClasses.size() - 1;
            }
            return viewType;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MsgViewHolderBase holder;
            try {
                // viewType is always an index that getViewType has already added. getConstructor
                // finds only a public constructor taking BaseMultiItemFetchLoadAdapter, and a
                // holder class without one ends in the IllegalStateException below.
                holder = holderClasses.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + holderClasses.get(viewType), e);
            }
            View row = holder.createView(parent);
            // The holder is stored on the row so that convert can find it again when the row is
            // reused.
            row.setTag(holder);
            return new BaseViewHolder(row);
        }

        /**
         * Binds this message to the holder stored on the row.
         */
        @Override
        protected void convert(BaseViewHolder helper, IMMessage item, int position, boolean isScrolling) {
            ((MsgViewHolderBase) helper.getConvertView().getTag()).bind(item);
        }
    }
}
