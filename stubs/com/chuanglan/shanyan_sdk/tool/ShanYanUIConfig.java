// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor library that Maven Central does not serve.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The look of the authorization page. The stand-in page (AuthPageActivity) shows the number and the login
 * button at their offsets (dp from the top) and the app's own views; the builder keeps only those settings.
 */
public class ShanYanUIConfig {

    public final String logBtnText;
    public final int numFieldOffsetY;
    public final int logBtnOffsetY;
    public final List<View> customViews;
    public final List<ShanYanCustomInterface> customListeners;

    private ShanYanUIConfig(Builder builder) {
        logBtnText = builder.logBtnText;
        numFieldOffsetY = builder.numFieldOffsetY;
        logBtnOffsetY = builder.logBtnOffsetY;
        customViews = builder.customViews;
        customListeners = builder.customListeners;
    }

    public static class Builder {
        private String logBtnText = "";
        private int numFieldOffsetY;
        private int logBtnOffsetY;
        private final List<View> customViews = new ArrayList<>();
        private final List<ShanYanCustomInterface> customListeners = new ArrayList<>();

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavText(String text) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNavReturnImgHidden(boolean hidden) {
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            return this;
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            return this;
        }

        public Builder setNavReturnBtnOffsetRightX(int offset) {
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setLogoOffsetY(int offset) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            numFieldOffsetY = offset;
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            logBtnOffsetY = offset;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offset) {
            return this;
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganTextSize(int size) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int offset) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        /** The listener, when there is one, hears the view's clicks. */
        public Builder addCustomView(View view, boolean flag1, boolean flag2, ShanYanCustomInterface listener) {
            // Both flags are ignored here, whereas the SDK's builder acts on them, for instance
            // closing the page when the view is clicked.
            customViews.add(view);
            customListeners.add(listener);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
