/*
 * Describes one tab; the one-argument constructor leaves showBga false and bgaType 0, so a plain
 * tab shows no animation.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A tab of the player screen; showBga marks a tab that shows an animation of type bgaType.
 */
public class HomeCategoryTabBean {

    private String name;
    private boolean showBga;
    private int bgaType;

    public HomeCategoryTabBean(String name) {
        this.name = name;
    }

    public HomeCategoryTabBean(String name, boolean showBga, int bgaType) {
        this.name = name;
        this.showBga = showBga;
        this.bgaType = bgaType;
    }

    public String getName() {
        return name;
    }

    public boolean isShowBga() {
        return showBga;
    }

    public int getBgaType() {
        return bgaType;
    }
}
