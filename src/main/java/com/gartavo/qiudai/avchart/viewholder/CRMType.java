/*
 * Integer constants naming chat room message kinds. ChatRoomMsgViewHolderFactory compares a row's
 * viewType against TYPE_MSG_NOTIFICATION to decide whether a notification may become a black-room
 * entry row.
 */
package com.gartavo.qiudai.avchart.viewholder;

public class CRMType {
    /**
     * 消息类型
     */
    public static final int TYPE_MSG_UNKNOW = 0; //未知消息类型
    public static final int TYPE_MSG_TEXT = 1; //文本
    public static final int TYPE_MSG_BLACK_ROOM_ENTER = 2;  //小黑屋用户进入
    public static final int TYPE_MSG_NOTIFICATION = 3; //通知消息
    public static final int TYPE_MSG_SYSTEM = 5; //自定义系统消息
    public static final int TYPE_MSG_SEND_BOX = 4; //盲盒
    public static final int TYPE_MSG_OPEN_BOX = 5; // 开盲盒
    public static final int TYPE_MSG_CHAT_WISH = 6;//愿望池
    public static final int TYPE_MSG_SEND_GIFT = 7;//送礼
    public static final int TYPE_MSG_CUSTOM = 8; //其他自定义消息

    public static final int TYPE_MSG_BOTTLE = 9; // 捡瓶子
    public static final int TYPE_MSG_SEND_BOTTLE = 10; // 丢瓶子

    public static final int TYPE_MSG_TIPS_ONLY_VISIBLE_SELF = 6;
}
