/*
 * Shows a room's wealth or charm ranking in a RecyclerView grid: the first three adapter positions
 * are podium cells inflated from the top-item layout, and every later position is a row inflated
 * from the bottom-item layout. onBindViewHolder maps each position to an entry of the ranking
 * list, swapping the first two so that first place sits in the middle cell, and hands it to
 * buildHeadView or buildBodyView. Both builders use setValue for the score text and
 * setWealthAndGlamour for the level icons. They then look up the member in ChatRoomMemberCache by
 * room id and IM account to fill the medal strip. The type field picks which score and which hide
 * flag apply.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MedalViewUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.IHideOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.gartavo.qiudai.module.medal.MedalActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomRankWealthContainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IHideOnClickAdapterItem listener;;
    private Context mContext;
    private List<UserTopBean> mList;
    //财富 or 魅力
    private int type = 1;
    /**
     * Room id that, with StaticData.getIMHead() plus the entry's uid as the account, keys every
     * ChatRoomMemberCache lookup in this adapter.
     */
    private String mRoomId;

    /**
     * Positions 0 to 2 map to VIEW_TYPE_HEAD (podium) and all later positions to VIEW_TYPE_BODY;
     * see getItemViewType.
     */
    private final int VIEW_TYPE_HEAD = 0;
    private final int VIEW_TYPE_BODY = 1;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * after a notify call. A type of 1 selects wealth scores and any other value selects charm
     * scores.
     */
    public RoomRankWealthContainerAdapter(Context context,List<UserTopBean> mList,int type,String mRoomId) {
        this.mContext = context;
        this.mList = mList;
        this.type = type;
        this.mRoomId = mRoomId;
    }
    public void setOnItemClickListener(IHideOnClickAdapterItem listener){
    this.listener=listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Head holders carry the rank badge (iv01) and body holders carry the index number
        // (indexTv). onBindViewHolder casts the holder by view type, so these branches must stay
        // in step with getItemViewType.
        if (viewType==VIEW_TYPE_HEAD){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wealth_container_top_item, parent, false);
            return new ViewHolder(v);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wealth_container_bottom_item, parent, false);
        return new NViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        // The cast requires the RecyclerView to have a GridLayoutManager set before this adapter
        // is attached. Any other manager throws ClassCastException, and no manager at all gives a
        // NullPointerException.
        GridLayoutManager gridLayoutManager = (GridLayoutManager)rv.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Podium cells take one span and body rows take three. With a span count of three,
                // the top three share one row and each later entry fills a row of its own.
                if (getItemViewType(position) == VIEW_TYPE_HEAD)
                    return 1;
                else
                    return 3;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Worked mapping for a list of five: position 0 shows entry 1 (second place), position 1
        // shows entry 0 (first place), and positions 2 to 4 show entries 2 to 4. With a one-entry
        // list the item count is still three: position 1 gets entry 0, and positions 0 and 2 get
        // null.
        UserTopBean data = null;
        if(mList != null && mList.size()!=0){
            if (position == 0 && mList.size()>1){
                data = mList.get(1);
            }else if (position == 1 && mList.size()>0){
                data = mList.get(0);
            }else{
                if(mList != null && position>1 && position<mList.size()){
                    data = mList.get(position);
                }
            }
        }
        // Data may be null here. buildHeadView still sizes the cell before it returns, while
        // buildBodyView returns at once.
        if (getItemViewType(position)==VIEW_TYPE_HEAD){
            buildHeadView((ViewHolder) holder, data, position);
        }else{
            buildBodyView((NViewHolder) holder, data, position);
        }
    }

    /**
     * Fallback for when neither a cached member extension nor the entry's ext info is available.
     */
    private void setDefault(ImageView ivWealth, ImageView ivGlamour) {
        ivWealth.setVisibility(View.GONE);//财富图标
        ivGlamour.setVisibility(View.GONE);//魅力图标
    }

    /**
     * Replaces the list reference and redraws every cell; a null or empty list yields zero items.
     */
    public void setData(List<UserTopBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A non-empty list always yields at least three items so the podium row is complete. For
        // example, two entries give a count of 3 and ten entries give 10; positions past the end
        // of the list bind null.
        if(mList == null || mList.size()==0){
            return 0;
        }else{
            return  mList.size()>=3?mList.size():3;
        }
    }

    /**
     * 财富值 or 魅力值
     * @param data
     * @param tvValue
     */
    private void setValue(UserTopBean data,TextView tvValue) {
        // The score is the gift-out score for type 1 and the gift-in score otherwise. When ext
        // info is present, its matching hide flag, when equal to the string "1", replaces the
        // number with asterisks. Without ext info the score is always shown.
        if (data.getExtInfo()!=null){
            if (type==1) {
                boolean isHide = "1".equals(data.getExtInfo().getWealthHide());
                if (isHide){
                    tvValue.setText("*******");
                }else{
                    tvValue.setText(Tools.formatTenthousand(data.getGiftOutScore()));
                }
                //财富值
            }else{
                boolean isHide = "1".equals(data.getExtInfo().getCharmHide());
                if (isHide){
                    tvValue.setText("*******");
                }else{
                    tvValue.setText(Tools.formatTenthousand(data.getGiftInScore()));
                }
            }
        }else{
            tvValue.setText(Tools.formatTenthousand(type==1?data.getGiftOutScore():data.getGiftInScore()));
        }
    }

    //设置财富资源
    private void setWealthAndGlamour(UserTopBean data, ImageView ivWealth, ImageView ivGlamour) {
        // The cached room member's extension map is preferred over the entry's ext info. Levels
        // are read from its wealthLevel and glamourLevel keys as strings, and the second argument
        // of getResImg picks wealth (1) or glamour (2) artwork. A resource id of 0 hides the icon.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,StaticData.getIMHead()+data.getUid());
        if (chatRoomMember!=null && chatRoomMember.getExtension()!= null){
            Map<String, Object> extension = chatRoomMember.getExtension();
            // When ext info is present, its hide flags win over any level found in the extension
            // map.
            if (data.getExtInfo()!=null){//添加扩展的后台自带信息
                boolean hide = "1".equals(data.getExtInfo().getWealthHide());
                if (hide) {
                    ivWealth.setVisibility(View.GONE);
                } else {
                    if(extension.get("wealthLevel") != null){
                        int resImg = data.getResImg((String) extension.get("wealthLevel"), 1);
                        ivWealth.setVisibility(resImg==0?View.GONE:View.VISIBLE);
                        ivWealth.setImageResource(resImg);
                    } else {
                        ivWealth.setVisibility(View.GONE);
                    }
                }
                hide = "1".equals(data.getExtInfo().getCharmHide());
                if (hide) {
                    ivGlamour.setVisibility(View.GONE);
                } else {
                    int resImg = data.getResImg((String) extension.get("glamourLevel"), 2);
                    ivGlamour.setVisibility(resImg==0?View.GONE:View.VISIBLE);
                    ivGlamour.setImageResource(resImg);
                }
            }else{
                if(extension.get("wealthLevel") != null){
                    int resImg = data.getResImg((String) extension.get("wealthLevel"), 1);
                    ivWealth.setVisibility(resImg==0?View.GONE:View.VISIBLE);
                    ivWealth.setImageResource(resImg);
                } else {
                    ivWealth.setVisibility(View.GONE);
                }
                if(extension.get("glamourLevel") != null) {
                    int resImg = data.getResImg((String) extension.get("glamourLevel"), 2);
                    ivGlamour.setVisibility(resImg==0?View.GONE:View.VISIBLE);
                    ivGlamour.setImageResource(resImg);
                }else{
                    ivGlamour.setVisibility(View.GONE);
                }
            }
        } else {//设置数据的后台信息
            // No cached member with an extension: fall back to the level strings carried in the
            // entry's own ext info.
            if (data.getExtInfo()!=null){
                int resImg = data.getResImg(data.getExtInfo().getWeathInfo(), 1);
                int resImg1 = data.getResImg(data.getExtInfo().getGlamourInfo(), 2);
                ivWealth.setVisibility(resImg==0?View.GONE:View.VISIBLE);//财富图标
                ivGlamour.setVisibility(resImg1==0?View.GONE:View.VISIBLE);//魅力图标
                ivWealth.setImageResource(resImg);
                ivGlamour.setImageResource(resImg1);
            } else {
                setDefault(ivWealth, ivGlamour);
            }
        }
    }

    /**
     * Binds one full-width row for the fourth entry onward. A null entry returns early and leaves
     * the recycled views showing their previous contents.
     */
    private void buildBodyView(NViewHolder holder, UserTopBean data, int position) {
        if (data == null)return;
        // The rank shown is position plus one, so position 3 reads "4". Body positions are not
        // swapped, so this matches the list index plus one.
        holder.indexTv.setText((position+1)+"");
        if (TextUtils.isEmpty(data.getAvatar())){
            holder.head.setImageResource(R.mipmap.nim_avatar_default_circle);
        }else{
            holder.head.setImageUrl(data.getAvatar());
        }
        holder.tvNick.setText(data.getNickname());
        //设置性别
        holder.ivSex.setImageResource(data.getSex()==1? R.mipmap.icon_rank_room_sex_girl : R.mipmap.icon_rank_room_sex_boy);
        //设置财富等级
        setValue(data,holder.tvValue);
        //设置财富资源
        setWealthAndGlamour(data,holder.ivWealth,holder.ivGlamour);
        //设置勋章
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,StaticData.getIMHead()+data.getUid());
        // Medals are drawn only for members found in the room cache with an extension map;
        // otherwise the whole medal strip is hidden.
        if (chatRoomMember!=null && chatRoomMember.getExtension()!= null){
            MedalViewUtils.setMedal(chatRoomMember,holder.medalLayout,holder.medal01,holder.medal02,holder.medal03,holder.medalCount);
        } else {
           holder.medalLayout.setVisibility(View.GONE);
        }
        // Must run after setWealthAndGlamour, because it reads the icon visibility that call just
        // set. The icon container collapses only when both icons are hidden.
        if (holder.ivWealth.getVisibility()==View.GONE&& holder.ivGlamour.getVisibility()==View.GONE){
            holder.wealthLayout.setVisibility(View.GONE);
        }else{
            holder.wealthLayout.setVisibility(View.VISIBLE);
        }
        //勋章点击事件
        holder.medalLayout.setOnClickListener(new View.OnClickListener() {
            // Opens MedalActivity for this entry's uid with request code 1. The adapter's context
            // is cast to LiveActivity, so building the adapter with any other context makes this
            // click throw ClassCastException.
            @Override
            public void onClick(View v) {
                ((LiveActivity)mContext).startActivityForResult(new Intent(v.getContext(), MedalActivity.class).putExtra("otherUid",data.getUid()),1);
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Lays out one podium cell. Position 1 (first place) gets a 62dp avatar and no top margin on
     * the cell, so it sits higher; positions 0 and 2 get 49dp avatars and a 20dp cell margin. The
     * params objects are edited in place before the null check, so even an empty slot keeps its
     * podium size and badge.
     */
    private void buildHeadView(ViewHolder holder, UserTopBean data,int position) {
        ConstraintLayout.LayoutParams head = (ConstraintLayout.LayoutParams)holder.head.getLayoutParams();
        // This cast holds only while layout is the item's root view, because only direct children
        // of the RecyclerView carry GridLayoutManager.LayoutParams.
        GridLayoutManager.LayoutParams layout = (GridLayoutManager.LayoutParams)holder.layout.getLayoutParams();
        if (position==0){//第一个显示排行榜第二名
            holder.iv01.setImageResource(R.mipmap.icon_room_rank_top_2);
            head.topMargin = Tools.dip2px(mContext,21);
            head.width = Tools.dip2px(mContext,49);
            head.height = Tools.dip2px(mContext,49);
            layout.topMargin = Tools.dip2px(mContext,20);

        }else if(position == 1){//第二个显示排行榜第一名
            holder.iv01.setImageResource(R.mipmap.icon_room_rank_top_1);
            head.width = Tools.dip2px(mContext,62);
            head.height = Tools.dip2px(mContext,62);
            head.topMargin = Tools.dip2px(mContext,23);
            layout.topMargin = Tools.dip2px(mContext,0);
        }else{
            holder.iv01.setImageResource(R.mipmap.icon_room_rank_top_3);
            head.width = Tools.dip2px(mContext,49);
            head.topMargin = Tools.dip2px(mContext,21);
            head.height = Tools.dip2px(mContext,49);
            layout.topMargin = Tools.dip2px(mContext,20);
        }
        // An empty slot returns here and keeps whatever avatar, name and score a recycled holder
        // last showed.
        if (data==null){
            return;
        }
        if (TextUtils.isEmpty(data.getAvatar())){
            holder.head.setImageResource(R.mipmap.nim_avatar_default_circle);
        }else{
            holder.head.setImageUrl(data.getAvatar());
        }
        //设置性别
        holder.ivSex.setImageResource(data.getSex()==1? R.mipmap.icon_rank_room_sex_girl : R.mipmap.icon_rank_room_sex_boy);
        holder.tvNick.setText(data.getNickname());
        //设置财富等级标准
        setValue(data,holder.tvValue);
        //设置财富魅力标准
        setWealthAndGlamour(data,holder.ivWealth,holder.ivGlamour);
        // Reads the visibility set by setWealthAndGlamour just above, so the two calls must stay
        // in this order.
        if (holder.ivWealth.getVisibility()==View.GONE&& holder.ivGlamour.getVisibility()==View.GONE){
            holder.wealthLayout.setVisibility(View.GONE);
        }else{
            holder.wealthLayout.setVisibility(View.VISIBLE);
        }
        //设置勋章
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,StaticData.getIMHead()+data.getUid());
        if (chatRoomMember!=null && chatRoomMember.getExtension()!= null){
            MedalViewUtils.setMedal(chatRoomMember,holder.medalLayout,holder.medal01,holder.medal02,holder.medal03,holder.medalCount);
        } else {
           holder.medalLayout.setVisibility(View.GONE);
        }
        //勋章点击事件
        holder.medalLayout.setOnClickListener(new View.OnClickListener() {
            // Same medal navigation as in buildBodyView, with the same requirement that the
            // context be a LiveActivity.
            @Override
            public void onClick(View v) {
                ((LiveActivity)mContext).startActivityForResult(new Intent(v.getContext(), MedalActivity.class).putExtra("otherUid",data.getUid()),1);
            }
        });
        //item点击事件
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    //设置勋章
    private void setMedal(UserTopBean data, RelativeLayout medalLayout, RoundedImageView medal01, RoundedImageView medal02, RoundedImageView medal03, TextView medalTv) {
        // Reads the member's userMedal map from the cached extension, where dressList holds image
        // URLs and medalNum holds the count. One or two URLs show that many medal views, and three
        // or more show only the first three. A missing map, a missing or empty list, or a list
        // value that fails the cast hides the strip.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,StaticData.getIMHead()+data.getUid());
        if (chatRoomMember!=null && chatRoomMember.getExtension()!= null){

            Map<String, Object> extension = chatRoomMember.getExtension();
            if (extension!=null){
                HashMap<String, Object> medalMap = (HashMap)extension.get("userMedal");
                if (medalMap==null){
                    medalLayout.setVisibility(View.GONE);
                    return;
                }
                if (medalMap.get("dressList")!=null) {
                    ArrayList<String> medalList = null;
                    try{
                        medalList= (ArrayList<String>)medalMap.get("dressList");
                        if (medalList==null || medalList.size()==0) {
                            //隐藏整个勋章布局
                            medalLayout.setVisibility(View.GONE);
                            return;
                        }
                        medalLayout.setVisibility(View.VISIBLE);
                        if (medalList.size() == 1) {
                            medal01.setVisibility(View.VISIBLE);
                            medal02.setVisibility(View.GONE);
                            medal03.setVisibility(View.GONE);
                            medal01.setImageUrl(medalList.get(0));
                        } else if (medalList.size() == 2) {
                            medal01.setVisibility(View.VISIBLE);
                            medal02.setVisibility(View.VISIBLE);
                            medal03.setVisibility(View.GONE);
                            medal01.setImageUrl(medalList.get(0));
                            medal02.setImageUrl(medalList.get(1));
                        } else {
                            medal01.setVisibility(View.VISIBLE);
                            medal02.setVisibility(View.VISIBLE);
                            medal03.setVisibility(View.VISIBLE);
                            medal01.setImageUrl(medalList.get(0));
                            medal02.setImageUrl(medalList.get(1));
                            medal03.setImageUrl(medalList.get(2));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        medalLayout.setVisibility(View.GONE);
                    }
                    // The count is written only when a list was read. medalNum falls back to 0
                    // when the key is absent or its value is not an Integer; for example, a stored
                    // Long throws on the cast and leaves 0.
                    if (medalList!=null && medalList.size()>0){
                        int medalNum = 0;
                        if (medalMap.get("medalNum")!=null){
                            try{
                                medalNum = (int)medalMap.get("medalNum");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        medalTv.setText(String.valueOf(medalNum));
                    }
                }else{
                    medalLayout.setVisibility(View.GONE);
                }
            }else{
                medalLayout.setVisibility(View.GONE);
            }
        }else{
            medalLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Decided by position alone, without checking the list size; this is why getItemCount pads
        // the count to three.
        if (position<3){
            return VIEW_TYPE_HEAD;
        }else{
            return VIEW_TYPE_BODY;
        }
    }
    /**
     * Views of a podium cell; iv01 is the rank badge that buildHeadView picks per position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv01;
        RoundedImageView head;
        TextView tvNick;
        ImageView ivSex;
        ImageView ivWealth;
        TextView tvValue;
        ImageView ivGlamour;
        ConstraintLayout layout;
        LinearLayout wealthLayout;
        RelativeLayout medalLayout;
        RoundedImageView medal01;
        RoundedImageView medal02;
        RoundedImageView medal03;
        TextView medalCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv01 = (ImageView)itemView.findViewById(R.id.iv01);
            head = (RoundedImageView)itemView.findViewById(R.id.head);
            tvNick = (TextView)itemView.findViewById(R.id.tvNick);
            ivSex = (ImageView)itemView.findViewById(R.id.ivSex);
            ivWealth = (ImageView)itemView.findViewById(R.id.ivWealth);
            tvValue = (TextView)itemView.findViewById(R.id.tvValue);
            ivGlamour = (ImageView)itemView.findViewById(R.id.ivGlamour);
            layout = (ConstraintLayout)itemView.findViewById(R.id.layout);
            wealthLayout = (LinearLayout)itemView.findViewById(R.id.wealthLayout);
            medalLayout = (RelativeLayout)itemView.findViewById(R.id.medalLayout);
            medal01 = (RoundedImageView)itemView.findViewById(R.id.medal01);
            medal02 = (RoundedImageView)itemView.findViewById(R.id.medal02);
            medal03 = (RoundedImageView)itemView.findViewById(R.id.medal03);
            medalCount = (TextView)itemView.findViewById(R.id.medalCount);
        }
    }
    /**
     * Views of a ranking row: the same fields as ViewHolder, except that indexTv, the rank number,
     * takes the place of the badge.
     */
    class NViewHolder extends RecyclerView.ViewHolder {
        TextView indexTv;
        RoundedImageView head;
        TextView tvNick;
        ImageView ivSex;
        ImageView ivWealth;
        TextView tvValue;
        ImageView ivGlamour;
        ConstraintLayout layout;
        LinearLayout wealthLayout;
        RelativeLayout medalLayout;
        RoundedImageView medal01;
        RoundedImageView medal02;
        RoundedImageView medal03;
        TextView medalCount;

        public NViewHolder(@NonNull View itemView) {
            super(itemView);
            indexTv = (TextView)itemView.findViewById(R.id.indexTv);
            head = (RoundedImageView)itemView.findViewById(R.id.head);
            tvNick = (TextView)itemView.findViewById(R.id.tvNick);
            ivSex = (ImageView)itemView.findViewById(R.id.ivSex);
            ivWealth = (ImageView)itemView.findViewById(R.id.ivWealth);
            tvValue = (TextView)itemView.findViewById(R.id.tvValue);
            ivGlamour = (ImageView)itemView.findViewById(R.id.ivGlamour);
            layout = (ConstraintLayout)itemView.findViewById(R.id.layout);
            wealthLayout = (LinearLayout)itemView.findViewById(R.id.wealthLayout);
            medalLayout = (RelativeLayout)itemView.findViewById(R.id.medalLayout);
            medal01 = (RoundedImageView)itemView.findViewById(R.id.medal01);
            medal02 = (RoundedImageView)itemView.findViewById(R.id.medal02);
            medal03 = (RoundedImageView)itemView.findViewById(R.id.medal03);
            medalCount = (TextView)itemView.findViewById(R.id.medalCount);
        }
    }
}
