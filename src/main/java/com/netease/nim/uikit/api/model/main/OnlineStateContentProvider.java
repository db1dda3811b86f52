/*
 * Maps an account to the line of text that describes its online state.
 */
package com.netease.nim.uikit.api.model.main;

/**
 * Gives the text that shows an account's online state; an online account's text ends with the
 * "online" string (msg_code_god_state_online).
 */
public interface OnlineStateContentProvider {

    String getDetailDisplay(String account);
}
