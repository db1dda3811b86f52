// Stand-in for the MSA device-id SDK (com.bun.miitmdid, com.bun.supplier), a vendor library with native code that Maven Central does not serve.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

/**
 * No device here offers the advertising ids: the listener hears at once that they are not supported, with no
 * supplier, and the call returns a failure code.
 */
public class MdidSdkHelper {
    /** Zero is success; any other result is a failure. */
    private static final int NOT_SUPPORTED = -1;

    /**
     * Context and isLogOn are ignored here, while the real SDK uses the context to query the
     * device's identifier service.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return NOT_SUPPORTED;
    }
}
