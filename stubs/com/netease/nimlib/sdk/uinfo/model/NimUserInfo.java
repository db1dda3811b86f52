// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A user's info as it stood when read: the fields last written through UserService.updateUserInfo. */
public class NimUserInfo {
    private final String account;
    private final Map<UserInfoFieldEnum, Object> fields;

    /**
     * The SDK's NimUserInfo is an interface with no public constructor; here it is built from a
     * field map.
     */
    public NimUserInfo(String account, Map<UserInfoFieldEnum, Object> fields) {
        this.account = account;
        this.fields = new HashMap<>(fields);
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return (String) fields.get(UserInfoFieldEnum.Name);
    }

    public String getAvatar() {
        return (String) fields.get(UserInfoFieldEnum.AVATAR);
    }

    /** The EXTEND field, written either as a map or as the JSON text of one; null when unset. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getExtensionMap() {
        Object extension = fields.get(UserInfoFieldEnum.EXTEND);
        if (extension instanceof Map) {
            return (Map<String, Object>) extension;
        }
        if (!(extension instanceof String)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject((String) extension);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
