/*
 * Single-method interface, so a lambda or method reference can stand for whoever receives the tap.
 */
package com.gartavo.qiudai.avchart.fragment;

/**
 * A tap on a user row of a room ranking whose users may hide; the two flags come with the uid.
 */
public interface IHideOnClickAdapterItem {

    void onClickAdapterItem(String uid, boolean isVip, boolean anonymousEnable);
}
