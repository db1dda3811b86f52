/*
 * Holds a list of observers guarded by the object's lock; registering with true adds one and with
 * false removes it.
 */
package com.netease.nim.uikit.api.model.main;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of online-state changes. Online states are off in this kit (see
 * NimUIKitImpl.enableOnlineState), so they are kept but nothing calls them.
 */
public class OnlineStateChangeObservable {

    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    /**
     * A null observer is ignored, and adding one already listed does nothing, so each observer is
     * held at most once.
     */
    public synchronized void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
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
