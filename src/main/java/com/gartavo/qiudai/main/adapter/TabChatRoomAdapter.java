/*
 * Shows chat rooms as RecyclerView cards. The constructor fills a room-type map, either from the
 * cached "live_dic" preference JSON or from six built-in types. Each bind looks up the room's
 * ctype in that map to get a label, then sets badges, margins, images, a game or board panel, and
 * up to five member avatars. Clicking a card stores that room in the shared roomDetail field and
 * enters it. logoutChatRoom later reads that field when it broadcasts the close action. setData
 * replaces the list on page 1 and appends on later pages.
 */
package com.gartavo.qiudai.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.avchart.model.UserBaseInfoBean;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.gartavo.qiudai.module.utils.AbScreenUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.stnts.analytics.android.sdk.StntsDataAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private  int mType ;

    /**
     * Keyed by RoomType id and filled only in init. A ctype with no entry gets null, which leaves
     * the type label empty.
     */
    private HashMap<Integer, RoomType> mRoomTypeMap = new HashMap<>();

    /**
     * onCreateViewHolder inflates the empty-page layout for this view type.
     */
    private   final int TYPE_EMPTY=-1;
    /**
     * Tab index given at construction; a value of 1 turns on the TOP badges for the first three
     * grid items.
     */
    private int mIndex;

    private Context mContext;
    private List<RoomDetail> mList;

    /**
     * Maps game id to game info and may be null. It is only read for rooms in rmode 7, and a null
     * map stops the game panel being shown for that mode.
     */
    private Map<Integer, RoomGameInfoBean> mGamesMap;
    RequestOptions options;

    /**
     * The room clicked most recently. Both holder click listeners write it, and the OK action in
     * logoutChatRoom reads it, so the dialog acts on the last clicked room.
     */
    RoomDetail roomDetail;


    /**
     * Keeps the caller's list instance rather than a copy, so setData and removeAllData change the
     * caller's list in place.
     */
    public TabChatRoomAdapter(Context context, List<RoomDetail> list, Map<Integer, RoomGameInfoBean> mGamesMap, int index) {
        this.mContext = context;
        this.mList = list;
        this.mGamesMap = mGamesMap;
        this.mIndex = index;
        init();
    }

    /**
     * Uses the cached "live_dic" response only when the stored string is non-empty. It is parsed
     * only if its code is 200 and it holds a non-empty RoomType list.
     */
    private void init() {
        String chatroomType = Preferences.getString("live_dic");
        if(!TextUtils.isEmpty(chatroomType)){
            STResponse response =  STResponse.init(chatroomType);
            int code = response.getCode();
            // A non-empty string whose code is not 200 does not reach the built-in fallback, so
            // the map stays empty and every type label is blank.
            if( code == 200){
                 LiveDicBean roomTypeBean =  response.getObject(LiveDicBean.class);
                if( roomTypeBean != null){
                    List<RoomType> list = roomTypeBean.getRoomType();
                    if(list!= null && list.size() > 0 ){
                        for(RoomType type:list){
                            mRoomTypeMap.put(type.getId(),type);
                        }
                    }
                }
            }

        }else {
            // Fallback types: ids 1 and 2 get 1 as the third constructor argument, and ids 100 to
            // 103 get 100.
            mRoomTypeMap.put(1, new RoomType(1, mContext.getString(R.string.msg_code_chat_roomtype_a), 1));
            mRoomTypeMap.put(2, new RoomType(2, mContext.getString(R.string.msg_code_chat_roomtype_b), 1));
            mRoomTypeMap.put(100, new RoomType(100, mContext.getString(R.string.msg_code_chat_roomtype_c), 100));
            mRoomTypeMap.put(101, new RoomType(101, mContext.getString(R.string.msg_code_chat_roomtype_d), 100));
            mRoomTypeMap.put(102,new RoomType(102, mContext.getString(R.string.msg_code_chat_roomtype_e), 100));
            mRoomTypeMap.put(103, new RoomType(103, mContext.getString(R.string.msg_code_chat_roomtype_f), 100));
        }
    }

    public void setLayoutType(int i){
        this.mType = i;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type -1 gives the empty page, 0 gives the grid card (MViewHolder), and any other
        // value gives the list row (NViewHolder).
        if(viewType == TYPE_EMPTY){
            View mEmptyView= LayoutInflater.from(parent.getContext()).inflate(R.layout.include_page_empty, parent, false);
            return new EmptyViewHolder(mEmptyView);
        }else   if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_v4_item, parent, false);
            return new MViewHolder(view);

        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_chatroom_list_item, parent, false);
            return new NViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final RoomDetail item = mList.get(position);
        // A null entry skips binding, so the recycled view keeps whatever it showed before.
        if (item == null) {
            return;
        }
        // getItemViewType returns 0 for every position, so this branch and its MViewHolder cast
        // match the holder that onCreateViewHolder built.
        if (getItemViewType(position) == 0) {
            bindGridholder((MViewHolder) holder, item, position);
        } else {
            bindListholder((NViewHolder) holder, item);
        }
    }


    private void bindGridholder(MViewHolder holder, RoomDetail data, int position) {


        String typeName = "";
        // A room without ext info, or with a ctype not in the map, gets an empty type name.
        RoomType mRoomType = data.getExtInfo() == null ? null : mRoomTypeMap.get(data.getExtInfo().getCtype());
        if(mRoomType != null){
            typeName = mRoomType.getText();
        }
        // Only on tab 1 do the first three positions get a rank badge. For example, position 2
        // shows "TOP3", and position 3 hides both badge views.
        if (mIndex == 1 && position < 3) {
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.tvTop.setVisibility(View.VISIBLE);
            holder.tvTop.setText("TOP"+(position+1));
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.tvTop.setVisibility(View.GONE);
        }
        // The first card limits its name to one line; every other card allows two.
        holder.mRoomName.setMaxLines(position == 0 ? 1 : 2);

        // A value of 0 from getIsNew shows a new tag. Which of the two tags appears depends on
        // whether the TOP badge is visible, so this step must run after the badge step.
        if (data.getIsNew() == 0) {
            if (holder.ivTop.getVisibility() == View.VISIBLE) {
                holder.newTaga.setVisibility(View.VISIBLE);
                holder.newTagb.setVisibility(View.GONE);
            } else {
                holder.newTaga.setVisibility(View.GONE);
                holder.newTagb.setVisibility(View.VISIBLE);
            }

        } else {
            holder.newTaga.setVisibility(View.GONE);
            holder.newTagb.setVisibility(View.GONE);
        }

        holder.ivLock.setVisibility(data.getLockStatus() == 1 ? View.VISIBLE : View.GONE);

        int index = 0;
        // With a background picture, it is loaded at 0.8 thumbnail size. Without one, the card
        // shows the default avatar and the master name is cleared.
        if (data != null && !TextUtils.isEmpty(data.getMobileBackgroundPic())) {
            Glide.with(DemoCache.getContext())
                    .load(StaticData.formatImageUrl(data.getMobileBackgroundPic()))
                    .thumbnail(0.8f)
                    .into(holder.masterIcon);
        } else {
            holder.masterIcon.setImageResource(R.mipmap.nim_avatar_default);
            holder.masterName.setText("");
        }

        // This is the holder's own params object. Each branch below changes its margins and sets
        // it back, so margins carry over between binds of a recycled holder.
        RelativeLayout.LayoutParams mCons = (RelativeLayout.LayoutParams) holder.clCon.getLayoutParams();

        // A year-activity reward level from 1 to 3 takes priority over the room marker. Level 1
        // and 2 get their own icons and level 3 gets the third. A locked room hides the mark, and
        // the margins are 3dp on all sides.
        if (data.getRoomYearActivityMarker() != null && data.getRoomYearActivityMarker().getRewardLevel() > 0  && data.getRoomYearActivityMarker().getRewardLevel() <= 3) {
            holder.yearActivityMark.setVisibility(data.getLockStatus() == 1 ? View.GONE : View.VISIBLE);
            int rewardLevel = data.getRoomYearActivityMarker().getRewardLevel();
            if (rewardLevel == 1) {
                holder.yearActivityMark.setImageResource(R.mipmap.icon_room_year_top_1);
            } else if (rewardLevel == 2) {
                holder.yearActivityMark.setImageResource(R.mipmap.icon_room_year_top_2);
            }else{
                holder.yearActivityMark.setImageResource(R.mipmap.icon_room_year_top_3);
            }
            mCons.topMargin = AbScreenUtils.dp2px(mContext, 3);
            mCons.bottomMargin = AbScreenUtils.dp2px(mContext, 3);
            mCons.leftMargin = AbScreenUtils.dp2px(mContext, 3);
            mCons.rightMargin = AbScreenUtils.dp2px(mContext, 3);
            holder.clCon.setLayoutParams(mCons);
        }else if(data.getRoomMarker() != null && !TextUtils.isEmpty(data.getRoomMarker().getAndroidPic())){
            holder.yearActivityMark.setVisibility(data.getLockStatus() == 1 ? View.GONE : View.VISIBLE);
            String url = data.getRoomMarker().getAndroidPic();
             url = StaticData.formatImageUrl(url);

            GlideApp.with(mContext)
                    .load(url)
                    .into(holder.yearActivityMark);

            if(data.getLockStatus() != 1) {
                mCons.topMargin = AbScreenUtils.dp2px(mContext, 17);
                mCons.bottomMargin = AbScreenUtils.dp2px(mContext, 3);
                mCons.leftMargin = AbScreenUtils.dp2px(mContext, 3);
                mCons.rightMargin = AbScreenUtils.dp2px(mContext, 3);
                holder.clCon.setLayoutParams(mCons);
            }
        }else{
            // With no mark at all the image is hidden and the margins go back to 3dp. The label is
            // set again just below for every branch.
            holder.roomType.setText(typeName);
            holder.yearActivityMark.setVisibility(View.GONE);
            mCons.topMargin = AbScreenUtils.dp2px(mContext, 3);
            mCons.bottomMargin = AbScreenUtils.dp2px(mContext, 3);
            mCons.leftMargin = AbScreenUtils.dp2px(mContext, 3);
            mCons.rightMargin = AbScreenUtils.dp2px(mContext, 3);
            holder.clCon.setLayoutParams(mCons);

        }
        holder.roomType.setText(typeName);

        // The voice animation GIF is loaded on every bind, whatever the room state.
        Glide.with(DemoCache.getContext())
                .asGif()
                .load(R.drawable.anim_voice_8)
                .thumbnail(0.8f)
                .into(holder.anim);

        holder.mRoomName.setText(data.getName());


        // Both branches show the page-view count. The second branch falls back to "0" only when
        // dynamic info is missing.
        if (data != null && data.getDynamicInfo() != null && data.getDynamicInfo().getHostessInfo() != null) {
            holder.roomHot.setText(data.getDynamicInfo().getPv());
        } else {
            holder.roomHot.setText(data.getDynamicInfo() == null? "0" : data.getDynamicInfo().getPv());
        }
        // Game mode (rmode 7) shows the game panel in place of the avatar row. An unknown game id
        // shows a generic play-game title, and the icon is always the default game icon.
        if (data.getExtInfo() != null && data.getExtInfo().getRmode() == 7 && mGamesMap != null) {
            holder.playGameLayout.setVisibility(View.VISIBLE);
            holder.headsLayout.setVisibility(View.GONE);
            RoomGameInfoBean gameInfoBean = mGamesMap.get(data.getExtInfo().getGameId());
            if (gameInfoBean == null) {
                holder.mGameIcon.setImageResource(R.mipmap.icon_game_def_new);
                holder.mGameName.setText(DemoCache.getContext().getString(R.string.msg_code_title_play_game));
            } else {
                holder.mGameIcon.setImageResource(R.mipmap.icon_game_def_new);
                holder.mGameName.setText(gameInfoBean.getGameName());
            }
        } else if (data.getExtInfo() != null && data.getExtInfo().getRmode() == ChatRoomMould.BOARD.getValue()) {
            holder.playGameLayout.setVisibility(View.VISIBLE);
            holder.headsLayout.setVisibility(View.GONE);

            holder.mGameIcon.setImageResource(R.mipmap.icon_game_def_new);
            holder.mGameName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_board_mode_text));
        } else {
            holder.playGameLayout.setVisibility(View.GONE);
            holder.headsLayout.setVisibility(View.VISIBLE);
        }

        // Fills the avatar slots in order from the hot users and ignores any beyond the fifth.
        // This branch does not make headsLayout visible itself; that depends on the mode branch
        // above.
        if (data.getHots() != null && data.getHots().size() > 0) {
            for (UserBaseInfoBean user : data.getHots()) {

                if (index == 0) {
                    setMemberAvatar(holder.member1, user.getAvatar());

                } else if (index == 1) {
                    setMemberAvatar(holder.member2, user.getAvatar());

                } else if (index == 2) {
                    setMemberAvatar(holder.member3, user.getAvatar());

                } else if (index == 3) {
                    setMemberAvatar(holder.member4, user.getAvatar());

                } else if (index == 4) {
                    setMemberAvatar(holder.member5, user.getAvatar());
                }

                index++;
            }
            // Clears the slots the hot list did not reach, so a recycled card shows no stale
            // avatars. For example, 3 hot users leave index at 3, and member4 and member5 are
            // cleared.
            RoundedImageView[] members = {holder.member1, holder.member2, holder.member3, holder.member4, holder.member5};
            for (int i = index; i < members.length; i++) {
                Glide.with(DemoCache.getContext()).clear(members[i]);
                members[i].setImageDrawable(null);
            }
            holder.vipCount.setText(data.getVipCount());

        } else {
            // With no hot users the whole avatar row is hidden, even if the mode branch just
            // showed it.
            holder.headsLayout.setVisibility(View.GONE);
        }
    }

    private void setMemberAvatar(RoundedImageView view, String avatar) {
        // Loads the formatted avatar URL with a thumbnail at one tenth of full size. The default
        // avatar is shown as a placeholder until the load finishes.
        RequestBuilder<Drawable> builder = Glide.with(DemoCache.getContext())
                .load(StaticData.formatImageUrl(avatar))
                .thumbnail(0.1f);//设置缩略图为原图的 0.1
        RequestOptions.skipMemoryCacheOf(true);
        builder.apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
                .into(view);
    }


    /**
     * Binds the list-row layout: type label, host name, room name, type tag image and page-view
     * count. It reads ext info without a null check.
     */
    private void bindListholder(NViewHolder holder, RoomDetail data) {

        String tagName = "";
        RoomType mRoomType = mRoomTypeMap.get(data.getExtInfo().getCtype());
        if(mRoomType != null){
            tagName = mRoomType.getText();
        }
        holder.img.setImageResource(R.mipmap.nim_avatar_default);

        //设置主持人
        if(data != null && data.getDynamicInfo() != null && data.getDynamicInfo().getHostessInfo() != null){
            // The host label always keeps its prefix and is left blank after it when there is no
            // hostess info.
            holder.masterName.setText("主持人："+data.getDynamicInfo().getHostessInfo().getNickname());
        }else{
            holder.masterName.setText("主持人：");
        }

        holder.name.setText(data != null ? data.getName() : "");
        holder.tagTv.setText(tagName);

        // Resource id 0 clears the tag image when the room type is unknown. Otherwise the drawable
        // comes from Tools, keyed by the type id.
        if(mRoomType ==null){
           holder.tag.setImageResource(0);
        }else{
            holder.tag.setImageResource(Tools.getChatRoomTypeTagRes(mRoomType.getId()));
        }




        //设置热度
        if(data != null && data.getDynamicInfo() != null && data.getDynamicInfo().getHostessInfo() != null){
            holder.hotTv.setText(data.getDynamicInfo().getPv());
        }else{
            // Shows "0" only when dynamic info is missing; otherwise it shows the page-view value.
            holder.hotTv.setText(data.getDynamicInfo() == null? "0" : data.getDynamicInfo().getPv());
        }

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives no items.
        return (mList == null || mList.size() == 0) ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 0, so only the grid card layout is created.
        return 0;
    }


    /**
     * Shows a confirm/cancel dialog whose message comes from the given string resource id. Cancel
     * does nothing. OK broadcasts "action_close_live" with the last clicked room, then logs an
     * analytics click event with that room's id. The context is cast to Activity for the event.
     */
    public void logoutChatRoom(Context context, int layoutResId) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(layoutResId), context.getString(R.string.confirm),
                context.getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {

                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        Intent intent = new Intent("action_close_live");
                        intent.putExtra("roomDetail",roomDetail);
                        context.sendBroadcast(intent);

                        StntsDataAPI.sharedInstance().onEvent((Activity) context, null, "语聊房间悬浮窗口", "click", "关闭语聊房间悬浮入口",roomDetail.getRoomid());

                    }
                }).show();
    }


    public void setData(List<RoomDetail> models, int index) {
        // A null or empty page is ignored, so even page 1 cannot clear the list through this
        // method; removeAllData does that.
        if (models == null || models.size() == 0) {
            return;
        }
        // Index 1 replaces the contents and any other index appends. For example, setData(page2,
        // 2) adds page2 after the existing rooms, and the whole list is then redrawn.
        if(index == 1) {
            mList.clear();
        }
        mList.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Clears and redraws only when there is something to remove.
     */
    public void removeAllData() {
        if(mList != null && mList.size() > 0) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the grid card views. Five RoundedImageView slots take the hot-user avatars, and
     * clCon's margins depend on which room mark is shown.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView masterIcon;
        TextView masterName;
        TextView roomHot;
        TextView mRoomName;
        ImageView mGameIcon;
        TextView mGameName;
        ConstraintLayout playGameLayout;
        ConstraintLayout headsLayout;
        ImageView ivTop;
        TextView tvTop;
        ImageView ivLock;
        TextView roomType;
        RoundedImageView member1;
        RoundedImageView member2;
        RoundedImageView member3;
        RoundedImageView member4;
        RoundedImageView member5;
        TextView vipCount;
        TextView newTaga;
        TextView newTagb;
        ImageView anim;
        ImageView yearActivityMark;
        ConstraintLayout clCon;


        public MViewHolder(View itemView) {
            super(itemView);
            masterIcon = itemView.findViewById(R.id.head);
            masterName = itemView.findViewById(R.id.masterName);
            roomHot = itemView.findViewById(R.id.pv);
            mRoomName = itemView.findViewById(R.id.roomName);
            mGameIcon = itemView.findViewById(R.id.gameIcon);
            mGameName = itemView.findViewById(R.id.gameNmae);
            playGameLayout = itemView.findViewById(R.id.playGameLayout);
            headsLayout = itemView.findViewById(R.id.heads);
            ivTop = itemView.findViewById(R.id.iv_top);
            tvTop = itemView.findViewById(R.id.tv_top);
            ivLock = itemView.findViewById(R.id.ivLock);
            roomType = itemView.findViewById(R.id.roomType);
            member1 = itemView.findViewById(R.id.head1);
            member2 = itemView.findViewById(R.id.head2);
            member3 = itemView.findViewById(R.id.head3);
            member4 = itemView.findViewById(R.id.head4);
            member5 = itemView.findViewById(R.id.head5);
            vipCount = itemView.findViewById(R.id.vipCount);
            newTaga = itemView.findViewById(R.id.newTaga);
            newTagb = itemView.findViewById(R.id.newTagb);
            anim = itemView.findViewById(R.id.anim);
            yearActivityMark = itemView.findViewById(R.id.yearActivityMark);
            clCon = itemView.findViewById(R.id.clCon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position can be out of range while the list is changing, for
                    // example -1, so the click is ignored unless it falls inside mList.
                    int position = getLayoutPosition();
                    if (position < 0 || position >= mList.size()) {
                        return;
                    }
                    // The clicked room is stored in the adapter-wide field before entering, and
                    // logoutChatRoom uses it later.
                    roomDetail = mList.get(position);
                    if(roomDetail  == null) {
                        return;
                    }


                    // Enters the room by id through the shared ChatRoomEnterUtils instance.
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(mContext, roomDetail.getRoomid());
                }
            });
        }
    }


    /**
     * Holds the list-row views. Its click handling matches MViewHolder: a bounds check, then it
     * stores roomDetail and enters by room id.
     */
    public class NViewHolder extends RecyclerView.ViewHolder {
        MImageView img;
        TextView name;
        ImageView tag;
        TextView tagTv;
        TextView masterName;
        TextView hotTv;


        public NViewHolder(View itemView) {
            super(itemView);
            img =  itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            tag =  itemView.findViewById(R.id.iv_room_type_tag);
            tagTv =  itemView.findViewById(R.id.tv_room_type);
            masterName = itemView.findViewById(R.id.master_name);
            hotTv = itemView.findViewById(R.id.tv_hot);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores clicks whose position is outside the current list, such as a click
                    // during a data change.
                    int position = getLayoutPosition();
                    if (position < 0 || position >= mList.size()) {
                        return;
                    }
                    roomDetail = mList.get(position);
                    if(roomDetail  == null) {
                        return;
                    }
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(mContext, roomDetail.getRoomid());
                }
            });
        }
    }


    /**
     * Holds the empty-page container and its hint text. No bind step writes to them.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        private View clEmpty;
        private TextView tvHint;

        public EmptyViewHolder(@NonNull View view) {
            super(view);
            clEmpty = view.findViewById(R.id.clEmpty);
            tvHint = view.findViewById(R.id.tvHint);

        }
    }
}
