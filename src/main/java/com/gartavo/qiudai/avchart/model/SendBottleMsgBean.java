/*
 * Plain bean for the send-bottle message: the sender as a UserBaseInfoBean, the receiver as a
 * ToExtBean, and the gift's title, picture and count.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The chat room message that a bottle was sent: from whom, to whom, the gift and how many.
 */
public class SendBottleMsgBean implements Serializable {

    private UserBaseInfoBean from;
    /**
     * ToExtBean carries only the receiver's nickname, so the message can name who got the bottle
     * but has no avatar for them.
     */
    private ToExtBean to;
    private String giftTitle;
    private String giftPic;
    /**
     * 0 until set.
     */
    private int num;

    public UserBaseInfoBean getFrom() {
        return from;
    }

    public void setFrom(UserBaseInfoBean from) {
        this.from = from;
    }

    public ToExtBean getTo() {
        return to;
    }

    public void setTo(ToExtBean to) {
        this.to = to;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
