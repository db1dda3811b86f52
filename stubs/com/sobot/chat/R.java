// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which Maven Central does not serve.
package com.sobot.chat;

/**
 * ShieldMenuAdapter looks up its divider by this id in the app's own layout, so it is the app's id of the
 * same name.
 */
public final class R {

    public static final class id {
        public static final int line = com.gartavo.qiudai.R.id.line;
    }
}
