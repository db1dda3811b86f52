/*
 * Renders a plain-text chat-room message as one row: a level prefix, the sender's nick and medals,
 * a risk tip, the body as emoji-rendered text or as animated magic GIFs, and a bubble background.
 * bindView drives the whole row. It reads the sender from ChatRoomMemberCache, fills the views,
 * and ends with setVipBackagroud. That call turns the bubble id and level fields inherited from
 * ChatRoomBaseHolder into a drawable through setBubbleBg and its per-type helpers.
 * getJwNameTextColor picks the nick color from those same inherited fields, so nick color and
 * bubble always follow the same two values. Several background helpers have no case for some
 * levels, and for those levels they leave the current background in place.
 */
package com.gartavo.qiudai.avchart.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MedalViewUtils;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MagicAttr;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgViewHolderChatV2 extends ChatRoomBaseHolder {
    /**
     * Views are looked up once in the constructor; bodyText and magicIV are alternatives, and each
     * bind makes exactly one of them visible.
     */
    private TextView bodyText;
    private ImageView magicIV;
    private ConstraintLayout layout;
    private TextView riskSafetyTips;
    /**
     * Holds the level prefix text produced by getLevel, not an avatar image.
     */
    private TextView head;
    private TextView nick;
    /**
     * The medal container and its three images and count are handed together to
     * MedalViewUtils.setMedal during bind.
     */
    private RelativeLayout medalLayout;
    private RoundedImageView medal01;
    private RoundedImageView medal02;
    private RoundedImageView medal03;
    private TextView medalCount;

    /**
     * Every id must exist in the inflated row layout; findViewById returns null for a missing id,
     * and the first use of that view in bindView would then throw.
     */
    public MsgViewHolderChatV2(View itemView) {
        super(itemView);
        bodyText = itemView.findViewById(R.id.body);
        magicIV = itemView.findViewById(R.id.iv_magic);
        layout = itemView.findViewById(R.id.layout);
        riskSafetyTips = itemView.findViewById(R.id.tv_risk_safety_tips);
        head = itemView.findViewById(R.id.head);
        nick = itemView.findViewById(R.id.nick);
        medalLayout = itemView.findViewById(R.id.medalLayout);
        medal01 = itemView.findViewById(R.id.medal01);
        medal02 = itemView.findViewById(R.id.medal02);
        medal03 = itemView.findViewById(R.id.medal03);
        medalCount = itemView.findViewById(R.id.medalCount);
    }


    /**
     * 拼接发送者昵称和冒号；消息没有扩展信息时使用当前账号在聊天室中的昵称
     */
    private String getNameString(IMMessage message) {
        ChatRoomMember chatRoomMember;
        // The full-width colon is appended to every result; when no nick can be found the method
        // returns the colon alone.
        String info = "：";
        if (message instanceof ChatRoomMessage) {
            ChatRoomMessage roomMessage = (ChatRoomMessage) message;
            if (roomMessage.getChatRoomMessageExtension() != null) {
                return roomMessage.getChatRoomMessageExtension().getSenderNick() + info;
            } else {
                // Without an extension the lookup uses the local account from
                // DemoCache.getAccount(), not the message sender, so the nick shown is the current
                // user's.
                chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), DemoCache.getAccount());
                if (chatRoomMember != null) {
                    return chatRoomMember.getNick() + info;
                } else {
                    return info;
                }
            }
        } else {
            // Messages that are not ChatRoomMessage skip the extension check and go straight to
            // the same local-account lookup.
            chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), DemoCache.getAccount());
            if (chatRoomMember != null) {
                return chatRoomMember.getNick() + info;
            } else {
                return info;
            }
        }
    }

    /**
     * Applies the bubble chosen by the inherited mBubbleId and mBubbleLevel; bindView calls it as
     * its last step, after the text views are filled.
     */
    private void setVipBackagroud() {
        setBubbleBg(mBubbleId, mBubbleLevel);
    }

    //按气泡类型和等级设置聊天气泡背景，无气泡时使用默认背景
    private void setBubbleBg(int bubbleType, int bubbleLev) {
        MLog.e("devlog","bubbleId=" + mBubbleId);
        // The guard tests the inherited fields and the branches test the parameters, which
        // setVipBackagroud fills from those same fields; an id or level of zero or below selects
        // the default box.
        if (mBubbleId > 0 && mBubbleLevel > 0) {

            // Type selects a helper family and the level is passed on unchanged: 1 setVipRes, 2
            // setJwBgRes (which only has cases 6 to 11), 3 activity, 8 and 9 moon, 10
            // constellation, 11 year activity.
            if (bubbleType == 1) {
                setVipRes(bubbleLev);
            } else if (bubbleType == 2) {
                setJwBgRes(bubbleLev);
            } else if (bubbleType == 3) {
                setActivityBg(bubbleLev);
            } else if (bubbleType == 8 || bubbleType == 9) {
                setMoonBg(bubbleLev);
            } else if (bubbleType == 10) {
                setConstellationBg(bubbleLev);
            } else if (bubbleType == 11) {
                setYearActBg(bubbleLev);
            } else if (bubbleType == 12 || bubbleType == 13 || bubbleType == 14) {
                // Types 12 to 14 and 15 to 17 ignore the level and pick one of the two setSD
                // drawables.
                setSD(0);
            } else if (bubbleType == 15 || bubbleType == 16 || bubbleType == 17) {
                setSD(1);
            } else if (bubbleType == 18 || bubbleType == 19 || bubbleType == 20) {
                // Types 18 to 20 share three level-keyed drawables, and any other level sets
                // nothing. Types with no branch here (4 to 7, or above 20) also leave the
                // background unchanged; for example type 5 with level 3 makes no call at all.
                if (bubbleLev == 1) {
                    layout.setBackgroundResource(R.drawable.bg_bubble_spirit_male);
                } else if (bubbleLev == 2) {
                    layout.setBackgroundResource(R.drawable.bg_bubble_spirit_female);
                } else if (bubbleLev == 3) {
                    layout.setBackgroundResource(R.drawable.bg_bubble_single_dog);
                }
            }
        } else {
            // Reached when either bubble value is zero or negative, for example id 0 with level 4.
            layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
        }
    }

    private void setSD(int type) {
        // 0 picks the red drawable; any other value, including 1, picks the yellow one.
        if (type == 0) {
            layout.setBackgroundResource(R.drawable.bg_shuangdan_red);
        } else {
            layout.setBackgroundResource(R.drawable.bg_shuangdan_yellow);
        }
    }

    private void setYearActBg(int lev) {
        // Levels 1 to 3 get their own drawable; 4 and every other value, including 0 or a negative
        // level, fall through to bg_year_act_4.
        switch (lev) {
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

    //获取昵称文字颜色
    private int getJwNameTextColor() {
        // Type 1 returns a fixed color, and type 2 reuses the level as the setJwNameTextColor key,
        // so type 2 with level 7 gives color_bb8df0 while type 2 with level 3 gives color_999999.
        // Every other case returns color_999999.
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

    private void setConstellationBg(int lev) {
        // Levels 1 and 4 to 12 have styled drawables, each with a variant chosen by mBubbleTop ==
        // 1. Levels 2 and 3 get the default box, and levels outside 1 to 12 match no case and
        // leave the background unchanged.
        switch (lev) {
            case 1:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_1);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_1);
                }
                break;
            case 2:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 3:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_def);
                break;
            case 4:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_4);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_4);
                }
                break;
            case 5:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_5);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_5);
                }
                break;
            case 6:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_6);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_6);
                }
                break;
            case 7:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_7);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_7);
                }
                break;
            case 8:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_8);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_8);
                }
                break;
            case 9:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_9);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_9);
                }
                break;
            case 10:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_10);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_10);
                }
                break;
            case 11:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_11);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_11);
                }
                break;
            case 12:
                if (mBubbleTop == 1) {
                    layout.setBackgroundResource(R.drawable.bg_constellation_12);
                } else {
                    layout.setBackgroundResource(R.drawable.bg_constellation_other_12);
                }
                break;
        }
    }

    private void setVipRes(int lev) {
        // Levels 1 to 9 map straight to bg_chat_box_N; anything else, such as 0 or 15, reuses
        // bg_chat_box_9.
        switch (lev) {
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
                layout.setBackgroundResource(R.mipmap.bg_chat_box_8);
                break;
            case 9:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_9);
                break;
            default:
                layout.setBackgroundResource(R.mipmap.bg_chat_box_9);
                break;
        }
    }

    //活动气泡
    private void setActivityBg(int lev) {
        // Only levels 1 and 2 set a background; any other level keeps the current one.
        if (lev == 1) {
            layout.setBackgroundResource(R.mipmap.icon_chat_box_sc);
        } else if (lev == 2) {
            layout.setBackgroundResource(R.mipmap.icon_chat_box_tuhao);
        }
    }

    //月亮气泡
    private void setMoonBg(int lev) {
        // The level is not read, so both moon types and every level get the same drawable.
        layout.setBackgroundResource(R.mipmap.bg_box_moon);
    }

    //按财富等级设置爵位背景
    private void setJWBg(int icon) {
        if (TextUtils.isEmpty(mWealthLevel)) {
            layout.setBackgroundResource(0);
        } else {
            if (mWealthLevel.contains("_")) {
                String[] data = mWealthLevel.split("_");
                try {
                    int jw = Integer.parseInt(data[0]);
                    if (jw >= 6) {
                        setJwBgRes(jw);
                    } else {
                        layout.setBackgroundResource(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //爵位昵称颜色
    private int setJwNameTextColor(int jw) {
        // Keys 6 to 10 have their own colors. Key 11, which setJwBgRes does style, and every other
        // key return color_999999.
        switch (jw) {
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

    //爵位背景
    private void setJwBgRes(int jw) {
        // Only keys 6 to 11 set a drawable; any other key leaves the background as it was.
        switch (jw) {
            case 6:
                layout.setBackgroundResource(R.mipmap.bg_livechat_bojue);
                break;
            case 7:
                layout.setBackgroundResource(R.mipmap.bg_livechat_houjue);
                break;
            case 8:
                layout.setBackgroundResource(R.mipmap.bg_livechat_gongjue);
                break;
            case 9:
                layout.setBackgroundResource(R.mipmap.bg_livechat_wang);
                break;
            case 10:
                layout.setBackgroundResource(R.mipmap.bg_livechat_huang);
                break;
            case 11:
                layout.setBackgroundResource(R.mipmap.bg_livechat_huanshen);
                break;
        }
    }

    @Override
    public void bindView(IMMessage message) {
        // Only text messages are drawn here; a null message or any other type returns before any
        // view is touched.
        if (message == null || message.getMsgType().getValue() != MsgTypeEnum.text.getValue()) {
            return;
        }
        // The sender's cached member feeds both the risk tip and the medal row, and it is null
        // when the sender is not in the cache.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), message.getFromAccount());

        // The tip is shown only when the member extension holds isRisk as true. Every other path
        // hides it explicitly, so a missing member, extension or key each gives GONE.
        if (chatRoomMember != null) {
            if (chatRoomMember.getExtension() != null) {
                if (chatRoomMember.getExtension().get("isRisk") != null) {
                    if ((Boolean) chatRoomMember.getExtension().get("isRisk")) {
                        riskSafetyTips.setVisibility(View.VISIBLE);
                    } else {
                        riskSafetyTips.setVisibility(View.GONE);
                    }
                } else {
                    riskSafetyTips.setVisibility(View.GONE);
                }
            } else {
                riskSafetyTips.setVisibility(View.GONE);
            }
        } else {
            riskSafetyTips.setVisibility(View.GONE);
        }

        // The level text goes through MoonUtil with the same 0.4f and true arguments that the
        // plain body text uses below.
        String level = getLevel(message, message.getFromAccount());
        SpannableStringBuilder spannableString = MoonUtil.getSpannableString(DemoCache.getContext(), level,
                0.4f, true);
        head.setText(spannableString);
        String nameString = getNameString(message);
        nick.setText(nameString);
        // The color depends only on the inherited bubble fields, not on this message.
        nick.setTextColor(getJwNameTextColor());
        //用户名点击事件
        nick.setOnClickListener(v -> {
            // The member is fetched again at click time rather than taken from chatRoomMember, so
            // the dialog gets whatever the cache holds then; the cast requires the holder's
            // context to be a LiveActivity.
            LiveActivity mcontext = (LiveActivity) context;
            ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(message.getSessionId(), message.getFromAccount());
            mcontext.showUserInfoDialog(member);
        });

        /**
         * 勋章设置
         */
        MedalViewUtils.setMedal(chatRoomMember, medalLayout, medal01, medal02, medal03, medalCount);

        // A non-empty result switches the row to the GIF view and hides the text; a null or empty
        // list takes the plain-text branch.
        List<MagicAttr> list = MoonUtil.containsMagic(message.getContent());
        if (list != null && list.size() > 0) {
            MLog.e("devlog",list.get(0).getContent());
            for (MagicAttr magicAttr : list) {
                // Each entry's content is the key into DemoCache.getMagics(), and the URL found
                // there is formatted by StaticData and loaded as a GIF that is started once ready.
                // Every load targets the same magicIV, so with several entries the image left
                // showing is the one whose load finishes last.
                Glide.with(context).asGif().load(StaticData.formatImageUrl((String) DemoCache.getMagics().get(magicAttr.getContent()))).into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(final GifDrawable resource, Transition<? super GifDrawable> transition) {
                        magicIV.setImageDrawable(resource);
                        resource.start();
                    }
                });
            }
            // Visibility switches at once, before any GIF has loaded, so magicIV is visible with
            // its previous drawable until a load completes.
            magicIV.setVisibility(View.VISIBLE);
            bodyText.setVisibility(View.GONE);
        } else {
            // Plain content is rendered through MoonUtil so that emoji markup in the text is
            // turned into spans.
            SpannableStringBuilder spannableStringBody = MoonUtil.getSpannableString(DemoCache.getContext(), message.getContent(),
                    0.4f, true);
            bodyText.setText(spannableStringBody);
            magicIV.setVisibility(View.GONE);
            bodyText.setVisibility(View.VISIBLE);
        }

        // The background is set last, after the text and nick color are in place.
        setVipBackagroud();
    }
}
