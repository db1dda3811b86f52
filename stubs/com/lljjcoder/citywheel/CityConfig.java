// Stand-in for CityPickerView (com.lljjcoder), which Maven Central does not serve.
package com.lljjcoder.citywheel;

/**
 * Settings of the city picker. The wheel look (visible item count, item layout, shadows) is the platform's here, so
 * those settings are accepted and not kept.
 */
public class CityConfig {

    /** Which wheels the picker shows: province and city. */
    public enum WheelType {
        /**
         * Only PRO_CITY exists here, and setCityWheelType ignores its argument, so the picker
         * always shows exactly two wheels and districtCyclic has nothing to act on; the library
         * also offers a province-only wheel and a wheel type with districts.
         */
        PRO_CITY
    }

    private final Builder builder;

    private CityConfig(Builder builder) {
        this.builder = builder;
    }

    public String getTitle() {
        return builder.title;
    }

    public String getConfirmText() {
        return builder.confirmText;
    }

    public String getCancelText() {
        return builder.cancelText;
    }

    public boolean isShowBackground() {
        return builder.showBackground;
    }

    public String getDefaultProvinceName() {
        return builder.province;
    }

    public String getDefaultCityName() {
        return builder.city;
    }

    public boolean isProvinceCyclic() {
        return builder.provinceCyclic;
    }

    public boolean isCityCyclic() {
        return builder.cityCyclic;
    }

    public boolean isShowGAT() {
        return builder.showGAT;
    }

    public static class Builder {

        private String title = "";
        private String confirmText = "OK";
        private String cancelText = "Cancel";
        private boolean showBackground = true;
        private String province;
        private String city;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            return this;
        }

        /**
         * Whether the screen behind the picker is dimmed.
         */
        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            return this;
        }

        public Builder drawShadows(boolean drawShadows) {
            return this;
        }

        /**
         * Whether Hong Kong, Macau and Taiwan are offered.
         */
        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
