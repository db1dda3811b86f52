/*
 * Serializable description of a box type, with accessors only and no validation. It holds a name
 * and id, two int prices, picture links, and separate animation and sound links for the single and
 * the ten-count variants. It also holds the list of BoxGiftBean entries the box contains.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class BoxTypeBean implements Serializable {

    /**
     * animationApp and animationSound are independent of their Ten counterparts below. Nothing
     * here falls back from one to the other, so a Ten link that was never set stays null even when
     * the single link is present.
     */
    private String animationApp;
    private String animationSound;
    private String animationAppTen;
    private String animationSoundTen;
    private String briefPic;
    private String luxuryPic;
    /**
     * An int that reads 0 when never set.
     */
    private int privateIndex;

    /**
     * Held by reference: the getter returns the same list that was set, or null if none was set.
     */
    private List<BoxGiftBean> boxGiftVoList;
    private String boxName;
    private int id;
    /**
     * Both prices are ints that default to 0, so a zero price cannot be told apart from a missing
     * one in this class.
     */
    private int onceDiamond;
    private int tenDiamond;

    public String getAnimationApp() {
        return animationApp;
    }

    public void setAnimationApp(String animationApp) {
        this.animationApp = animationApp;
    }

    public String getAnimationSound() {
        return animationSound;
    }

    public void setAnimationSound(String animationSound) {
        this.animationSound = animationSound;
    }

    public String getAnimationAppTen() {
        return animationAppTen;
    }

    public void setAnimationAppTen(String animationAppTen) {
        this.animationAppTen = animationAppTen;
    }

    public String getAnimationSoundTen() {
        return animationSoundTen;
    }

    public void setAnimationSoundTen(String animationSoundTen) {
        this.animationSoundTen = animationSoundTen;
    }

    public String getBriefPic() {
        return briefPic;
    }

    public void setBriefPic(String briefPic) {
        this.briefPic = briefPic;
    }

    public String getLuxuryPic() {
        return luxuryPic;
    }

    public void setLuxuryPic(String luxuryPic) {
        this.luxuryPic = luxuryPic;
    }

    public int getPrivateIndex() {
        return privateIndex;
    }

    public void setPrivateIndex(int privateIndex) {
        this.privateIndex = privateIndex;
    }

    public List<BoxGiftBean> getBoxGiftVoList() {
        return boxGiftVoList;
    }

    public void setBoxGiftVoList(List<BoxGiftBean> boxGiftVoList) {
        this.boxGiftVoList = boxGiftVoList;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOnceDiamond() {
        return onceDiamond;
    }

    public void setOnceDiamond(int onceDiamond) {
        this.onceDiamond = onceDiamond;
    }

    public int getTenDiamond() {
        return tenDiamond;
    }

    public void setTenDiamond(int tenDiamond) {
        this.tenDiamond = tenDiamond;
    }
}
