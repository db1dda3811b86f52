/*
 * Holds a list of observers guarded by the object's lock; registerObserver adds one when register
 * is true and removes it otherwise.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of user-info changes. The IM service here reports no user-info changes to the
 * kit, so they are kept but nothing calls them.
 */
public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    /**
     * A null observer is ignored, and a second add of the same observer does nothing, so none is
     * held twice.
     */
    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }
}
