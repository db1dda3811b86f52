package com.gartavo.qiudai.module.event;

/**
 * Asks the god's order list to reload.
 */
public class OrderListRefreshEvent {
}
