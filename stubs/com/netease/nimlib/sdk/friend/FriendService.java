// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.InvocationFuture;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The black list of each account that signed in here. */
public class FriendService {
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    public InvocationFuture<Void> addToBlackList(String account) {
        Set<String> blackList = blackList();
        if (blackList == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        blackList.add(account);
        return LocalFuture.success(null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        Set<String> blackList = blackList();
        if (blackList == null) {
            return LocalFuture.failure(LocalServer.FORBIDDEN);
        }
        blackList.remove(account);
        return LocalFuture.success(null);
    }

    public boolean isInBlackList(String account) {
        Set<String> blackList = blackList();
        return blackList != null && blackList.contains(account);
    }

    /** The list an account keeps, as the IM server tells the app's server (standin.backend). */
    public Set<String> blackListOf(String owner) {
        Set<String> blackList = blackLists.get(owner);
        return blackList == null ? new HashSet<>() : new HashSet<>(blackList);
    }

    /** The signed-in account's list, or null when no one is signed in. */
    private Set<String> blackList() {
        String owner = LocalServer.account();
        if (owner == null) {
            return null;
        }
        Set<String> blackList = blackLists.get(owner);
        if (blackList == null) {
            blackList = new HashSet<>();
            blackLists.put(owner, blackList);
        }
        return blackList;
    }
}
