// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve.
package com.lxj.xpopup.enums;

/**
 * Only NoAnimation is defined in this stub, while XPopup's PopupAnimation also has scale,
 * translate and scroll animations.
 */
public enum PopupAnimation {
    NoAnimation
}
