/*
 * refresh() takes no data, so each implementer decides what to reload.
 */
package com.gartavo.qiudai.module.widget.order;

/**
 * Called when an order dialog has changed the order, so the screen behind reloads it.
 */
public interface DialogDismissRefresh {

    void refresh();
}
