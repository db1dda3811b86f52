// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which Maven Central does not serve.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

/**
 * The customer-service chat is not available here, so no chat screen opens.
 */
public class SobotApi {

    /**
     * Does nothing in this stub, unlike the SDK, which opens the chat screen.
     */
    public static void startSobotChat(Context context, Information info) {
    }
}
