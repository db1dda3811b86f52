/*
 * Binds chat room members into rows showing avatar, nickname, sex, role badge, wealth and charm
 * badges, a wealth-tier image and medals, mostly read from each member's extension map.
 * onBindViewHolder fills the basic fields, then setManagerImg and setWealthAndGlamour set the
 * badges. Only after that does it decide from the badges' visibility whether to show the wealth
 * container. Tapping the row passes the member's account to the IOnClickAdapterItem listener, and
 * tapping the medal area opens MedalActivity through the hosting LiveActivity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MedalViewUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.gartavo.qiudai.module.medal.MedalActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Map;

public class OnLinePeopleAdapter extends RecyclerView.Adapter<OnLinePeopleAdapter.ViewHolder> {

    private List<ChatRoomMember> mList;

    public IOnClickAdapterItem listener;

    /**
     * Must be a LiveActivity, since the medal click casts it to start MedalActivity for a result.
     */
    private Context mContext;

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }


    /**
     * The list is kept by reference; setData swaps it and refreshes all rows.
     */
    public OnLinePeopleAdapter(Context mContext, List<ChatRoomMember> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_vipandonline_container_bottom_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final ViewHolder holder = viewHolder;
        final ChatRoomMember data = mList.get(i);

        // A null member returns early, leaving the row's views as set by any earlier binding.
        if (data == null) {
            return;
        }

        holder.indexTv.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.getAvatar())) {
            holder.head.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            holder.head.setImageUrl(data.getAvatar());
        }
        holder.tvNick.setText(data.getNick());

        // A sex value of 1 selects the girl icon and any other number the boy icon; a missing
        // value sets resource 0, which clears the image. With no extension, the sex icon is left
        // untouched.
        if (data.getExtension() != null) {
            Map<String, Object> map = data.getExtension();
            holder.ivSex.setImageResource(map.get("sex") == null ? 0 : (Integer) map.get("sex") == 1 ? R.mipmap.icon_rank_room_sex_girl : R.mipmap.icon_rank_room_sex_boy);
        }
        setManagerImg(data, holder.ivRole);
        setWealthAndGlamour(data, holder.ivWealth, holder.ivGlamour, holder.level);
        MedalViewUtils.setMedal(data, holder.medalLayout, holder.medal01, holder.medal02, holder.medal03, holder.medalCount);
        // This check must follow setWealthAndGlamour because it reads the visibility that method
        // just set; the container hides only when both badges are gone.
        if (holder.ivWealth.getVisibility() == View.GONE && holder.ivGlamour.getVisibility() == View.GONE) {
            holder.wealthLayout.setVisibility(View.GONE);
        }else{
            holder.wealthLayout.setVisibility(View.VISIBLE);
        }
        // Opens the medal page for this member, converting the account with
        // Tools.getDDIDForAccount and using request code 1 on the hosting LiveActivity.
        holder.medalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LiveActivity)mContext).startActivityForResult(new Intent(v.getContext(), MedalActivity.class).putExtra("otherUid", Tools.getDDIDForAccount(data.getAccount())), 1);
            }
        });
        // The listener is read at tap time, so one set after binding still receives the account.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickAdapterItem(data.getAccount());
                }
            }
        });
    }

    /**
     * Maps roleId 1 to 5 to a role badge; a missing member, extension or roleId, or any other
     * value, clears the badge with resource 0.
     */
    private void setManagerImg(ChatRoomMember member, ImageView ivRole) {
        if (member != null) {
            if (member.getExtension() != null) {
                Map<String, Object> extension = member.getExtension();
                // The stored roleId must be an Integer for the unboxing cast to succeed.
                int roleId = extension == null ? 0 : extension.get("roleId") != null ? (int) (extension.get("roleId")) : 0;
                if (roleId == 1){
                    ivRole.setImageResource(R.mipmap.icon_live_craator);
                }else if (roleId == 2) {
                    ivRole.setImageResource(R.mipmap.icon_super_admin);
                } else if (roleId == 3) {
                    ivRole.setImageResource(R.mipmap.icon_jc_admin);
                }else if (roleId == 4) {
                    ivRole.setImageResource(R.mipmap.icon_admin_service);
                }else if (roleId == 5) {
                    ivRole.setImageResource(R.mipmap.icon_admin_daidaijiang);
                } else {
                    ivRole.setImageResource(0);
                }
            } else {
                ivRole.setImageResource(0);
            }
        } else {
            ivRole.setImageResource(0);
        }
    }

    /**
     * A member without an extension falls back to setDefault.
     */
    private void setWealthAndGlamour(ChatRoomMember member, ImageView ivWealth, ImageView ivGlamour, MImageView level) {
        if (member.getExtension() != null) {
            Map<String, Object> extension = member.getExtension();
            // A WealthHide value whose string form is "1" hides the wealth badge and leaves the
            // tier image as it was.
            if (((extension.get("WealthHide") != null && "1".equals(String.valueOf(extension.get("WealthHide")))))) {
                ivWealth.setVisibility(View.GONE);
            } else {
                if (extension.get("wealthLevel") != null) {
                    // The wealth level must be a String; getResImg with type 1 gives the badge
                    // resource, and 0 hides the badge and clears the tier image.
                    int resImg = Tools.getResImg((String) extension.get("wealthLevel"), 1);
                    ivWealth.setVisibility(resImg == 0 ? View.GONE : View.VISIBLE);
                    ivWealth.setImageResource(resImg);
                    if (resImg > 0) {
                        // Only tiers 9, 10 and 11 have a tier image; for example, a level mapping
                        // to tier 10 shows the dihuang image, while tier 8 clears it.
                        int levelForWealthLevel = WealthTitleHelper.getLevelForWealthLevel((String) extension.get("wealthLevel"));
                        if (levelForWealthLevel == 9) {
                            level.setImageResource(R.mipmap.icon_room_rank_guowang_car);
                        }else if (levelForWealthLevel == 10) {
                            level.setImageResource(R.mipmap.icon_room_rank_dihuang_car);
                        }else if (levelForWealthLevel == 11) {
                            level.setImageResource(R.mipmap.icon_room_rank_huanshen_car);
                        } else  {
                            level.setImageResource(0);
                        }
                    }else{
                        level.setImageResource(0);
                    }
                } else {
                    level.setImageResource(0);
                    ivWealth.setVisibility(View.GONE);
                }
            }
            // Charm follows the same pattern with charmHide and type 2, but has no tier image.
            if (extension.get("charmHide") != null && "1".equals(String.valueOf(extension.get("charmHide")))) {
                ivGlamour.setVisibility(View.GONE);
            } else {
                int resImg = Tools.getResImg((String) extension.get("glamourLevel"), 2);
                ivGlamour.setVisibility(resImg == 0 ? View.GONE : View.VISIBLE);
                ivGlamour.setImageResource(resImg);
            }
        } else {
            setDefault(ivWealth, ivGlamour, level);
        }
    }

    private void setDefault(ImageView ivWealth, ImageView ivGlamour, MImageView level) {
        ivWealth.setVisibility(View.GONE);
        ivGlamour.setVisibility(View.GONE);
        level.setImageResource(0);
    }

    public void setData(List<ChatRoomMember> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView indexTv;
        ImageView ivRole, ivSex, ivWealth, ivGlamour;
        RoundedImageView head,medal01,medal02,medal03;
        RelativeLayout medalLayout;
        TextView tvNick,medalCount;
        MImageView level;
        ConstraintLayout layout;
        LinearLayout wealthLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            indexTv = itemView.findViewById(R.id.indexTv);
            ivRole = itemView.findViewById(R.id.ivRole);
            head = itemView.findViewById(R.id.head);
            tvNick = itemView.findViewById(R.id.tvNick);
            ivSex = itemView.findViewById(R.id.ivSex);
            ivWealth = itemView.findViewById(R.id.ivWealth);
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
