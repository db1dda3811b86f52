/*
 * Keeps luck box state in static fields, so it lasts as long as the process and is shared by every
 * screen that reads it.
 */
package com.gartavo.qiudai.module.chat.box;

import java.util.ArrayList;
import java.util.List;

/**
 * What the luck box screens share while they are open: the gift ids of each box's big prize, and
 * the wish picked for each of the three wish slots ("" when none is picked).
 */
public class LuckBoxCache {
    public static List<Integer> bigPrizeId = new ArrayList<>();
    public static String ruleDetailId1 = "";
    public static String ruleDetailId2 = "";
    public static String ruleDetailId3 = "";
}
