/*
 * One-method callback a lambda can implement, carrying the tapped account and two flags about it.
 */
package com.gartavo.qiudai.avchart.fragment;

/**
 * A user tapped in a room list page, passed on to the page's host.
 */
public interface IOnClickFragmentItem {

    void onClickFragmentItem(String account, boolean isOffical, boolean isRobot);
}
