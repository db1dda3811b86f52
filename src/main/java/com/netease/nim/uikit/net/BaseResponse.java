/*
 * Keeps a backend answer's code, message and parsed data, and turns the data into text, a bean or
 * a list on request. Nothing is cached: getObject and getList write data back to JSON text and
 * parse it again on each call, so repeated calls repeat the work and return new objects.
 */
package com.netease.nim.uikit.net;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The members of a parsed backend answer. They live in this non-generic class so that the generic
 * getters keep their types when a caller holds a raw STResponse.
 */
public class BaseResponse {

    /**
     * The defaults -1 and "" stand until a parser fills them, so an answer that never got a code
     * fails isSuccess.
     */
    protected int code = -1;
    protected String message = "";
    // The parsed "data" value: a JSON object or array, a string, a number, a boolean, or null.
    protected Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    /**
     * The data as text: an object or array as its JSON, a string as it is, a number or boolean as
     * its text; null when the answer has no data.
     */
    public String getData() {
        // A null reference casts to String without error, so both cases share one return.
        if (data == null || data instanceof String) {
            return (String) data;
        }
        return data instanceof JSON ? ((JSON) data).toJSONString() : String.valueOf(data);
    }

    /**
     * The data as an instance of the class; null when there is no data or it does not fit.
     */
    public <E> E getObject(Class<E> clazz) {
        if (data == null) {
            return null;
        }
        try {
            // Round-tripping through text lets any stored form convert, e.g. a JSONObject
            // {"roomId":"7"} with RoomBean.class gives a RoomBean whose getRoomId() is "7".
            return JSON.parseObject(JSON.toJSONString(data), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The data array as a list of the class, empty for []; null when there is no data or it is not
     * an array of that class.
     */
    public <E> List<E> getList(Class<E> clazz) {
        if (data == null) {
            return null;
        }
        try {
            return JSON.parseArray(JSON.toJSONString(data), clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
