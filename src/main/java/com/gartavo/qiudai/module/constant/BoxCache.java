/*
 * Holds the last loaded box types in a static list and looks names up by id with a linear scan.
 */
package com.gartavo.qiudai.module.constant;

import com.gartavo.qiudai.avchart.model.BoxTypeBean;

import java.util.List;

/**
 * The luck box types last loaded by the luck box dialog.
 */
public class BoxCache {
    public static List<BoxTypeBean> mBoxTypes;

    /**
     * The name of the box with the given id, or "" when no loaded box has it.
     */
    public static String getNameById(int id) {
        if (mBoxTypes != null) {
            // Returns the first match, so with duplicate ids the earlier box's name wins.
            for (BoxTypeBean boxType : mBoxTypes) {
                if (boxType.getId() == id) {
                    return boxType.getBoxName();
                }
            }
        }
        return "";
    }
}
