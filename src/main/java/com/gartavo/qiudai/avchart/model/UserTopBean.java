/*
 * Holds one user entry of a top list (avatar, ids, nickname, room, scores, sex, VIP id, extra
 * info) and adds helpers that turn level text and VIP levels into drawable resource ids. getResImg
 * builds a field name and hands it to getResId, which reads that static int from R.mipmap by
 * reflection. Each helper returns 0 when no image applies.
 */
package com.gartavo.qiudai.avchart.model;

import android.text.TextUtils;

import com.gartavo.qiudai.R;

import java.lang.reflect.Field;

public class UserTopBean {
    private String avatar;
    private String id;
    private String nickname;
    private long otime;
    private String roomid;
    private String uid;
    private String giftOutScore;
    private String giftInScore;
    private int sex;
    private int vipId;
    private UserTopExtBean extInfo;

    public UserTopExtBean getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(UserTopExtBean extInfo) {
        this.extInfo = extInfo;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getGiftOutScore() {
        return giftOutScore;
    }

    public void setGiftOutScore(String giftOutScore) {
        this.giftOutScore = giftOutScore;
    }

    public String getGiftInScore() {
        return giftInScore;
    }

    public void setGiftInScore(String giftInScore) {
        this.giftInScore = giftInScore;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getOtime() {
        return otime;
    }

    public void setOtime(long otime) {
        this.otime = otime;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    // 财富、魅力 等级
    public int getResId(String name,Class<?> cls) {
        // Reflection looks up a declared field of cls by its exact name and reads it as an int;
        // for a static field the object argument to getInt is ignored, so passing the Field itself
        // works. A missing name or any other exception is printed and turns into 0.
        try {
            Field field = cls.getDeclaredField(name);
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getResImg(String text, int type) {
        // Null, empty or "0_0" text yields 0 without reflection. Otherwise type 1 selects the
        // icon_caifu_ prefix and any other type selects icon_meili_, so text "5" with type 2 looks
        // up R.mipmap.icon_meili_5 and returns 0 if that field does not exist.
        if (TextUtils.isEmpty(text) || "0_0".equals(text)) {
            return 0;
        } else {
            return getResId((type == 1 ? "icon_caifu_" : "icon_meili_") + text, R.mipmap.class);
        }
    }

    // vip 等级
    public int getVipImgRes(int vipLev) {
        // Levels 1 to 9 each map to a fixed mipmap; 0, negatives and anything above 9 return 0,
        // the same no-image value the other helpers use.
        switch (vipLev) {
            case 1:
                return R.mipmap.icon_baiyin;
            case 2:
                return R.mipmap.icon_huangjin;
            case 3:
                return R.mipmap.icon_bojin;
            case 4:
                return R.mipmap.icon_zuanshi_vip;
            case 5:
                return R.mipmap.icon_zhizun;
            case 6:
                return R.mipmap.icon_jixing;
            case 7:
                return R.mipmap.icon_huangdi;
            case 8:
                return R.mipmap.icon_long;
            case 9:
                return R.mipmap.icon_qilin;
            default:
                return 0;
        }
    }

}
