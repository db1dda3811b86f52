/*
 * Turns a wealth level into display text and upgrade figures. Levels arrive either as ints or as
 * strings of the form "level_suffix". getAllTitle and getLevelForWealthLevel split such strings on
 * "_" and take the first part as the int level, which getCurrentTitle then turns into a title.
 * getNeedWealthForUpgradeLevel and upgradeProgress repeat the same per-level thresholds (10000 for
 * level 1 up to 200000000 for level 10), so a change to one table needs the same change in the
 * other.
 */
package com.gartavo.qiudai.main.helper;

import android.text.TextUtils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

public class WealthTitleHelper {
    /**
     * Levels 0 to 11 each have their own resource; any other value, including negatives and 12,
     * gets the unknown-level title from the default branch.
     */
    public static String getCurrentTitle(int wealthLevel){
        String levelTitle = "";
        switch (wealthLevel){
            case 0:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_0);
                break;
            case 1:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_1);
                break;
            case 2:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_2);
                break;
            case 3:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_3);
                break;
            case 4:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_4);
                break;
            case 5:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_5);
                break;
            case 6:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_6);
                break;
            case 7:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_7);
                break;
            case 8:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_8);
                break;
            case 9:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_9);
                break;
            case 10:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_10);
                break;
            case 11:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_11);
                break;
            default:
                levelTitle = DemoCache.getContext().getString(R.string.msg_code_wealth_level_unknow);
        }
        return levelTitle;
    }

    /**
     * Expects a numeric level and a suffix joined by one "_"; the suffix is appended to the
     * level's title, so "3_x" gives the level-3 title followed by "x". A non-numeric first part,
     * such as in "a_x" or "_x", makes Integer.parseInt throw NumberFormatException.
     */
    public static String getAllTitle(String wealthLevel){
        if (TextUtils.isEmpty(wealthLevel)){
            return DemoCache.getContext().getString(R.string.msg_code_wu);
        }
        if (!wealthLevel.contains("_"))
            return DemoCache.getContext().getString(R.string.msg_code_wu);
        String[] levels = wealthLevel.split("_");
        // String.split drops trailing empty strings, so "3_" yields one part and gets the fallback
        // text, as does "1_2_3" with three parts.
        if (levels == null || levels.length != 2)
            return DemoCache.getContext().getString(R.string.msg_code_wu);
        int level = Integer.parseInt(levels[0]);
        // Level 0 returns the fallback text here instead of reaching the level-0 title in
        // getCurrentTitle.
        if (level == 0)
            return DemoCache.getContext().getString(R.string.msg_code_wu);
        String title = getCurrentTitle(level) + levels[1];
        return title;
    }

    /**
     * Uses the same parsing rules as getAllTitle but returns 0 for empty or malformed strings,
     * which callers cannot tell apart from a real level 0.
     */
    public static int getLevelForWealthLevel(String wealthLevel){
        if (TextUtils.isEmpty(wealthLevel)){
            return 0;
        }
        if (!wealthLevel.contains("_"))
            return 0;
        String[] levels = wealthLevel.split("_");
        if (levels == null || levels.length != 2)
            return 0;
        return Integer.parseInt(levels[0]);
    }

    /**
     * At level 11 this asks for level 12 and so returns the unknown-level title.
     */
    public static String getNextLevelTitel(int currentLevel){
        return getCurrentTitle(currentLevel + 1);
    }

    /**
     * Returns the current level's threshold minus wealthNum; for example, level 3 with 400000
     * gives 1000000 - 400000 = 600000. Levels outside 1 to 10, including 11, return 0. A wealthNum
     * above the threshold gives a negative result.
     */
    public static int getNeedWealthForUpgradeLevel(int wealthLevel,int wealthNum){
        int needWealth = 0;
        switch (wealthLevel){
            case 1:
                needWealth = 10000 - wealthNum;
                break;
            case 2:
                needWealth = 100000 - wealthNum;
                break;
            case 3:
                needWealth = 1000000 - wealthNum;
                break;
            case 4:
                needWealth = 2000000 - wealthNum;
                break;
            case 5:
                needWealth = 5000000 - wealthNum;
                break;
            case 6:
                needWealth = 10000000 - wealthNum;
                break;
            case 7:
                needWealth = 20000000 - wealthNum;
                break;
            case 8:
                needWealth = 50000000 - wealthNum;
                break;
            case 9:
                needWealth = 100000000 - wealthNum;
                break;
            case 10:
                needWealth = 200000000 - wealthNum;
                break;
        }
        return needWealth;
    }

    /**
     * Returns wealthNum as a percentage of the level's threshold; for example, level 2 with 25000
     * gives 25000 / 100000 * 100 = 25. Level 11 is fixed at 100, and any level not listed gives 0.
     */
    public static int upgradeProgress(int wealthLevel,int wealthNum){
        double progress = 0;
        switch (wealthLevel){
            case 1:
                progress = (double) wealthNum / (double) 10000 * 100;
                break;
            case 2:
                progress = (double) wealthNum / (double) 100000 * 100;
                break;
            case 3:
                progress = (double) wealthNum / (double) 1000000 * 100;
                break;
            case 4:
                progress = (double) wealthNum / (double) 2000000 * 100;
                break;
            case 5:
                progress = (double) wealthNum / (double) 5000000 * 100;
                break;
            case 6:
                progress = (double) wealthNum / (double) 10000000 * 100;
                break;
            case 7:
                progress = (double) wealthNum / (double) 20000000 * 100;
                break;
            case 8:
                progress = (double) wealthNum / (double) 50000000 * 100;
                break;
            case 9:
                progress = (double) wealthNum / (double) 100000000 * 100;
                break;
            case 10:
                progress = (double) wealthNum / (double) 200000000 * 100;
                break;
            case 11:
                progress = 100;
                break;
        }
        // The cast truncates, so 99.9 becomes 99. The value is not clamped, so a wealthNum past
        // the threshold gives more than 100.
        return (int) progress;
    }
}
