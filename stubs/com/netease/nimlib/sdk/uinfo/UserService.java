// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user info each account has written for itself, or the app's server for it. */
public class UserService {
    private final Map<String, Map<UserInfoFieldEnum, Object>> users = new HashMap<>();

    /** Writes the given fields of the signed-in account's info; the others stay as they were. */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = LocalServer.account();
        if (account == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        writeUserInfo(account, fields);
        return LocalFuture.success(null);
    }

    /**
     * Writes the given fields of the account's info as the app's server does through the IM
     * server (standin.backend), whoever is signed in here; the others stay as they were.
     */
    public synchronized void writeUserInfo(String account, Map<UserInfoFieldEnum, Object> fields) {
        // The SDK's UserService has no such method; it is an interface reached through
        // NIMClient.getService.
        Map<UserInfoFieldEnum, Object> user = users.get(account);
        if (user == null) {
            user = new HashMap<>();
            users.put(account, user);
        }
        user.putAll(fields);
    }

    /** The info of the accounts that have written any; the others are left out. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> infos = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = getUserInfo(account);
            if (info != null) {
                infos.add(info);
            }
        }
        return LocalFuture.success(infos);
    }

    public synchronized NimUserInfo getUserInfo(String account) {
        // Any account that has written info is found here, where the SDK's getUserInfo reads only
        // its local cache, filled by fetchUserInfo.
        Map<UserInfoFieldEnum, Object> user = users.get(account);
        return user == null ? null : new NimUserInfo(account, user);
    }
}
