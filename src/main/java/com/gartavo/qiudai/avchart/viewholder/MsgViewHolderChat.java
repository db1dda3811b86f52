/*
 * Holds a text message row built from message_item_text, with a body text, a magic icon, a risk
 * tip and a container layout whose background carries the sender's chat bubble. The bubble helpers
 * read fields inherited from TViewHolder (mBubbleId, mBubbleLevel, mBubbleTop, mWealthLevel and
 * context). They map each id and level to a drawable or a name color. setData hands its entity to
 * refresh.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.base.ui.TViewHolder;

/**
 * 文本消息项
 */
public class MsgViewHolderChat extends TViewHolder {

    private TextView bodyText;
    private LinearLayout layout;
    private ImageView magicIV;
    private TextView riskSafetyTips;

    @Override
    protected int getResId() {
        return R.layout.message_item_text;
    }

    @Override
    protected void inflate() {
        // Views are found once by id here; the bubble helpers then change only the background of
        // layout.
        bodyText = (TextView) findView(R.id.nim_message_item_text_body);
        magicIV = (ImageView) findView(R.id.iv_magic);
        layout = (LinearLayout) findView(R.id.layout);
        riskSafetyTips = (TextView) findView(R.id.tv_risk_safety_tips);
    }

    public void setData(Object entity) {
        this.refresh(entity);
    }

    @Override
    protected void refresh(Object item) {
    }

    /**
     * vip气泡背景
     */
    private void setVipBackagroud() {
        // Passes the inherited bubble id and level, so the holder's current fields pick the
        // background.
        setBubbleBg(mBubbleId, mBubbleLevel);
    }

    /**
     * 气泡设置
     *
     * @param bubbleId
     * @param bubbleLevel
     */
    private void setBubbleBg(int bubbleId, int bubbleLevel) {
        // When both values are positive, the id picks a helper: 1 setVipRes, 2 setJwBgRes, 3
        // setActivityBg, 8 or 9 setMoonBg, 10 setConstellationBg and 11 setYearActBg. Other
        // positive ids leave the background unchanged. For example, id 2 with level 7 gives
        // bg_livechat_houjue.
        if (mBubbleId > 0 && mBubbleLevel > 0) {
            if (bubbleId == 1) {//系统vip气泡
                setVipRes(bubbleLevel);
            } else if (bubbleId == 2) {//vip交往气泡
                setJwBgRes(bubbleLevel);
            } else if (bubbleId == 3) {//主播活动
                setActivityBg(bubbleLevel);
            } else if (bubbleId == 8 || bubbleId == 9) {//盲盒周年庆
                setMoonBg(bubbleLevel);
            } else if (bubbleId == 10) {//星座气泡
                setConstellationBg(bubbleLevel);
            } else if (bubbleId == 11) {
                setYearActBg(bubbleLevel);
            }
        } else {
            // If either the id or the level is 0 or below, the default bubble is shown.
            layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
        }
    }

    /**
     * 获取交往等级显示的名字颜色
     */
    private int getJwNameTextColor() {
        // Id 1 gives color_eae1bf, and id 2 takes the level's color from setJwNameTextColor. Any
        // other id, or a non-positive id or level, gives color_999999; for example, id 2 with
        // level 4 falls to color_999999.
        if (mBubbleId > 0 && mBubbleLevel > 0) {
            if (mBubbleId == 1) {
                return context.getResources().getColor(R.color.color_eae1bf);
            } else if (mBubbleId == 2) {
                return setJwNameTextColor(mBubbleLevel);
            } else {
                return context.getResources().getColor(R.color.color_999999);
            }
        } else {
            return context.getResources().getColor(R.color.color_999999);
        }
    }

    /**
     * 周年活动气泡设置
     *
     * @param bubbleLevel
     */
    private void setYearActBg(int bubbleLevel) {
        // Levels 1 to 3 have their own drawable; 4 and any other value, including 0, use
        // bg_year_act_4.
        switch (bubbleLevel) {
            case 1:
                layout.setBackgroundResource(R.drawable.bg_year_act_1);
                break;
            case 2:
                layout.setBackgroundResource(R.drawable.bg_year_act_2);
                break;
            case 3:
                layout.setBackgroundResource(R.drawable.bg_year_act_3);
                break;
            case 4:
            default:
                layout.setBackgroundResource(R.drawable.bg_year_act_4);
                break;
        }
    }

    /**
     * 星座气泡设置
     *
     * @param bubbleLevel
     */
    private void setConstellationBg(int bubbleLevel) {
        // Only levels 4 to 7 have their own drawables, chosen by mBubbleTop: 1 picks the top
        // variant and any other value the other variant. Levels 1 to 3 and 8 to 12 use the default
        // bubble, and levels outside 1 to 12 leave the background unchanged.
        switch (bubbleLevel) {
            case 1://白羊座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 2://金牛座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 3://双子座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 4://巨蟹座
                if(mBubbleTop == 1){//带top
                    layout.setBackgroundResource(R.drawable.bg_constellation_4);
                }else{
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_4);
                }
                break;
            case 5://狮子座
                if(mBubbleTop == 1){//带top
                    layout.setBackgroundResource(R.drawable.bg_constellation_5);
                }else{
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_5);
                }
                break;
            case 6://处女座
                if(mBubbleTop == 1){//带top
                    layout.setBackgroundResource(R.drawable.bg_constellation_6);
                }else{
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_6);
                }
                break;
            case 7://天秤座
                if(mBubbleTop == 1){//带top
                    layout.setBackgroundResource(R.drawable.bg_constellation_7);
                }else{
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_7);
                }
                break;
            case 8://天蝎座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 9://射手座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 10://魔蝎座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 11://水瓶座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 12://双鱼座
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            default:
                break;
        }
    }

    /**
     * 设置谈心vip背景
     *
     * @param bubbleLevel
     */
    private void setVipRes(int bubbleLevel) {
        // Levels 1 to 7 map to their own box; 8 and every other value use bg_chat_box_8.
        switch (bubbleLevel) {
            case 1:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_1);
                break;
            case 2:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_2);
                break;
            case 3:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_3);
                break;
            case 4:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_4);
                break;
            case 5:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_5);
                break;
            case 6:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_6);
                break;
            case 7:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_7);
                break;
            case 8:
            default:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_8);
                break;
        }
    }

    /**
     * 主播活动气泡
     *
     * @param bubbleLevel
     */
    private void setActivityBg(int bubbleLevel) {
        // Only levels 1 and 2 have a background; other levels leave the current one in place.
        switch (bubbleLevel) {
            case 1://声川
                layout.setBackgroundResource(R.mipmap.icon_chat_box_sc);
                break;
            case 2://土豪鼠
                layout.setBackgroundResource(R.mipmap.icon_chat_box_tuhao);
                break;
            default:
                break;
        }
    }

    /**
     * 盲盒周年庆气泡背景
     */
    private void setMoonBg(int bubbleLevel) {
        // Ids 8 and 9 share this single background whatever the level.
        layout.setBackgroundResource(R.mipmap.bg_box_moon);
    }

    /**
     * 按财富等级（"等级_..."格式）设置交往分级背景
     */
    private void setJWBg(int level) {
        // Takes the rank from the number before the first underscore of mWealthLevel; a null or
        // empty value clears the background.
        if (TextUtils.isEmpty(mWealthLevel)) {
            layout.setBackgroundResource(0);
            return;
        }
        // A value without an underscore leaves the background unchanged.
        if (mWealthLevel.contains("_")) {
            String[] strings = mWealthLevel.split("_");
            try {
                int es = Integer.parseInt(strings[0]);
                // For example, "7_x" gives 7 and bg_livechat_houjue, and "5_x" clears the
                // background. A non-numeric prefix throws NumberFormatException, which is caught
                // and leaves the background unchanged.
                if (es >= 6) {//6-柏爵，7-侯爵，8-公爵，9-王爵，10-皇冠
                    setJwBgRes(es);
                } else {
                    layout.setBackgroundResource(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 交往分级设置文字颜色
     */
    private int setJwNameTextColor(int JW) {
        // Ranks 6 to 10 have their own name colors; any other value gives color_999999.
        switch (JW) {
            case 6:
                return context.getResources().getColor(R.color.color_8bacf6);
            case 7:
                return context.getResources().getColor(R.color.color_bb8df0);
            case 8:
                return context.getResources().getColor(R.color.color_e4a0d9);
            case 9:
                return context.getResources().getColor(R.color.color_fffb94);
            case 10:
                return context.getResources().getColor(R.color.color_ffec4e);
            default:
                return context.getResources().getColor(R.color.color_999999);
        }
    }

    /**
     * 交往分级设置背景
     */
    private void setJwBgRes(int JW) {
        // Ranks 6 to 10 map to one background each; any other value leaves the background
        // unchanged.
        switch (JW) {
            case 6://6-柏爵
                layout.setBackgroundResource(R.mipmap.bg_livechat_bojue);
                break;
            case 7://7-侯爵
                layout.setBackgroundResource(R.mipmap.bg_livechat_houjue);
                break;
            case 8://8-公爵
                layout.setBackgroundResource(R.mipmap.bg_livechat_gongjue);
                break;
            case 9://9-王爵
                layout.setBackgroundResource(R.mipmap.bg_livechat_wang);
                break;
            case 10://10-皇冠
                layout.setBackgroundResource(R.mipmap.bg_livechat_huang);
                break;
            default:
                break;
        }
    }

    private String getNameString() {
        StringBuilder result = new StringBuilder();
        return result.toString();
    }
}
