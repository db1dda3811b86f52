/*
 * Turns a list of UserTopBean entries into ranked rows and enriches each row with data from the
 * chat-room member cache. Each lookup uses the room id and the key StaticData.getIMHead() + uid.
 * The role badge, medals and the wealth and glamour icons come from the cached member's extension
 * map. When no member is cached, wealth and glamour fall back to the bean's extInfo. The nickname,
 * avatar, sex icon and VIP image always come from the bean. Tapping a row reports the uid to the
 * registered listener, and tapping the medal area opens MedalActivity for that user. setData
 * either replaces or appends to the list the adapter was built with.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MedalViewUtils;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.gartavo.qiudai.module.medal.MedalActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the same list object the caller passed in, with no copy, so setData's clear and addAll
     * also change the caller's list.
     */
    private List<UserTopBean> mList;
    /**
     * Public and also settable through setOnItemClickListener; it stays null until set, and row
     * taps are ignored while it is null.
     */
    public IOnClickAdapterItem listener;
    /**
     * Room id used as the first part of every ChatRoomMemberCache lookup in this adapter.
     */
    private String mRoomId;

    public VipAdapter(Context context, List<UserTopBean> list, String roomId) {
        this.mContext = context;
        this.mList = list;
        mRoomId = roomId;
    }

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @Override
    public VipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_vipandonline_container_bottom_item, parent, false);
        return new VipAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(VipAdapter.ViewHolder holder, int position) {
        //绑定数据实现数据转化成视图
        final UserTopBean data = mList.get(position);
        // A null entry is skipped without binding any view in the row.
        if (data == null) {
            return;
        }
        // The rank text is 1-based, so position 3 shows "4". It is still set for the top three,
        // where it is made INVISIBLE rather than GONE so the row keeps its spacing.
        holder.indexTv.setText(position + 1 + "");
        switch (position) {
            case 0:
                holder.indexTv.setVisibility(View.INVISIBLE);
                holder.ivNumber.setImageResource(R.mipmap.icon_rank_first);
                break;
            case 1:
                holder.indexTv.setVisibility(View.INVISIBLE);
                holder.ivNumber.setImageResource(R.mipmap.icon_rank_second);
                break;
            case 2:
                holder.indexTv.setVisibility(View.INVISIBLE);
                holder.ivNumber.setImageResource(R.mipmap.icon_rank_third);
                break;
            default:
                holder.indexTv.setVisibility(View.VISIBLE);
                // Resource 0 clears the image. Without this, a recycled holder that last showed a
                // top-three row would keep its rank image.
                holder.ivNumber.setImageResource(0);
                break;
        }

        // TextUtils.isEmpty treats both null and "" as missing, so both get the default circle
        // avatar.
        if (TextUtils.isEmpty(data.getAvatar())) {
            holder.head.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            holder.head.setImageUrl(data.getAvatar());
        }
        holder.tvNick.setText(data.getNickname());
        // Only a sex value of 1 picks the girl icon; every other value, including 0, gets the boy
        // icon.
        holder.ivSex.setImageResource(data.getSex() == 1 ? R.mipmap.icon_rank_room_sex_girl : R.mipmap.icon_rank_room_sex_boy);
        setManagerImg(data, holder.ivRole);
        setWealthAndGlamour(data, holder.ivWealth, holder.ivGlamour);
        // The same member lookup is repeated inside setManagerImg and setWealthAndGlamour. Here it
        // only decides whether MedalViewUtils renders the medals or the medal area is hidden.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + data.getUid());
        if (chatRoomMember != null && chatRoomMember.getExtension() != null) {
            MedalViewUtils.setMedal(chatRoomMember, holder.medalLayout, holder.medal01, holder.medal02, holder.medal03, holder.medalCount);
        } else {
            holder.medalLayout.setVisibility(View.GONE);
        }
        // This must run after setWealthAndGlamour because it reads the visibility that call just
        // set. The container collapses only when both icons are GONE.
        if (holder.ivWealth.getVisibility() == View.GONE && holder.ivGlamour.getVisibility() == View.GONE) {
            holder.wealthLayout.setVisibility(View.GONE);
        } else {
            holder.wealthLayout.setVisibility(View.VISIBLE);
        }
        // The VIP image resource is chosen by the bean from its own vipId.
        holder.level.setImageResource(data.getVipImgRes(data.getVipId()));
        // The click casts mContext to LiveActivity, so the adapter must be built with that
        // activity as its context. The result comes back to LiveActivity with request code 1, and
        // the other user's uid is passed in the "otherUid" extra.
        holder.medalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LiveActivity)mContext).startActivityForResult(new Intent(view.getContext(), MedalActivity.class)
                        .putExtra("otherUid", data.getUid()), 1);
            }
        });
        // A new listener is made on each bind and captures this row's final data, so a recycled
        // holder always reports the uid it currently shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickAdapterItem(data.getUid());
                }
            }
        });
    }

    /**
     * Picks the role badge from the integer "roleId" in the member extension, treating a missing
     * key as 0. Values 1 to 5 each map to an icon. Any other value, or no cached member or
     * extension, clears the image so a recycled row does not keep an old badge.
     */
    private void setManagerImg(UserTopBean data, ImageView imageView) {
        ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + data.getUid());
        if (mChatRoomMember != null && mChatRoomMember.getExtension() != null) {
            Map<String, Object> ext = mChatRoomMember.getExtension();
            int roleId = ext.get("roleId") != null ? (int) ext.get("roleId") : 0;
            if (roleId == 1) {//主播
                imageView.setImageResource(R.mipmap.icon_live_craator);
            } else if (roleId == 2) {//超管
                imageView.setImageResource(R.mipmap.icon_super_admin);
            } else if (roleId == 3) {//聚厂
                imageView.setImageResource(R.mipmap.icon_jc_admin);
            } else if (roleId == 4) {//客服
                imageView.setImageResource(R.mipmap.icon_admin_service);
            } else if (roleId == 5) {//代代匠
                imageView.setImageResource(R.mipmap.icon_admin_daidaijiang);
            } else {//普通用户
                imageView.setImageResource(0);
            }
        } else {
            imageView.setImageResource(0);
        }
    }

    private void setMedal(UserTopBean data, RelativeLayout medalLayout, RoundedImageView medal01, RoundedImageView medal02, RoundedImageView medal03, TextView medalCount) {
        ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + data.getUid());
        if (mChatRoomMember != null && mChatRoomMember.getExtension() != null) {
            Map<String, Object> ext = mChatRoomMember.getExtension();
            if (ext != null) {
                HashMap hashMap = (HashMap) ext.get("userMedal");
                if (hashMap == null) {
                    medalLayout.setVisibility(View.GONE);
                } else if (hashMap.get("dressList") != null) {
                    ArrayList dressList = null;
                    try {
                        dressList = (ArrayList) hashMap.get("dressList");
                        if (dressList != null && dressList.size() != 0) {
                            medalLayout.setVisibility(View.VISIBLE);
                            if (dressList.size() == 1) {
                                medal01.setVisibility(View.VISIBLE);
                                medal02.setVisibility(View.GONE);
                                medal03.setVisibility(View.GONE);
                                medal01.setImageUrl((String) dressList.get(0));
                            } else if (dressList.size() == 2) {
                                medal01.setVisibility(View.VISIBLE);
                                medal02.setVisibility(View.VISIBLE);
                                medal03.setVisibility(View.GONE);
                                medal01.setImageUrl((String) dressList.get(0));
                                medal02.setImageUrl((String) dressList.get(1));
                            } else {
                                medal01.setVisibility(View.VISIBLE);
                                medal02.setVisibility(View.VISIBLE);
                                medal03.setVisibility(View.VISIBLE);
                                medal01.setImageUrl((String) dressList.get(0));
                                medal02.setImageUrl((String) dressList.get(1));
                                medal03.setImageUrl((String) dressList.get(2));
                            }
                        } else {
                            medalLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        medalLayout.setVisibility(View.GONE);
                    }
                    if (dressList != null && dressList.size() > 0) {
                        int medalCount_num = 0;
                        if (hashMap.get("medalNum") != null) {
                            try {
                                medalCount_num = (int) hashMap.get("medalNum");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        medalCount.setText(String.valueOf(medalCount_num));
                    }
                } else {
                    medalLayout.setVisibility(View.GONE);
                }
            } else {
                medalLayout.setVisibility(View.GONE);
            }
        } else {
            medalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the two level icons in four cases. First, with a cached member and a bean extInfo, a
     * hide flag of "1" forces the icon GONE; otherwise the level comes from the extension. Second,
     * with a cached member and no extInfo, the extension alone decides. Third, with no cached
     * member, the level strings stored on extInfo are used. Fourth, with neither, both icons are
     * hidden. The second argument to getResImg is 1 for wealth and 2 for glamour throughout.
     */
    private void setWealthAndGlamour(UserTopBean data, ImageView ivWealth, ImageView ivGlamour) {
        ChatRoomMember mChatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + data.getUid());
        if (mChatRoomMember != null && mChatRoomMember.getExtension() != null) {
            Map<String, Object> ext = mChatRoomMember.getExtension();
            if (data.getExtInfo() != null) {//非空,使用数据上的状态
                // 1隐藏
                if ("1".equals(data.getExtInfo().getWealthHide())) {
                    ivWealth.setVisibility(View.GONE);
                } else {
                    if (ext.get("wealthLevel") != null) {
                        int imgRes = data.getResImg((String) ext.get("wealthLevel"), 1);
                        // getResImg returning 0 means there is no image for that level, so the
                        // icon is collapsed as well as cleared.
                        ivWealth.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
                        ivWealth.setImageResource(imgRes);
                    } else {
                        ivWealth.setVisibility(View.GONE);
                    }
                }
                // 1隐藏
                if ("1".equals(data.getExtInfo().getCharmHide())) {
                    ivGlamour.setVisibility(View.GONE);
                } else {
                    // Unlike the wealth branch above, this does not check whether "glamourLevel"
                    // is present, so getResImg may receive null and decides the result itself.
                    int imgRes = data.getResImg((String) ext.get("glamourLevel"), 2);
                    ivGlamour.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
                    ivGlamour.setImageResource(imgRes);
                }
            } else {//为空，使用IM上的数据
                if (ext.get("wealthLevel") != null) {
                    int imgRes = data.getResImg((String) ext.get("wealthLevel"), 1);
                    ivWealth.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
                    ivWealth.setImageResource(imgRes);
                } else {
                    ivWealth.setVisibility(View.GONE);
                }
                if (ext.get("glamourLevel") != null) {
                    int imgRes = data.getResImg((String) ext.get("glamourLevel"), 2);
                    ivGlamour.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
                    ivGlamour.setImageResource(imgRes);
                } else {
                    ivGlamour.setVisibility(View.GONE);
                }
            }
        } else {
            if (data.getExtInfo() != null) {//非空,使用数据上的状态
                // This branch has no extension map, so the levels come from the strings stored on
                // extInfo. Its hide flags are not consulted here.
                int ivWealthRes = data.getResImg(data.getExtInfo().getWeathInfo(), 1);
                int ivGlamourRes = data.getResImg(data.getExtInfo().getGlamourInfo(), 2);
                ivWealth.setVisibility(ivWealthRes == 0 ? View.GONE : View.VISIBLE);
                ivGlamour.setVisibility(ivGlamourRes == 0 ? View.GONE : View.VISIBLE);
                ivWealth.setImageResource(ivWealthRes);
                ivGlamour.setImageResource(ivGlamourRes);
            } else {
                setDefault(ivWealth, ivGlamour);
            }
        }
    }

    /**
     * Collapses both icons. The caller then also collapses wealthLayout, because both icons are
     * now GONE.
     */
    private void setDefault(ImageView ivWealth, ImageView ivGlamour) {
        ivWealth.setVisibility(View.GONE);
        ivGlamour.setVisibility(View.GONE);
    }

    /**
     * Null or empty input is ignored entirely, so even status 1 leaves the old rows in place.
     * Status 1 clears before adding, which replaces the list. Any other status appends, for
     * example 20 rows plus 10 new ones gives 30 rows.
     */
    public void setData(List<UserTopBean> data, int status) {
        if (data != null && data.size() != 0) {
            if (status == 1) {
                mList.clear();
            }
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    private void subList() {
        mList = mList.subList(0, 3);
    }


    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return mList == null ? 0 : mList.size();
    }

    //内部类ViewHolder 初始化View
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView indexTv;
        ImageView ivNumber;
        ImageView ivRole;
        RoundedImageView head;
        TextView tvNick;
        ImageView ivSex;
        LinearLayout wealthLayout;
        ImageView ivWealth;
        MImageView level;
        ImageView ivGlamour;
        ConstraintLayout layout;
        RelativeLayout medalLayout;
        RoundedImageView medal01;
        RoundedImageView medal02;
        RoundedImageView medal03;
        TextView medalCount;


        /**
         * Looks up every child view once per holder, so binding never calls findViewById. The ids
         * must exist in the row layout, or the fields stay null and binding fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            indexTv = itemView.findViewById(R.id.indexTv);
            ivNumber = itemView.findViewById(R.id.iv_number);
            ivRole = itemView.findViewById(R.id.ivRole);
            head = itemView.findViewById(R.id.head);
            tvNick = itemView.findViewById(R.id.tvNick);
            ivSex = itemView.findViewById(R.id.ivSex);
            ivWealth = itemView.findViewById(R.id.ivWealth);
            // The field named level is bound to the view with id img and shows the VIP image.
            level = itemView.findViewById(R.id.img);
            ivGlamour = itemView.findViewById(R.id.ivGlamour);
            layout = itemView.findViewById(R.id.layout);
            wealthLayout = itemView.findViewById(R.id.wealthLayout);
            medalLayout = itemView.findViewById(R.id.medalLayout);
            medal01 = itemView.findViewById(R.id.medal01);
            medal02 = itemView.findViewById(R.id.medal02);
            medal03 = itemView.findViewById(R.id.medal03);
            medalCount = itemView.findViewById(R.id.medalCount);
        }
    }

}
