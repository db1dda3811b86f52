/*
 * Holds the server's answer for one activity as a list of ConfigsBean ranges, each a pair of
 * bounds filled through setters and read through getters.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * A recharge activity and its recharge sections.
 */
public class ActDetailBean {

    /**
     * Null until setConfigs is called.
     */
    private List<ConfigsBean> configs;

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    /**
     * One recharge section, from rechargeSectionMin to rechargeSectionMax.
     */
    public static class ConfigsBean {

        /**
         * Both bounds are doubles; e.g. a section from 100 to 500 holds min 100.0 and max 500.0.
         */
        private double rechargeSectionMin;
        private double rechargeSectionMax;

        public double getRechargeSectionMin() {
            return rechargeSectionMin;
        }

        public void setRechargeSectionMin(double rechargeSectionMin) {
            this.rechargeSectionMin = rechargeSectionMin;
        }

        public double getRechargeSectionMax() {
            return rechargeSectionMax;
        }

        public void setRechargeSectionMax(double rechargeSectionMax) {
            this.rechargeSectionMax = rechargeSectionMax;
        }
    }
}
