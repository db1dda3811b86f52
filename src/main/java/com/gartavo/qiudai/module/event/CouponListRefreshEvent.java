package com.gartavo.qiudai.module.event;

/**
 * Asks the coupon list to reload.
 */
public class CouponListRefreshEvent {
}
