// Stand-in for MoreType (com.werb.library), which Maven Central does not serve: clicks on the views a holder registered.
package com.werb.library.action;

import android.view.View;

public interface MoreClickListener {

    void onItemClick(View view, int position);
}
