// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.connect.auth;

/**
 * The session that profile requests are made with; no request is ever made here, so it carries nothing.
 */
public class QQToken {
}
