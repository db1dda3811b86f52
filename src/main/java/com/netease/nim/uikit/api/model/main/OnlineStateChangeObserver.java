/*
 * One callback, given the set of accounts whose state changed.
 */
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

/**
 * Told which accounts changed their online state.
 */
public interface OnlineStateChangeObserver {

    void onlineStateChange(Set<String> accounts);
}
