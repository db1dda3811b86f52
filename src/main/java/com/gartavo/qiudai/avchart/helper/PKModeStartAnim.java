/*
 * Plays the two PK-start SVGA animations on a caller-supplied SVGAImageView, filling the
 * animation's named dynamic slots with text layouts and images before playback. The constructor
 * captures a raw request map, the Context used for the parser and the default bitmap, and the
 * current roomId. outerPkStart turns the map into a ReceivePkRequestBean and decides which side is
 * local by whether this room sent the request; innerPkStart instead reads mic seat entries and
 * looks each seat's member up in the room member cache. Both decode an asset asynchronously and
 * set and start the drawable only inside onComplete. setAvatar and setNick fill one image slot and
 * one text slot for the seat loop.
 */
package com.gartavo.qiudai.avchart.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ReceivePkRequestBean;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;
import java.util.Map;

public class PKModeStartAnim {
    private Context context;
    /**
     * Room the device is in; it is compared with the sender room id to pick the local side, and it
     * is the room used for member cache lookups.
     */
    private String roomId;
    /**
     * Raw PK request data; each outerPkStart call serializes it back to JSON and parses it into
     * ReceivePkRequestBean, so its keys must match that bean's properties.
     */
    private Map<String,Object>mMap;

    public PKModeStartAnim(Map<String,Object>map, Context context, String roomId){
        this.context = context;
        this.roomId = roomId;
        this.mMap = map;
    }

   /**
    * Shows the cross-room PK start animation with this room in the _01 slots: when this room is
    * the sender, sender fields go to _01 and receiver fields to _02, otherwise the mapping is
    * swapped.
    */
   public void outerPkStart(SVGAImageView pkBeginAnim){

       // The JSON round trip converts the untyped map into the bean; a null result returns before
       // any decoding, leaving the view untouched.
       ReceivePkRequestBean bean = JSON.parseObject(JSON.toJSONString(mMap),ReceivePkRequestBean.class);
       if(bean==null)return;
       // True only when the sender room id is non-empty and equal to roomId; for example
       // sendRoomid "100" with roomId "100" gives true, while an empty or different id treats this
       // room as the receiver.
       final boolean isSend = !TextUtils.isEmpty(bean.getSendRoomid())&&bean.getSendRoomid().equals(roomId);
        // 动画解析器
        SVGAParser parser = new SVGAParser(context);
        // Any exception thrown while starting the decode is swallowed, so the view keeps whatever
        // it showed before.
        try {

            // 资源文件解压后，在 assets 目录的 svga文件夹
            parser.decodeFromAssets("svga/svga_room_pk_begin.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // Collects the per-key texts and images that replace placeholders in the
                    // decoded animation; each key must match a slot name inside the asset.
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                    //房名
                    TextPaint textPaint=new TextPaint();
                    textPaint.setTextSize(20);
                    textPaint.setColor(Color.parseColor("#ffffff"));
                    // The local room name goes to KF_name_01 at text size 20, while the opponent's
                    // name below uses size 18.
                    String roomName=isSend?bean.getSendRoomName():bean.getRecRoomName();
                    SpannableStringBuilder nickSs = new SpannableStringBuilder(roomName);
                    ForegroundColorSpan nickSpan = new ForegroundColorSpan(Color.WHITE);
                    nickSs.setSpan(nickSpan, 0, roomName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Each text is laid out as a single centered line and bound to its slot key;
                    // the same paint, span and layout steps repeat for every text slot that
                    // follows.
                    StaticLayout nick1 = StaticLayout.Builder.obtain(nickSs, 0, nickSs.length(), textPaint, 0).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).build();
                    dynamicEntity.setDynamicText(nick1, "KF_name_01");

                    TextPaint textPaint1=new TextPaint();
                    textPaint1.setTextSize(18);
                    textPaint1.setColor(Color.parseColor("#ffffff"));
                    String recName=isSend?bean.getRecRoomName():bean.getSendRoomName();//自己是发起方展示接收方
                    SpannableStringBuilder nickSs1 = new SpannableStringBuilder(recName);
                    ForegroundColorSpan nickSpan1 = new ForegroundColorSpan(Color.WHITE);
                    nickSs1.setSpan(nickSpan1,0,recName.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    StaticLayout nick2 = StaticLayout.Builder.obtain(nickSs1, 0, nickSs1.length(), textPaint1, 0).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).build();
                    dynamicEntity.setDynamicText(nick2, "KF_name_02");

                    TextPaint textPaint2 = new TextPaint();
                    textPaint2.setTextSize(18);
                    textPaint2.setColor(Color.parseColor("#ffffff"));
                    // Win counts carry the label 胜场：; with isSend true and a sender win count of 5
                    // this slot reads 胜场：5, and the opponent's count goes to KF_pksc_02 below.
                    String sendCou="胜场："+(isSend?bean.getSendRoomWinNum():bean.getRecRoomWinNum());
                    SpannableStringBuilder nickSs2 = new SpannableStringBuilder(sendCou);
                    ForegroundColorSpan nickSpan2 = new ForegroundColorSpan(Color.WHITE);
                    nickSs2.setSpan(nickSpan2,0,sendCou.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    StaticLayout nickSw = StaticLayout.Builder.obtain(nickSs2, 0, nickSs2.length(), textPaint2, 0).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).build();
                    dynamicEntity.setDynamicText(nickSw, "KF_pksc_01");

                    TextPaint textPaint3 = new TextPaint();
                    textPaint3.setTextSize(18);
                    String recCou="胜场："+(isSend?bean.getRecRoomWinNum():bean.getSendRoomWinNum());
                    SpannableStringBuilder nickSs3 = new SpannableStringBuilder(recCou);
                    ForegroundColorSpan nickSpan3 = new ForegroundColorSpan(Color.WHITE);
                    nickSs3.setSpan(nickSpan3,0,recCou.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    StaticLayout nickSw2 = StaticLayout.Builder.obtain(nickSs3, 0, nickSs3.length(), textPaint3, 0).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).build();
                    dynamicEntity.setDynamicText(nickSw2, "KF_pksc_02");


                    TextPaint textPaint4 = new TextPaint();
                    textPaint4.setTextSize(18);
                    // Win rates get a trailing percent sign, so a rate of 60 renders as 胜率：60%;
                    // the local rate fills KF_pksl_01 and the opponent's fills KF_pksl_02.
                    String sendRate="胜率："+(isSend?bean.getSendRoomWinRate()+"%":bean.getRecRoomWinRate()+"%");
                    SpannableStringBuilder nickSs4 = new SpannableStringBuilder(sendRate);
                    ForegroundColorSpan nickSpan4 = new ForegroundColorSpan(Color.WHITE);
                    nickSs4.setSpan(nickSpan4,0,sendRate.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    StaticLayout nickSw3 = StaticLayout.Builder.obtain(nickSs4, 0, nickSs4.length(), textPaint4, 0).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).build();
                    dynamicEntity.setDynamicText(nickSw3, "KF_pksl_01");
                    TextPaint textPaint5 = new TextPaint();
                    textPaint5.setTextSize(18);
                    String recRate="胜率："+(isSend?bean.getRecRoomWinRate()+"%":bean.getSendRoomWinRate()+"%");
                    SpannableStringBuilder nickSs5 = new SpannableStringBuilder(recRate);
                    ForegroundColorSpan nickSpan5 = new ForegroundColorSpan(Color.WHITE);
                    nickSs5.setSpan(nickSpan5,0,recRate.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    StaticLayout nickSw4 = StaticLayout.Builder.obtain(nickSs5, 0, nickSs5.length(), textPaint5, 0).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).build();
                    dynamicEntity.setDynamicText(nickSw4, "KF_pksl_02");

                    // An empty avatar URL falls back to the bundled default circle bitmap;
                    // otherwise the URL is passed through StaticData.formatImageUrl and bound to
                    // KF_head_01.
                    String pkBeginLeftAvatar = isSend?bean.getSendRoomPic():bean.getRecRoomPic();//左侧显示本房间
                    if(TextUtils.isEmpty(pkBeginLeftAvatar)){
                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(context.getResources(),R.mipmap.nim_avatar_default_circle),"KF_head_01");
                    }else {
                        dynamicEntity.setDynamicImage(StaticData.formatImageUrl(pkBeginLeftAvatar), "KF_head_01");
                    }
                    // The opponent's avatar fills KF_head_02 under the same fallback rule.
                    String pkBeginRightAvatar = isSend?bean.getRecRoomPic():bean.getSendRoomPic();
                    if(TextUtils.isEmpty(pkBeginRightAvatar)){
                        dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(context.getResources(),R.mipmap.nim_avatar_default_circle),"KF_head_02");
                    }else {
                        dynamicEntity.setDynamicImage(StaticData.formatImageUrl(pkBeginRightAvatar), "KF_head_02");
                    }
                    // 显示并播放动画
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    pkBeginAnim.setImageDrawable(drawable);
                    pkBeginAnim.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Shows the in-room PK start animation with up to eight seat avatars and nicknames taken from
     * the mic entries; a null list returns before any decoding.
     */
    public void innerPkStart(SVGAImageView pkBeginAnim, List<Entry<String, String>>mMicEntries){
        if(mMicEntries==null)return;

        // 动画解析器
        SVGAParser parser = new SVGAParser(context);
        try {
            // 资源文件解压后，在 assets 目录的 svga文件夹
            parser.decodeFromAssets("svga/svga_room_inner_pk_begin.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                    // Only entries whose key starts with wp_ and whose value is non-empty are
                    // used; the value is parsed as a ChannelConfig and the key also identifies the
                    // member in this room's cache.
                    for (Entry<String, String> memberEntry : mMicEntries) {
                        String key = memberEntry.key;
                        String value = memberEntry.value;
                        if (!TextUtils.isEmpty(key)) {
                            if (key.startsWith("wp_")) {
                                if (TextUtils.isEmpty(value)) {
                                    continue;
                                }
                                ChannelConfig c = JSON.parseObject(value, ChannelConfig.class);
                                // The same key is used as the member lookup in this room's cache;
                                // a seat whose member is missing is skipped.
                                ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, key);
                                if (chatRoomMember == null) {
                                    continue;
                                }

                                // Seat index 1 through 8 selects the head_4v4_N and name_4v4_N
                                // slots; for example index 3 fills head_4v4_3 with the member's
                                // avatar and name_4v4_3 with "3" plus the nick, while any other
                                // index leaves the entry unused.
                                if (c.getIndex() == 1) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_1", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_1", dynamicEntity);
                                } else if (c.getIndex() == 2) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_2", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_2", dynamicEntity);
                                } else if (c.getIndex() == 3) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_3", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_3", dynamicEntity);
                                } else if (c.getIndex() == 4) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_4", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_4", dynamicEntity);
                                } else if (c.getIndex() == 5) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_5", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_5", dynamicEntity);
                                } else if (c.getIndex() == 6) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_6", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_6", dynamicEntity);
                                } else if (c.getIndex() == 7) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_7", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_7", dynamicEntity);
                                } else if (c.getIndex() == 8) {
                                    setAvatar(chatRoomMember.getAvatar(), "head_4v4_8", dynamicEntity);
                                    setNick(c.getIndex(),chatRoomMember.getNick(), "name_4v4_8", dynamicEntity);
                                }
                            }
                        }
                    }
                    // 显示并播放动画
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    pkBeginAnim.setImageDrawable(drawable);
                    pkBeginAnim.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Same avatar rule as outerPkStart: an empty URL binds the default circle bitmap to key,
     * otherwise the formatted URL is bound.
     */
    private void setAvatar(String avatar, String key, SVGADynamicEntity dynamicEntity) {
        if(TextUtils.isEmpty(avatar)){
            dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(context.getResources(),R.mipmap.nim_avatar_default_circle),key);
        }else {
            dynamicEntity.setDynamicImage(StaticData.formatImageUrl(avatar), key);
        }
    }

    /**
     * Builds a one-line centered label at text size 18 that joins the seat index, three spaces and
     * the nickname, and binds it to key.
     */
    private void setNick(int index,String nickN, String key, SVGADynamicEntity dynamicEntity) {
        TextPaint textPaint=new TextPaint();
        textPaint.setTextSize(18);
        textPaint.setColor(Color.parseColor("#ffffff"));
        // For example index 2 and nick Lin yield the text "2   Lin".
        SpannableStringBuilder nickSs = new SpannableStringBuilder(index+"   "+nickN);
        ForegroundColorSpan nickSpan = new ForegroundColorSpan(Color.WHITE);
        nickSs.setSpan(nickSpan,0,nickN.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StaticLayout nick = StaticLayout.Builder.obtain(nickSs, 0, nickSs.length(), textPaint, 0).setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(1).build();
        dynamicEntity.setDynamicText(nick, key);
    }


}
