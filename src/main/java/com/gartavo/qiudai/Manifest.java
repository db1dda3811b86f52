/*
 * Holds permission names as string constants in a nested permission class, so code can use them
 * without repeating the literals.
 */
package com.gartavo.qiudai;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.gartavo.qiudai.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.gartavo.qiudai.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.gartavo.qiudai.permission.MIPUSH_RECEIVE";

    public static final String RECEIVE_MSG = "com.gartavo.qiudai.permission.RECEIVE_MSG";
  }
}
