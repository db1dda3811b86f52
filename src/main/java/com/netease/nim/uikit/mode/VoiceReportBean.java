/*
 * Holds the backend's voice report: who it is about, three text verdicts and two lists of
 * MainTimbreBean entries. Both lists share one element type, so main and assisting timbres differ
 * only by which field holds them. The class is not Serializable, although its entries are.
 */
package com.netease.nim.uikit.mode;

import java.util.List;

/**
 * A voice analysis report: the user, the timbres found (main and assisting), and the verdict.
 */
public class VoiceReportBean {

    private String avatar;
    private String nickname;
    private int sex;
    /**
     * Age kept as text; sex beside it is an int like UserBean's.
     */
    private String age;
    private String love;
    private String evaluate;
    /**
     * Null when the answer lacks it; the names end in Json but the fields hold parsed lists, not
     * JSON text.
     */
    private List<MainTimbreBean> mainTimbreJson;
    private List<MainTimbreBean> assistTimbreJson;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public List<MainTimbreBean> getMainTimbreJson() {
        return mainTimbreJson;
    }

    public void setMainTimbreJson(List<MainTimbreBean> mainTimbreJson) {
        this.mainTimbreJson = mainTimbreJson;
    }

    public List<MainTimbreBean> getAssistTimbreJson() {
        return assistTimbreJson;
    }

    public void setAssistTimbreJson(List<MainTimbreBean> assistTimbreJson) {
        this.assistTimbreJson = assistTimbreJson;
    }
}
