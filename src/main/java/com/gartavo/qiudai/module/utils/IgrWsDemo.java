/*
 * Has only getters, so values come from reading the JSON answer. Anything absent stays 0 or null,
 * and a missing data object makes getData return null.
 */
package com.gartavo.qiudai.module.utils;

/**
 * The answers of the voice analysis web socket, as Gson reads them: code 0 is success, and the
 * data's status 2 ends the session.
 */
public class IgrWsDemo {

    public static class ResponseData {
        private int code;
        private String message;
        private String sid;
        private Data data;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getSid() {
            return sid;
        }

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
