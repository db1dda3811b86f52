package com.gartavo.qiudai.module.bean;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

/**
 * Maps the chat operation codes 1 to 12 to localized labels. Lookups run both ways: getValueByKey
 * goes from code to label and getKeyByValue from label to code, both by scanning values() in
 * declaration order.
 */
public enum  OperationType {
    /**
     * Each label is read from string resources when the enum is first loaded, so DemoCache's
     * context must already be available then; otherwise getString fails during class
     * initialization.
     */
    UP_HOST(1, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_1)),
    UP_MICROPHONE(2, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_2)),
    DOWN_MICROPHONE(3, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_3)),
    RESET(4, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_4)),
    UP_SUPER_MANAGEMENT(5, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_5)),
    CANCEL_SUPER_MANAGEMENT(6, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_6)),
    UP_MANAGEMENT(7, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_7)),
    CANCEL_MANAGEMENT(8, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_8)),
    BANNED_TALK(9, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_9)),
    CANCEL_BANNED(10, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_10)),
    KICK_OUT(11, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_11)),
    ROOM_NOTICE(12, DemoCache.getContext().getString(R.string.msg_code_chat_operation_type_12));

    private int type;
    private String value;

    OperationType(int key, String value) {
        this.type = key;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    /**
     * These setters change a shared constant for the whole process. That also changes what
     * getValueByKey and getKeyByValue match afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 返回自身的value，参数未使用
     */
    public String getValueByType(int key) {
        return this.value;
    }

    /**
     * 通过key获取value的方法
     */
    public static String getValueByKey(int key) {
        // The first match in declaration order wins; for example, key 9 returns BANNED_TALK's
        // label. An unknown key such as 0 or 13 falls through to the empty string.
        for (OperationType operationType : OperationType.values()) {//遍历所有的元素，找到key对应的元素
            if (operationType.getType() == key) {
                return operationType.getValue();//直接返回
            }
        }
        return "";
    }

    /**
     * 通过value获取key的方法
     */
    public static int getKeyByValue(String value) {
        for (OperationType operationType : OperationType.values()) {
            // equals is called on the argument, so a null value throws NullPointerException.
            // Matching is exact, so text with any difference in wording or spacing returns 0.
            if (value.equals(operationType.getValue())) {
                return operationType.getType();
            }
        }
        return 0;//没有符合的元素，key返回0
    }
}
