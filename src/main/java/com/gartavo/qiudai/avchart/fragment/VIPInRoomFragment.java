/*
 * Shows a paged list of a chat room's VIP members, with a card for the current user below it.
 * After the activity exists, findViews wires up the RecyclerView, the empty view and the refresh
 * layout, requests page 1, and fills the card from the cached chat room member's extension map.
 * Pull-to-refresh resets mPage to 1 and load-more increments it; each request's callback then
 * either passes the rows and page number to the adapter or shows an empty or network-error
 * message. setData must supply the room id before onActivityCreated, because the adapter, the card
 * and the requests all read it there.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.VipAdapter;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.helper.VipTitleHelper;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VIPInRoomFragment extends TFragment implements View.OnClickListener {

    @BindView(R.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.myAvatar)
    RoundedImageView myAvatar;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.wealthValue)
    TextView wealthValue;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Receives adapter row clicks as an account with both flags false.
     */
    private IOnClickFragmentItem listener;

    public void setOnClickFragmentItem(IOnClickFragmentItem listener){
        this.listener = listener;
    }


    private String roomId;

    private QMUIEmptyView mEmptyView;

    private OnFragmentInteractionListener mListener;
    private RecyclerView vipListView;
    private VipAdapter adapter;
    /**
     * Backing list given to VipAdapter when it is created; later pages reach the adapter through
     * adapter.setData.
     */
    private List<UserTopBean> mVips = new ArrayList<>();
    private RefreshLayout mRefreshLayout;

    private UserBean mUserBean;

    /**
     * Page counter starting at 1, shared by refresh, load-more and the request callbacks; mSize
     * asks for 10 rows per request.
     */
    private int mPage = 1;
    private int mSize = 10;

    public VIPInRoomFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_in_room, container, false);
        // Only the annotated fields are bound here; findViews looks up the rest through getView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so getView() is already non-null when findViews uses it.
        findViews();
    }

    public void setData(String roomId){
        this.roomId = roomId;

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void findViews() {
        // With no stored user, getVips returns without a request, and the empty view stays in its
        // loading state.
        mUserBean = Preferences.getUser();
        vipListView =  findView(R.id.list_vips);
        mEmptyView = (QMUIEmptyView) getView().findViewById(R.id.empty_vips);
        adapter = new VipAdapter(getActivity(), mVips, roomId);
        adapter.setOnItemClickListener(new IOnClickAdapterItem() {
            @Override
            public void onClickAdapterItem(String account) {
                if(listener != null){
                    listener.onClickFragmentItem(account, false, false);
                }
            }
        });
        vipListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        vipListView.addItemDecoration(new SpaceItemDecoration((int) ScreenUtil.dip2px(10)));
        vipListView.setAdapter(adapter);
        // The empty view shows its loading state until the first response replaces or hides it.
        mEmptyView.show(true);
        mRefreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        // The first load runs with mPage still at 1, before the refresh listener is registered.
        getVips();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; a network error rolls it back so the next
                // attempt asks for the same page again.
                mPage = mPage+1;
                getVips();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getVips();
            }
        });

        initBottomLayout();
    }

    private void initBottomLayout(){
        // The current user is looked up by room id and own account; without a cached member or
        // extension map the card is hidden.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
        if(chatRoomMember != null && chatRoomMember.getExtension() != null){
            Map<String, Object> extension = chatRoomMember.getExtension();
            int vip_id = 0;
            // vipId is stored as an Object, and the (int) cast only works on a boxed Integer; any
            // other type throws, and the catch treats the user as non-VIP with 0.
            if (extension.get("vipId") != null) {
                try {
                    vip_id = (int) extension.get("vipId");
                }catch (Exception e){
                    vip_id = 0;
                }
            }

            // A positive id shows the nick, the VIP title and an upgrade-styled button; 0 or less
            // shows the invitation texts and the plain button.
            if(vip_id > 0){
                nick.setText(chatRoomMember.getNick());
                wealthValue.setText(getString(R.string.msg_code_title_vip_a) + VipTitleHelper.getCurrentTitle(vip_id));
                btn.setBackgroundResource(R.mipmap.btn_upgrade_n);
                btn.setText(getString(R.string.msg_code_uparge_method));
                btn.setTextColor(Color.parseColor("#e7ba75"));
                btn.setVisibility(View.VISIBLE);
            }else {
                nick.setText(getString(R.string.msg_code_title_vip_b));
                wealthValue.setText(getString(R.string.msg_code_title_vip_c));
                btn.setBackgroundResource(R.mipmap.btn_n);
                btn.setText(DemoCache.getContext().getString(R.string.msg_code_title_vip_d));
                btn.setVisibility(View.VISIBLE);
            }
            bottomLayout.setVisibility(View.VISIBLE);

            myAvatar.setImageUrl(chatRoomMember.getAvatar());
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
        // The click listener is set in both branches, even when the card is hidden.
        btn.setOnClickListener(this);
    }

    /**
     * Both calls are made because the same method ends either gesture; each closes after a 1000 ms
     * delay.
     */
    private void finishRefesh(){
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }


    private void getVips() {
        if(mUserBean == null){
            return;
        }
        RequestClient.getVips(mUserBean.getUid(), mUserBean.getAccessToken(), roomId, mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a failed first page shows the network-error text; a failed later page
                // leaves the list already shown in place.
                if(mPage == 1 && mEmptyView != null){
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error),null);
                }
                if(mPage > 1){
                    mPage = mPage - 1;
                }

                finishRefesh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // The spinner is stopped before the result is checked, so it closes on a failed
                // response too.
                finishRefesh();
                if (res.isSuccess()) {
                    List<UserTopBean> vips = res.getList(UserTopBean.class);
                    int itemCount = adapter.getItemCount();
                    // An empty first page shows the empty message and returns without touching the
                    // adapter.
                    if(vips == null || (vips.size() == 0 && mPage == 1 && mEmptyView != null)){
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_chat_rank_vip_a),null);
                        return;
                    }

                    // A later page while the adapter still has no rows also shows the empty
                    // message; otherwise the rows, even an empty later page, go to the adapter
                    // together with the page number.
                    if(mPage > 1 && itemCount == 0){
                        if(mEmptyView != null){
                            mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_chat_rank_vip_a),null);
                        }

                    }else{
                        if(mEmptyView != null){
                            mEmptyView.hide();
                        }
                        adapter.setData(vips, mPage);
                    }
                }else{
                    int code = res.getCode();
                }
            }
        });

    }

    /**
     * 打开VIP等级说明页
     */
    @Override
    public void onClick(View v) {
        // Opens the VIP level page with url and title extras, using request code 1.
        if(v.getId() == R.id.btn){
            Intent intent = new Intent(getContext(), H5CommonActivity.class);
            intent.putExtra("url", StaticData.vipH5ExplandUrl);
            intent.putExtra("title", DemoCache.getContext().getString(R.string.msg_code_vip_level_title));
            startActivityForResult(intent, 1);
        }
    }
}
