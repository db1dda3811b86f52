/*
 * One callback, given the accounts whose info changed.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.List;

/**
 * Told which accounts changed their user info.
 */
public interface UserInfoObserver {

    void onUserInfoChanged(List<String> accounts);
}
