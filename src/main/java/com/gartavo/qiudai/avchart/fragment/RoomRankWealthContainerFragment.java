/*
 * Shows a room's ranking, at most ten users, in a three-column grid. The list is fetched with
 * RequestClient.getTop using the type and index given by setData. For type 1 it adds a bottom bar
 * with the current user's wealth title and a button that opens WealthPrivilegeActivity. setData
 * must come before initView, because initView passes mType and mRoomId to the adapter and
 * initBottomLayout reads mType. The request runs from lazyLoad, not initView. Clicks on grid items
 * are forwarded to the IOnClickFragmentItem listener.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.RoomRankWealthContainerAdapter;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.uc.privilege.WealthPrivilegeActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RoomRankWealthContainerFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Sent as getTop's index. Value 1 picks the daily empty text, and any other value picks the
   * total one.
   */
  private int mIndex;
  /**
   * Sent as getTop's type. Type 2 removes the list padding and type 1 shows the bottom bar.
   */
  private int mType;
  @BindView(R.id.list) RecyclerView list;
  RoomRankWealthContainerAdapter mAdapter;
  private String mRoomId;
  @BindView(R.id.emptyView) QMUIEmptyView emptyView;
  @BindView(R.id.bottomLayout) ConstraintLayout bottomLayout;
  @BindView(R.id.myAvatar) RoundedImageView myAvatar;
  @BindView(R.id.nick) TextView nick;
  @BindView(R.id.wealthValue) TextView wealthValue;
  @BindView(R.id.btn) Button btn;
  UserBean mUserBean;
  private IOnClickFragmentItem listener;

  public void setOnClickFragmentItem(IOnClickFragmentItem listener) {
    this.listener = listener;
  }

  public void setData(int index, int type, String roomId) {
    mIndex = index;
    mType = type;
    mRoomId = roomId;
  }

  @Override public boolean useEventBus() {
    return false;
  }

  @Override public void initView() {
    if (mType==2){
      list.setPadding(0,0,0,0);
    }
    list.setLayoutManager(new GridLayoutManager(getContext(),3));
    // The adapter starts with an empty list; rows arrive through getTop.
    mAdapter = new RoomRankWealthContainerAdapter(getContext(),new ArrayList<>() ,mType,mRoomId);
    mAdapter.setOnItemClickListener(new IHideOnClickAdapterItem() {
      @Override
      public void onClickAdapterItem(String uid, boolean isVip, boolean anonymousEnable) {
        if (listener!=null){
          listener.onClickFragmentItem(uid,isVip,anonymousEnable);
        }
      }
    });
    list.setAdapter(mAdapter);
    // Read once; if it is null, getTop returns without a request.
    mUserBean = Preferences.getUser();
    initBottomLayout();
  }
  private void initBottomLayout(){
    if (mType==1){
      // Looks up the current account's member record in the cached members of this room; with no
      // cached record, the bar's views are left unfilled.
      ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, DemoCache.getAccount());
      if (mChatRoomMember != null&&mChatRoomMember.getExtension()!=null) {
        Map<String,Object> ext=mChatRoomMember.getExtension();
        int wealthLevel = 0;
        if (ext.get("wealthLevel")!=null) {
          try {
            // The extension value is cast to String, so a missing key or a non-String value leaves
            // the level at 0, the second case through the caught exception.
            wealthLevel = WealthTitleHelper.getLevelForWealthLevel((String) ext.get("wealthLevel"));
          }catch (Exception e){
            wealthLevel=0;
          }
        }
        // A positive level shows the member's nick and current title with the upgrade button;
        // level 0 shows the fixed prompt texts.
        if (wealthLevel>0){
          nick.setText(mChatRoomMember.getNick());
          wealthValue.setText(getString(R.string.msg_code_title_wealth_level)+WealthTitleHelper.getCurrentTitle(wealthLevel));
          btn.setBackgroundResource(R.mipmap.btn_upgrade_n);
          btn.setText(getString(R.string.msg_code_uparge_method));
          btn.setTextColor(Color.parseColor("#e7ba75"));
        }else {
          nick.setText(getString(R.string.msg_code_title_wealth_b));
          wealthValue.setText(getString(R.string.msg_code_title_wealth_c));
          btn.setBackgroundResource(R.mipmap.btn_n);
          btn.setText(getString(R.string.msg_code_title_wealth_d));
        }
        bottomLayout.setVisibility(View.VISIBLE);
        myAvatar.setImageUrl(mChatRoomMember.getAvatar());
      }else {
        bottomLayout.setVisibility(View.GONE);
      }
    }
    // The button listener is attached for every type.
    btn.setOnClickListener(this);
    // Visibility ends up set by mType alone: type 1 shows the bar in every case, including when no
    // cached member was found, and other types hide it.
    bottomLayout.setVisibility(mType==1?View.VISIBLE:View.GONE);
  }

  private void getTop() {
    if (mUserBean == null) {
      return;
    }
    RequestClient.getTop(mUserBean.getUid(), mUserBean.getAccessToken(), mRoomId, mType, mIndex,
        new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            // On a network error the message is shown and any rows already in the adapter stay.
            emptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
          }

          @Override
          public void onResponse(String response, int id) {
            STResponse mSTResponse = STResponse.init(response);
            if (mSTResponse.isSuccess()) {
              List<UserTopBean> mUserTopBeanList = mSTResponse.getList(UserTopBean.class);
              if (mUserTopBeanList == null || mUserTopBeanList.size() == 0) {
                // The empty text depends on mIndex: 1 gives the daily text, anything else the
                // total text.
                emptyView.show(mIndex==1?"暂无日榜数据":"暂无总榜数据", null);
                return;
              }
              // Caps the list at ten rows; for example, 25 rows from the server become the first
              // 10.
              if (mUserTopBeanList.size() > 10) {
                mUserTopBeanList = mUserTopBeanList.subList(0, 10);
              }
              mAdapter.setData(mUserTopBeanList);
              emptyView.hide();
            } else {
              // A refused request shows the server's message in the empty view.
              emptyView.show(mSTResponse.getMessage(), null);
            }
          }
        });
  }

  /**
   * The ranking request is started from here, not from initView.
   */
  @Override public void lazyLoad() {
    getTop();
  }

  @Override public boolean userButterKnife() {
    return true;
  }

  @Override public int layoutId() {
    return R.layout.fragment_room_rank_wealth_list;
  }

  @Override public void onClick(View v) {
    if (v.getId()==R.id.btn){
      // Opens the privilege screen with request code 1.
      startActivityForResult(new Intent(getContext(), WealthPrivilegeActivity.class),1);
    }
  }
}
