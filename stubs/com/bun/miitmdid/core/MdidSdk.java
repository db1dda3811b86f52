// Stand-in for the MSA device-id SDK (com.bun.miitmdid, com.bun.supplier), a vendor library with native code that Maven Central does not serve.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdk {

    public int InitSdk(Context context, IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(context, true, listener);
    }
}
