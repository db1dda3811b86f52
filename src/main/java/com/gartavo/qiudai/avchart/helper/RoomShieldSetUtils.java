/*
 * Holds the room's effect-shielding switches, loaded from Preferences when an instance is created,
 * and builds the list of settings for display. Each switch is an int where 1 marks the effect as
 * shielded and 0, the default for a missing key, leaves it shown. saveConfig updates the cached
 * field and persists the value, and setAllCheck pushes one value to all six switches through it.
 * The combined all entry is not stored by setAllCheck; getShieldConfig derives it with isCheckAll.
 */
package com.gartavo.qiudai.avchart.helper;

import com.gartavo.qiudai.avchart.model.ShieldBean;
import com.netease.nim.uikit.config.preference.Preferences;

import java.util.ArrayList;
import java.util.List;

public class RoomShieldSetUtils {
    /**
     * Values are read only at construction, so changes saved through another instance are not seen
     * until a new instance is created.
     */
    int bgmDymc = Preferences.getInt("key_room_set_bgm", 0);
    int giftDymc = Preferences.getInt("key_room_set_gift_animation", 0);
    int inShow = Preferences.getInt("key_room_set_in_show", 0);
    int banner = Preferences.getInt("key_room_set_banner", 0);
    int dan = Preferences.getInt("key_room_set_danmu", 0);
    int laba = Preferences.getInt("key_room_set_laba", 0);



    /**
     * True when any switch is non-zero; with all six at the default 0 it returns false.
     */
    public boolean openOne(){
        return (bgmDymc!=0)||(giftDymc!=0)||(inShow!=0)||(banner!=0)||(dan!=0)||(laba!=0);
    }

    /**
     * Returns seven entries in display order: the derived all entry first, then gift animation,
     * banner, entry show, danmu, laba and bgm.
     */
    public List<ShieldBean> getShieldConfig(){
        List<ShieldBean> list = new ArrayList<>();

        ShieldBean allShield = new ShieldBean();
        allShield.setKey("key_room_set_all");
        // The all entry is 1 only when isCheckAll holds, so a single switch at 0 makes it 0.
        allShield.setValue(isCheckAll()?1:0);
        allShield.setDesc("屏蔽所有特效");

        ShieldBean gift = new ShieldBean();
        gift.setKey("key_room_set_gift_animation");
        gift.setValue(giftDymc);
        gift.setDesc("屏蔽礼物特效");

        ShieldBean gift2 = new ShieldBean();
        gift2.setKey("key_room_set_banner");
        gift2.setValue(banner);
        gift2.setDesc("屏蔽礼物横幅");

        ShieldBean enterRoom = new ShieldBean();
        enterRoom.setKey("key_room_set_in_show");
        enterRoom.setValue(inShow);
        enterRoom.setDesc("屏蔽入场特效");

        ShieldBean danmu = new ShieldBean();
        danmu.setKey("key_room_set_danmu");
        danmu.setValue(dan);
        danmu.setDesc("屏蔽房间弹幕");

        ShieldBean lb = new ShieldBean();
        lb.setKey("key_room_set_laba");
        lb.setValue(laba);
        lb.setDesc("屏蔽全屏广播");

        ShieldBean bgm = new ShieldBean();
        bgm.setKey("key_room_set_bgm");
        bgm.setValue(bgmDymc);
        bgm.setDesc("屏蔽动态背景");

        list.add(allShield);
        list.add(gift);
        list.add(gift2);
        list.add(enterRoom);
        list.add(danmu);
        list.add(lb);
        list.add(bgm);
        return list;
    }


    /**
     * Requires each of the six switches to equal exactly 1; a stored value such as 2 counts as on
     * for openOne but not here.
     */
    public boolean isCheckAll(){
        return (bgmDymc==1)&&(giftDymc==1)&&(banner==1)&&(dan==1)&&(laba==1)&&(inShow==1);
    }

    /**
     * Each switch goes through saveConfig, so all six are both cached and persisted with the same
     * value.
     */
    public void setAllCheck(boolean isCheck){
        saveConfig("key_room_set_bgm",isCheck?1:0);
        saveConfig("key_room_set_gift_animation",isCheck?1:0);
        saveConfig("key_room_set_in_show",isCheck?1:0);
        saveConfig("key_room_set_banner",isCheck?1:0);
        saveConfig("key_room_set_danmu",isCheck?1:0);
        saveConfig("key_room_set_laba",isCheck?1:0);
    }


    /**
     * A key matching no case, including key_room_set_all, changes no field but is still written to
     * Preferences by the last line.
     */
    public void saveConfig(String key,int sta){

        switch (key){
            case "key_room_set_bgm":
                bgmDymc = sta;
                break;
            case "key_room_set_gift_animation":
                giftDymc = sta;
                break;
            case "key_room_set_in_show":
                inShow = sta;
                break;
            case "key_room_set_banner":
                banner = sta;
                break;
            case "key_room_set_danmu":
                dan = sta;
                break;
            case "key_room_set_laba":
                laba = sta;
                break;
        }
        Preferences.saveInt(key,sta);
    }



}
