/*
 * One-method callback a lambda can implement; the account string is passed on as given.
 */
package com.gartavo.qiudai.avchart.fragment;

/**
 * A tap on a user row of a room list, with the user's uid or IM account.
 */
public interface IOnClickAdapterItem {

    void onClickAdapterItem(String account);
}
