// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor library that Maven Central does not serve.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Click callback for a view added to the authorization page.
 */
public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
