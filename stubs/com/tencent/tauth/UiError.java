// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.tauth;

/**
 * Only errorDetail here; the SDK's error also carries errorCode and errorMessage.
 */
public class UiError {
    public String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
