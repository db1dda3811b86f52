/*
 * Holds a profile as plain fields, each with a getter and setter and no logic or checks. Getters
 * hand back the stored lists, array and map themselves, so a change made through one changes this
 * object. Unset strings, lists and objects stay null and unset ints stay 0, so callers must expect
 * null in any of them. The class and its MicShow are Serializable so a profile can be written
 * whole, as in an Intent extra. That also needs every stored list and element to be serializable.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A user's profile as the profile, chat and share screens show it: who they are, where, their
 * levels and labels, the pictures and video, their service categories and skill cards, and
 * whether the viewer follows them. ifOnline 0 is offline and 2 playing; wealthHide and
 * charmHide "1" hide those levels.
 */
public class GodDetailBean implements Serializable {

    private String uid;
    private String nickName;
    private String headPic;
    /**
     * noName and noLevel are kept as the strings given; nothing here pairs or checks them.
     */
    private String noName;
    private String noLevel;
    private String province;
    private String city;
    /**
     * An unset profile reads 0 here, which the class comment gives as offline. Values other than 0
     * and 2 are not told apart in this class.
     */
    private int ifOnline;
    /**
     * Int flags kept as given; 0 until set.
     */
    private int ifCertAuth;
    private int ifGod;
    /**
     * sex and age are plain ints with no range check.
     */
    private int sex;
    private int age;
    private String constellationName;
    private String specificSign;
    /**
     * ifFollow and fansNum are plain ints that nothing here keeps in step; changing one through
     * its setter leaves the other as it was.
     */
    private int ifFollow;
    private int fansNum;
    /**
     * Levels are strings, not numbers, so compare or show them as text; nothing here parses them.
     */
    private String wealthLevel;
    private String glamourLevel;
    /**
     * Null unless set. Comparing with "1".equals(wealthHide) keeps a null from throwing, and per
     * the class comment any value but "1" leaves the level unhidden.
     */
    private String wealthHide;
    private String charmHide;
    /**
     * Its element type must also be serializable for the whole profile to be written.
     */
    private List<MainTimbreBean> mainTimbreJson;
    private MicShow micShow;
    /**
     * Picture addresses in an array. The getter returns the array itself, and it is null, not
     * empty, when never set.
     */
    private String[] wallPic;
    /**
     * videoPic and videoUrl are separate strings; either may be null when unset.
     */
    private String videoPic;
    private String videoUrl;
    private String roomId;
    private List<GodCategory> godCategoryList;
    /**
     * Three lists share the UserLabelBean type, and only the field tells user, game and sound
     * labels apart, so a list passed to the wrong setter is not caught.
     */
    private List<UserLabelBean> userLabelList;
    private List<UserLabelBean> gameLabelList;
    private List<UserLabelBean> soundList;
    /**
     * Skill cards; null, not empty, when never set.
     */
    private List<UserTechnicalListBean> userSkillCardList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNoName() {
        return noName;
    }

    public void setNoName(String noName) {
        this.noName = noName;
    }

    public String getNoLevel() {
        return noLevel;
    }

    public void setNoLevel(String noLevel) {
        this.noLevel = noLevel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIfOnline() {
        return ifOnline;
    }

    public void setIfOnline(int ifOnline) {
        this.ifOnline = ifOnline;
    }

    public int getIfCertAuth() {
        return ifCertAuth;
    }

    public void setIfCertAuth(int ifCertAuth) {
        this.ifCertAuth = ifCertAuth;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellationName() {
        return constellationName;
    }

    public void setConstellationName(String constellationName) {
        this.constellationName = constellationName;
    }

    public String getSpecificSign() {
        return specificSign;
    }

    public void setSpecificSign(String specificSign) {
        this.specificSign = specificSign;
    }

    public int getIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(int ifFollow) {
        this.ifFollow = ifFollow;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public String getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(String wealthHide) {
        this.wealthHide = wealthHide;
    }

    public String getCharmHide() {
        return charmHide;
    }

    public void setCharmHide(String charmHide) {
        this.charmHide = charmHide;
    }

    public List<MainTimbreBean> getMainTimbreJson() {
        return mainTimbreJson;
    }

    public void setMainTimbreJson(List<MainTimbreBean> mainTimbreJson) {
        this.mainTimbreJson = mainTimbreJson;
    }

    public MicShow getMicShow() {
        return micShow;
    }

    public void setMicShow(MicShow micShow) {
        this.micShow = micShow;
    }

    public String[] getWallPic() {
        return wallPic;
    }

    public void setWallPic(String[] wallPic) {
        this.wallPic = wallPic;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<GodCategory> getGodCategoryList() {
        return godCategoryList;
    }

    public void setGodCategoryList(List<GodCategory> godCategoryList) {
        this.godCategoryList = godCategoryList;
    }

    public List<UserLabelBean> getUserLabelList() {
        return userLabelList;
    }

    public void setUserLabelList(List<UserLabelBean> userLabelList) {
        this.userLabelList = userLabelList;
    }

    public List<UserLabelBean> getGameLabelList() {
        return gameLabelList;
    }

    public void setGameLabelList(List<UserLabelBean> gameLabelList) {
        this.gameLabelList = gameLabelList;
    }

    public List<UserLabelBean> getSoundList() {
        return soundList;
    }

    public void setSoundList(List<UserLabelBean> soundList) {
        this.soundList = soundList;
    }

    public List<UserTechnicalListBean> getUserSkillCardList() {
        return userSkillCardList;
    }

    public void setUserSkillCardList(List<UserTechnicalListBean> userSkillCardList) {
        this.userSkillCardList = userSkillCardList;
    }

    /**
     * The user's mic-show dress: its pictures by key (the profile shows "2").
     */
    public static class MicShow implements Serializable {

        /**
         * Keys are strings such as "2". pic.get returns null for a missing key, and pic itself is
         * null until set, so check it before reading a key.
         */
        private Map<String, String> pic;

        public Map<String, String> getPic() {
            return pic;
        }

        public void setPic(Map<String, String> pic) {
            this.pic = pic;
        }
    }
}
