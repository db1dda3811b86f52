// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    /**
     * Collects the settings, then makes a popup; the popups here open and close without animation.
     */
    public static class Builder {

        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean darkTheme;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isDarkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        /**
         * The view an attached popup opens under.
         */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, title, dismissOnTouchOutside);
        }

        /**
         * A list under the atView; iconIds may be null.
         */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return new AttachListPopupView(context, atView, data, iconIds, selectListener, darkTheme,
                    dismissOnTouchOutside);
        }
    }
}
