// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.connect.common;

public class Constants {
    /** Request codes of the QQ screens; ThirdLoginActivity checks the same numbers as literals. */
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;
}
