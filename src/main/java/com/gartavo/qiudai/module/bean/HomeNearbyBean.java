package com.gartavo.qiudai.module.bean;

/**
 * A user in the nearby list; the server sends the same fields as for the home player list.
 */
public class HomeNearbyBean extends HomePlayBean {
}
