// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.avchat;

import java.util.HashSet;
import java.util.Set;

/** No voice is carried here; the manager keeps which remote accounts are muted. */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final Set<String> mutedAccounts = new HashSet<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public boolean isRemoteAudioMuted(String account) {
        return mutedAccounts.contains(account);
    }

    public void muteRemoteAudio(String account, boolean mute) {
        if (mute) {
            mutedAccounts.add(account);
        } else {
            mutedAccounts.remove(account);
        }
    }
}
