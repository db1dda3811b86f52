/*
 * Parses the JSON text of a backend answer into a response object, setting its code, message and
 * data from the matching keys.
 */
package com.netease.nim.uikit.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A backend answer, {"code": 200, "message": "...", "data": ...}. Code 200 is success; the other
 * codes the callers act on are 2 (balance too low), 3 (phone not bound), 400, 401 (session ended)
 * and 408 (no room). The type parameter only documents what the data holds.
 */
public class STResponse<T> extends BaseResponse {

    /**
     * Parses an answer body, or a copy of one kept in the preferences. Never null: text that is
     * missing or not an answer gives code -1, an empty message and no data.
     */
    public static <T> STResponse<T> init(String json) {
        STResponse<T> response = new STResponse<>();
        try {
            JSONObject object = JSON.parseObject(json);
            if (object != null) {
                // A missing code key reads as 0, which is neither success nor any code the callers
                // act on.
                response.code = object.getIntValue("code");
                // A message is only replaced when the answer carries one.
                if (object.getString("message") != null) {
                    response.message = object.getString("message");
                }
                // The data is kept as fastjson parsed it (object, array or plain value) and is not
                // converted to T.
                response.data = object.get("data");
            }
        } catch (RuntimeException e) {
            // A parse failure or a code that is not a number ends here, forcing the code to -1.
            response.code = -1;
        }
        return response;
    }

    @Override
    public String toString() {
        return "STResponse{code=" + code + ", message='" + message + "', data=" + getData() + "}";
    }
}
