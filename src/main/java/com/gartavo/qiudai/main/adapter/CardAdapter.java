/*
 * Feeds a swipe-card stack with recommended players: each card shows an avatar, nickname,
 * signature and an age and city line. The right margin of that line depends on the card's place
 * among four visible cards, and the background colour cycles with position. setData only swaps the
 * list reference and makes no refresh call.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huxq17.swipecardsview.BaseCardAdapter;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

public class CardAdapter extends BaseCardAdapter {
    private List<RecommendPlayer> datas;
    private Context context;

    public CardAdapter(List<RecommendPlayer> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setData(List<RecommendPlayer> list) {
        this.datas = list;
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.card_item;
    }

    @Override
    public void onBindData(int position, View cardview) {
        // Null or empty data leaves the card view untouched.
        if (datas == null || datas.size() == 0) {
            return;
        }
        RoundedImageView ivImage = cardview.findViewById(R.id.iv_user_icon);
        TextView tvNickName = cardview.findViewById(R.id.tv_nickname);
        TextView tvSign = cardview.findViewById(R.id.tv_signature);
        TextView tvAgeCity = cardview.findViewById(R.id.tv_age_city);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvAgeCity.getLayoutParams();
        // count runs from 3 down to 0 as position modulo 4 goes from 0 to 3, so position 5 gives 4
        // - 1 - 1 = 2; right is then Tools.dip2px(context, 15) plus ten times
        // Tools.dip2px(context, count), and the same value also pads the signature on the right.
        int count = getVisibleCardCount() - position % getVisibleCardCount() - 1;
        int right = Tools.dip2px(context, 15) + Tools.dip2px(context, count) * 10;
        params.rightMargin = right;
        tvAgeCity.setLayoutParams(params);
        RecommendPlayer bean = datas.get(position);
        // The head picture URL passes through StaticData.formatImageUrl before Glide loads it,
        // with the default avatar as placeholder.
        Glide.with(context).load(StaticData.formatImageUrl(bean.getHeadPic())).apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default)).into(ivImage);
        tvNickName.setText(bean.getNickname());
        tvSign.setText(bean.getSign());
        tvSign.setPadding(0, 0, right, 0);
        String city;
        // When the city equals the city_sxq string resource, the province is shown instead.
        if (bean.getCity().equals(context.getString(R.string.city_sxq))) {
            city = bean.getProvince();
        } else {
            city = bean.getCity();
        }
        // The city part and its "|" separator are dropped when the chosen value is empty.
        tvAgeCity.setText(bean.getAge() + context.getString(R.string.msg_code_msg_holder_text_u) + (TextUtils.isEmpty(city) ? "" : "|" + city));
        setCardViewBg(cardview, position);
    }

    private void setCardViewBg(View cardview, int position) {
        int bg = R.drawable.shape_card_yellow;
        // Positions cycle through yellow, blue, pink and purple, so position 6 gives 6 % 4 = 2 and
        // a pink card; any other remainder keeps yellow.
        switch (position % 4) {
            case 0:
                bg = R.drawable.shape_card_yellow;
                break;
            case 1:
                bg = R.drawable.shape_card_blue;
                break;
            case 2:
                bg = R.drawable.shape_card_pink;
                break;
            case 3:
                bg = R.drawable.shape_card_purple;
                break;
            default:
                break;
        }
        cardview.setBackgroundResource(bg);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public int getVisibleCardCount() {
        // Four cards show at once; onBindData's margin step and the colour cycle both work in
        // groups of this size.
        return 4;
    }
}
