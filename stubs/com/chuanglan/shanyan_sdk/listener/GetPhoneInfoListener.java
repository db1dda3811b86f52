// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor library that Maven Central does not serve.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
