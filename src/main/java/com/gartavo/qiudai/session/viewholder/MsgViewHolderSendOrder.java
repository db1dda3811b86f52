/*
 * Renders a chat message whose remote extension carries an order card, and lets the reader jump to
 * the live room that the card names. bindContentView parses "cardInfo" into mPaidanBean and reads
 * the sender nickname from "fromInfo", then fills the card's text views. The join button's handler
 * is set once in inflateContentView and reads that same field when clicked. It compares the card's
 * room id with the current room in DemoCache. With no current room or the same room it opens
 * LiveActivity; with a different room it asks for confirmation, then broadcasts
 * "action_close_live" carrying the new room id.
 */
package com.gartavo.qiudai.session.viewholder;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.PaidanBean;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderSendOrder extends MsgViewHolderBase {

    private TextView mGameName;
    private TextView mLevel;
    private TextView mSex;
    private TextView mPrice;
    /**
     * Set by bindContentView; the join handler reads it at click time, so it reflects whichever
     * message this holder last bound.
     */
    private PaidanBean mPaidanBean;
    private TextView mContent;
    private TextView mRoomName;
    private TextView mPaidanPeople;
    private Button mToChatBtn;
    private LinearLayout mPaidanLayout;

    public MsgViewHolderSendOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_send_order;
    }

    @Override
    protected void inflateContentView() {
        mPaidanLayout = (LinearLayout) findViewById(R.id.layout_paidan);
        mGameName = (TextView) findViewById(R.id.tv_game_name);
        mLevel = (TextView) findViewById(R.id.tv_level);
        mSex = (TextView) findViewById(R.id.tv_sex);
        mPrice = (TextView) findViewById(R.id.tv_price);
        mContent = (TextView) findViewById(R.id.tv_content);
        mRoomName = (TextView) findViewById(R.id.tv_room_name);
        mPaidanPeople = (TextView) findViewById(R.id.tv_paidan_people);
        mToChatBtn = (Button) findViewById(R.id.btn_toChat);
        // The listener is attached once per inflated view and returns at once until a card has
        // been parsed.
        mToChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPaidanBean == null) {
                    return;
                }
                // An empty room id in DemoCache means no live room is open, so the activity starts
                // directly with the card's room id.
                if (TextUtils.isEmpty(DemoCache.getRoomId())) {
                    context.startActivity(new Intent(context, getCls("com.gartavo.qiudai.avchart.activity.LiveActivity"))
                            .putExtra("roomId", mPaidanBean.getRoomid()));
                } else {
                    // A different room must first be left, so a confirmation dialog appears
                    // instead of starting the activity.
                    if (!DemoCache.getRoomId().equals(mPaidanBean.getRoomid())) {
                        logoutChatRoom(R.string.switch_live_room);
                    } else {
                        context.startActivity(new Intent(context, getCls("com.gartavo.qiudai.avchart.activity.LiveActivity"))
                                .putExtra("roomId", mPaidanBean.getRoomid()));
                    }
                }
            }
        });
    }

    /**
     * Shows a cancelable OK/Cancel dialog whose message is the given string resource; only OK
     * leads on to switchLiveRoom, and Cancel does nothing.
     */
    public void logoutChatRoom(int tip) {
        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doOkAction() {
                switchLiveRoom();
            }

            @Override
            public void doCancelAction() {
            }
        };

        String message = context.getString(tip);
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, message,
                context.getString(R.string.confirm),
                context.getString(R.string.cancel),
                true, listener).show();
    }

    // 广播关闭当前直播间，并带上要进入的房间号
    public void switchLiveRoom() {
        Intent intent = new Intent("action_close_live");
        // Reached only through the join handler, which has already returned if mPaidanBean is
        // null.
        intent.putExtra("roomId",mPaidanBean.getRoomid());
        context.sendBroadcast(intent);
    }

    /**
     * Loads the class by name at run time; on ClassNotFoundException the stack trace is printed
     * and null is returned.
     */
    private Class getCls(String className) {
        Class cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }

    @Override
    protected void bindContentView() {
        // Background and padding are set on every bind because one holder can be reused for both
        // sent and received messages.
        layoutDirection();
        // Clicks and long clicks on the card go to the base class's item handling, because the
        // card layout covers the whole bubble.
        mPaidanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgViewHolderSendOrder.this.onItemClick();
            }
        });
        mPaidanLayout.setOnLongClickListener(longClickListener);


        String from = "";
        Map<String, Object> map = message.getRemoteExtension();
        // Each key is optional; without "fromInfo" or "nickanme" the sender name stays empty.
        if (map != null && !map.isEmpty()) {
            if (map.containsKey("action")) {
                String action = (String) map.get("action");
            }
            if (map.containsKey("cardInfo")) {
                // The card arrives as a map, so fastjson serializes it back to JSON and parses
                // that into PaidanBean to get typed getters.
                mPaidanBean = JSON.parseObject(JSON.toJSONString((HashMap) map.get("cardInfo")), PaidanBean.class);
            }
            if (map.containsKey("fromInfo")) {
                HashMap memberInfo = (HashMap) map.get("fromInfo");
                if (memberInfo != null) {
                    if (memberInfo.containsKey("nickanme")) {
                        from = memberInfo.get("nickanme").toString();
                    }
                }
            }
        }

        // Nothing is filled in when no card has been parsed.
        if (mPaidanBean == null) {
            return;
        }

        // 游戏名称
        String strGameName = context.getString(R.string.msg_code_order_holder_text_f) + mPaidanBean.getCategoryName();
        SpannableStringBuilder builder = new SpannableStringBuilder(strGameName);
        mGameName.setText(builder);

        // 带单水平
        if (!TextUtils.isEmpty(mPaidanBean.getLevel())) {
            String level = mPaidanBean.getLevel();
            String strLevel = context.getString(R.string.msg_code_order_holder_text_e);
            // A level of "0" is shown as the no-limit string, so the view reads the label followed
            // by that string rather than "0".
            if ("0".equals(level)) {
                level = context.getString(R.string.no_limit_units);
            }
            strLevel += level;
            SpannableStringBuilder levelBuilder = new SpannableStringBuilder(strLevel);
            mLevel.setText(levelBuilder);
        } else {
            // An empty level shows the label alone.
            mLevel.setText(context.getString(R.string.msg_code_order_holder_text_e));
        }

        // 带单说明
        if (!TextUtils.isEmpty(mPaidanBean.getContent())) {
            String strContent = context.getString(R.string.msg_code_order_holder_text_c) + mPaidanBean.getContent();
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder(strContent);
            mContent.setText(contentBuilder);
        } else {
            mContent.setText(context.getString(R.string.msg_code_order_holder_text_c));
        }

        // 价格
        mPrice.setText(context.getString(R.string.price, mPaidanBean.getPrice()));
        // 性别
        mSex.setText(context.getString(R.string.sex, getSex()));
        // 房间名称
        mRoomName.setText(context.getString(R.string.msg_code_order_holder_text_b) + mPaidanBean.getRoomName());
        // 带单用户
        mPaidanPeople.setText(context.getString(R.string.msg_code_order_holder_text_a) + (TextUtils.isEmpty(from) ? "" : from));
    }

    /**
     * Maps the sex code: "1" gives female, "2" gives male, and anything else, null included, gives
     * the other string.
     */
    private String getSex() {
        String strSex;
        if ("1".equals(mPaidanBean.getSex())) {
            strSex = mContent.getContext().getString(R.string.female);
        } else if ("2".equals(mPaidanBean.getSex())) {
            strSex = mContent.getContext().getString(R.string.male);
        } else {
            strSex = mContent.getContext().getString(R.string.sex_other);
        }
        return strSex;
    }

    private void layoutDirection() {
        // Received messages use the left bubble with 15dp padding on the left and 10dp on the
        // right; sent messages mirror this.
        if (isReceivedMessage()) {
            mPaidanLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            mPaidanLayout.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            mPaidanLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            mPaidanLayout.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    @Override
    protected int leftBackground() {
        // Returns 0 because layoutDirection applies the bubble background to mPaidanLayout
        // instead.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    protected String getDisplayText() {
        // Returns a fixed resource string, whatever the card contains.
        return context.getString(R.string.msg_code_order_holder_paidan);
    }
}
