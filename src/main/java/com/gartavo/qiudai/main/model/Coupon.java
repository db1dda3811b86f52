package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * A coupon (red packet) offered to the user, handed to the red packet screen as an Intent extra.
 */
public class Coupon implements Serializable {
}
