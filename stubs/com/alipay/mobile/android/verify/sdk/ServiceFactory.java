// Stand-in for the Alipay identity-verification SDK (com.alipay.mobile.android.verify.sdk), a vendor library that Maven Central does not serve.
package com.alipay.mobile.android.verify.sdk;

public class ServiceFactory {

    public static VerifyService build() {
        return new VerifyService();
    }
}
