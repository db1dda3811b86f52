/*
 * One area entry, built through the constructor and read through getters; it has no setters, so it
 * cannot change afterwards.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A phone area: its index letter or group, its name and its dialling code.
 */
public class AreaPositionBean {

    /**
     * Grouping key of the list, kept as a string.
     */
    private String index;
    private String name;
    private String code;

    public AreaPositionBean(String index, String name, String code) {
        this.index = index;
        this.name = name;
        this.code = code;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
