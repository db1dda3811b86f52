package com.gartavo.qiudai.module.bean;

/**
 * The category header row of the home player list.
 */
public class HomeCateBean {
}
