// Stand-in for the Alipay identity-verification SDK (com.alipay.mobile.android.verify.sdk), a vendor library that Maven Central does not serve.
package com.alipay.mobile.android.verify.sdk;

import java.util.Map;

/**
 * The verification result; AuthenticationActivity reads "resultStatus". A Java interface with one method, so
 * Kotlin can pass a lambda.
 */
public interface ICallback {

    void onResponse(Map<String, String> response);
}
