package com.gartavo.qiudai.main.model;

/**
 * One order in the god's order list.
 */
public class OrderBean {
}
