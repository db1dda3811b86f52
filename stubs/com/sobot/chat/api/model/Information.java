// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which Maven Central does not serve.
package com.sobot.chat.api.model;

/**
 * Who starts the chat. No chat opens here, so nothing is kept.
 */
public class Information {

    /**
     * These setters keep nothing here, unlike the SDK's model, which stores each value.
     */
    public void setUid(String uid) {
    }

    public void setUname(String uname) {
    }

    public void setAppkey(String appkey) {
    }

    public void setRobotCode(String robotCode) {
    }
}
