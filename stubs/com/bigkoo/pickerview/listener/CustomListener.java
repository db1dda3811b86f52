// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Binds the buttons of a custom picker layout.
 */
public interface CustomListener {

    void customLayout(View v);
}
