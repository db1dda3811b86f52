/*
 * Exposes one shared, stateless encoder whose encodeToString delegates to android.util.Base64.
 */
package com.gartavo.qiudai.module.utils.base64;

/**
 * Base64 in the form of java.util.Base64, which older Android versions lack: getEncoder() gives
 * the basic encoder, without line breaks.
 */
public class Base64 {
    private static final Encoder ENCODER = new Encoder();

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static class Encoder {

        public String encodeToString(byte[] src) {
            // NO_WRAP drops the line breaks that the default flag adds every 76 characters.
            return android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP);
        }
    }
}
