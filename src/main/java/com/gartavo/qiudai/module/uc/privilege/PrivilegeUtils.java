/*
 * Turns integer levels into display data for a privilege screen, using fixed switch tables and
 * resolving Android string and mipmap resources through the context held by DemoCache.
 * getPrivilegeNumStr turns a level into a localized label of the form count out of twenty.
 * getIconByLv builds one TequanItem whose open flag and icon depend on a privilege index, a wealth
 * value and the noble flag. getDetail fills a StrategyDetailBean with icons, tier strings and
 * title text for one wealth level. The methods share no state and can be called in any order, but
 * any case that resolves a string reads the context from DemoCache, so that context must already
 * be set.
 */
package com.gartavo.qiudai.module.uc.privilege;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TequanItem;
import com.gartavo.qiudai.module.bean.StrategyDetailBean;
import com.netease.nim.uikit.DemoCache;

/**
 * Holds only static lookup methods and no fields, so each result depends only on the arguments and
 * the app's resources.
 */
public class PrivilegeUtils {

    /**
     * Builds the label from the msg_res_privilege_str text, then an unlocked count, then the fixed
     * suffix "/20". For example, level 9 gives that text followed by "15/20".
     */
    public static String getPrivilegeNumStr(int level) {
        // The starting value and the default branch both give "0", so level 0, negative levels and
        // anything above 11 all produce "0/20".
        String str = "0";
        // The count rises unevenly with the level: levels 1 and 2 share 1, levels 6 to 8 share 9,
        // and level 11 reaches 20, the same number as the suffix.
        switch (level) {
            case 1:
            case 2:
                str = "1";
                break;
            case 3:
                str = "4";
                break;
            case 4:
                str = "5";
                break;
            case 5:
                str = "6";
                break;
            case 6:
            case 7:
            case 8:
                str = "9";
                break;
            case 9:
                str = "15";
                break;
            case 10:
                str = "18";
                break;
            case 11:
                str = "20";
                break;
            default:
                str = "0";
                break;
        }
        // No separator is inserted between the resource text and the count, so any spacing has to
        // come from the string resource itself; the context lookup runs on every call, whatever
        // the level.
        return DemoCache.getContext().getString(R.string.msg_res_privilege_str) + str + "/20";
    }

    // Each privilege is unlocked once the wealth level exceeds its own threshold, or always when the flag is set.
    public static TequanItem getIconByLv(int level, int wealth, boolean noble) {
        // A new item is created on each call. For an index outside 1 to 20 no setter runs, so the
        // caller gets a TequanItem holding only its default field values.
        TequanItem item = new TequanItem();
        // The switch is on the privilege index, not on the wealth value. Each case pairs one
        // threshold with the open and close icons, title and description of the same index.
        // Because the test is strict, case 9 with wealth 9 and noble false is open and gets
        // icon_tequan_9_open, while wealth 8 is closed and gets the close icon.
        switch (level){
            case 1:
                // With threshold 0, any positive wealth opens privilege 1. Wealth 0 or below
                // leaves it closed unless noble is true.
                item.setOpen(noble || wealth > 0);
                // The icon repeats the same condition as setOpen. If a threshold changes, both
                // lines of the case must change together, or the flag and the icon will disagree.
                item.setRes(noble || wealth > 0 ? R.mipmap.icon_tequan_1_open : R.mipmap.icon_tequan_1_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_1));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_1));
                break;
            case 2:
                // Thresholds do not rise with the index: 2 to 4 use 2, 5 and 6 use 5, 7 uses 4, 8
                // uses 3, 9 to 12 use 8, 13 uses 10, 14 uses 8, 15 uses 5, 16 and 17 use 9, 18
                // uses 8, 19 uses 9 and 20 uses 10.
                item.setOpen(noble || wealth > 2);
                item.setRes(noble || wealth > 2 ? R.mipmap.icon_tequan_2_open : R.mipmap.icon_tequan_2_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_2));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_2));
                break;
            case 3:
                item.setOpen(noble || wealth > 2);
                item.setRes(noble || wealth > 2 ? R.mipmap.icon_tequan_3_open : R.mipmap.icon_tequan_3_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_3));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_3));
                break;
            case 4:
                item.setOpen(noble || wealth > 2);
                item.setRes(noble || wealth > 2 ? R.mipmap.icon_tequan_4_open : R.mipmap.icon_tequan_4_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_4));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_4));
                break;
            case 5:
                item.setOpen(noble || wealth > 5);
                item.setRes(noble || wealth > 5 ? R.mipmap.icon_tequan_5_open : R.mipmap.icon_tequan_5_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_5));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_5));
                break;
            case 6:
                item.setOpen(noble || wealth > 5);
                item.setRes(noble || wealth > 5 ? R.mipmap.icon_tequan_6_open : R.mipmap.icon_tequan_6_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_6));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_6));
                break;
            case 7:
                // Privilege 7 opens at wealth 5, sooner than privileges 5 and 6, which need 6. So
                // a wealth of 5 shows 7 open while 5 and 6 stay closed.
                item.setOpen(noble || wealth > 4);
                item.setRes(noble || wealth > 4 ? R.mipmap.icon_tequan_7_open : R.mipmap.icon_tequan_7_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_7));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_7));
                break;
            case 8:
                item.setOpen(noble || wealth > 3);
                item.setRes(noble || wealth > 3 ? R.mipmap.icon_tequan_8_open : R.mipmap.icon_tequan_8_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_8));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_8));
                break;
            case 9:
                item.setOpen(noble || wealth > 8);
                item.setRes(noble || wealth > 8 ? R.mipmap.icon_tequan_9_open : R.mipmap.icon_tequan_9_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_9));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_9));
                break;
            case 10:
                item.setOpen(noble || wealth > 8);
                item.setRes(noble || wealth > 8 ? R.mipmap.icon_tequan_10_open : R.mipmap.icon_tequan_10_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_10));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_10));
                break;
            case 11:
                item.setOpen(noble || wealth > 8);
                item.setRes(noble || wealth > 8 ? R.mipmap.icon_tequan_11_open : R.mipmap.icon_tequan_11_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_11));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_11));
                break;
            case 12:
                item.setOpen(noble || wealth > 8);
                item.setRes(noble || wealth > 8 ? R.mipmap.icon_tequan_12_open : R.mipmap.icon_tequan_12_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_12));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_12));
                break;
            case 13:
                // Privileges 13 and 20 have the highest threshold, so without the noble flag they
                // need a wealth of at least 11.
                item.setOpen(noble || wealth > 10);
                item.setRes(noble || wealth > 10 ? R.mipmap.icon_tequan_13_open : R.mipmap.icon_tequan_13_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_13));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_13));
                break;
            case 14:
                item.setOpen(noble || wealth > 8);
                item.setRes(noble || wealth > 8 ? R.mipmap.icon_tequan_14_open : R.mipmap.icon_tequan_14_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_14));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_14));
                break;
            case 15:
                item.setOpen(noble || wealth > 5);
                item.setRes(noble || wealth > 5 ? R.mipmap.icon_tequan_15_open : R.mipmap.icon_tequan_15_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_15));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_15));
                break;
            case 16:
                item.setOpen(noble || wealth > 9);
                item.setRes(noble || wealth > 9 ? R.mipmap.icon_tequan_16_open : R.mipmap.icon_tequan_16_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_16));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_16));
                break;
            case 17:
                item.setOpen(noble || wealth > 9);
                item.setRes(noble || wealth > 9 ? R.mipmap.icon_tequan_17_open : R.mipmap.icon_tequan_17_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_17));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_17));
                break;
            case 18:
                item.setOpen(noble || wealth > 8);
                item.setRes(noble || wealth > 8 ? R.mipmap.icon_tequan_18_open : R.mipmap.icon_tequan_18_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_18));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_18));
                break;
            case 19:
                item.setOpen(noble || wealth > 9);
                item.setRes(noble || wealth > 9 ? R.mipmap.icon_tequan_19_open : R.mipmap.icon_tequan_19_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_19));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_19));
                break;
            case 20:
                item.setOpen(noble || wealth > 10);
                item.setRes(noble || wealth > 10 ? R.mipmap.icon_tequan_20_open : R.mipmap.icon_tequan_20_close);
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_tequan_title_20));
                item.setDesc(DemoCache.getContext().getString(R.string.msg_res_tequan_des_20));
                break;
        }
        // The returned item is never null, even for an unmatched index, so callers cannot use null
        // to detect a bad index.
        return item;
    }

    /**
     * Fills a detail bean for wealth levels 1 to 11. Levels 2 to 8 get four tier icons and four
     * tier strings with an empty description. Levels 1, 9, 10 and 11 get zero icons, empty tier
     * strings and a description taken from resources.
     */
    public static StrategyDetailBean getDetail(int level) {
        // Any level outside 1 to 11 reaches the default branch, and this bean comes back with none
        // of its setters called.
        StrategyDetailBean item = new StrategyDetailBean();
        switch (level) {
            case 1:
                item.setIcon(R.mipmap.icon_tequan_youxia_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_1));
                // Zero is Android's null resource id, so it marks a level that has no tier icon.
                // Code that shows Lv1 to Lv4 has to handle zero rather than expect a valid
                // drawable.
                item.setLv1(0);
                item.setLv2(0);
                item.setLv3(0);
                item.setLv4(0);
                // Tier strings are literal text rather than string resources, so they are shown
                // exactly as written here and are not localized.
                item.setLvStr1("");
                item.setLvStr2("");
                item.setLvStr3("");
                item.setLvStr4("");
                // Levels 1 to 10 format msg_res_strategy_title_1 with one literal argument, and
                // that argument is the only part of the title that differs between them.
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "1"));
                // Levels 1, 9 and 10 use the msg_res_strategy_title_4 text as their description,
                // while level 11 uses msg_res_strategy_title_2.
                item.setDes(DemoCache.getContext().getString(R.string.msg_res_strategy_title_4));
                break;
            case 2:
                item.setIcon(R.mipmap.icon_tequan_qishi_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_2));
                // Lv1 to Lv4 pair by position with LvStr1 to LvStr4, so the first icon belongs
                // with the first string. Any edit must keep all four pairs aligned.
                item.setLv1(R.mipmap.icon_caifu_2_1);
                item.setLv2(R.mipmap.icon_caifu_2_2);
                item.setLv3(R.mipmap.icon_caifu_2_3);
                item.setLv4(R.mipmap.icon_caifu_2_4);
                // Each group of four strings keeps its own comma layout exactly as typed. Nothing
                // parses or reformats these strings, so a change here shows up directly on screen.
                item.setLvStr1("100,00");
                item.setLvStr2("325,00");
                item.setLvStr3("550,00");
                item.setLvStr4("775,00");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "1万"));
                // Levels with tiers get an empty description rather than null, so code reading
                // getDes always receives a string for levels 1 to 11.
                item.setDes("");
                break;
            case 3:
                item.setIcon(R.mipmap.icon_tequan_xunjue_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_3));
                item.setLv1(R.mipmap.icon_caifu_3_1);
                item.setLv2(R.mipmap.icon_caifu_3_2);
                item.setLv3(R.mipmap.icon_caifu_3_3);
                item.setLv4(R.mipmap.icon_caifu_3_4);
                item.setLvStr1("1000,00");
                item.setLvStr2("3250,00");
                item.setLvStr3("5500,00");
                item.setLvStr4("7750,00");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "10万"));
                item.setDes("");
                break;
            case 4:
                item.setIcon(R.mipmap.icon_tequan_nanjue_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_4));
                item.setLv1(R.mipmap.icon_caifu_4_1);
                item.setLv2(R.mipmap.icon_caifu_4_2);
                item.setLv3(R.mipmap.icon_caifu_4_3);
                item.setLv4(R.mipmap.icon_caifu_4_4);
                item.setLvStr1("1,0000,00");
                item.setLvStr2("1,2500,00");
                item.setLvStr3("1,5000,00");
                item.setLvStr4("1,7500,00");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "100万"));
                item.setDes("");
                break;
            case 5:
                item.setIcon(R.mipmap.icon_tequan_zijue_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_5));
                item.setLv1(R.mipmap.icon_caifu_5_1);
                item.setLv2(R.mipmap.icon_caifu_5_2);
                item.setLv3(R.mipmap.icon_caifu_5_3);
                item.setLv4(R.mipmap.icon_caifu_5_4);
                item.setLvStr1("2,0000,00");
                item.setLvStr2("2,7500,00");
                item.setLvStr3("3,5000,00");
                item.setLvStr4("4,2500,00");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "200万"));
                item.setDes("");
                break;
            case 6:
                item.setIcon(R.mipmap.icon_tequan_bojue_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_6));
                item.setLv1(R.mipmap.icon_caifu_6_1);
                item.setLv2(R.mipmap.icon_caifu_6_2);
                item.setLv3(R.mipmap.icon_caifu_6_3);
                item.setLv4(R.mipmap.icon_caifu_6_4);
                item.setLvStr1("5,0000,00");
                item.setLvStr2("6,2500,00");
                item.setLvStr3("7,5000,00");
                item.setLvStr4("8,7500,00");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "500万"));
                item.setDes("");
                break;
            case 7:
                // Only levels 7 to 11 set an animation, a path under medal/ ending in .svga.
                // Levels 1 to 6 leave anim at the bean's default, so callers must treat an unset
                // animation as normal.
                item.setAnim("medal/icon_medal_houjue.svga");
                item.setIcon(R.mipmap.icon_tequan_houjue_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_7));
                item.setLv1(R.mipmap.icon_caifu_7_1);
                item.setLv2(R.mipmap.icon_caifu_7_2);
                item.setLv3(R.mipmap.icon_caifu_7_3);
                item.setLv4(R.mipmap.icon_caifu_7_4);
                item.setLvStr1("10,0000,00");
                item.setLvStr2("12,5000,00");
                item.setLvStr3("15,0000,00");
                item.setLvStr4("17,5000,00");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "1000万"));
                item.setDes("");
                break;
            case 8:
                item.setAnim("medal/icon_medal_gongjue.svga");
                item.setIcon(R.mipmap.icon_tequan_gongjue_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_8));
                item.setLv1(R.mipmap.icon_caifu_8_1);
                item.setLv2(R.mipmap.icon_caifu_8_2);
                item.setLv3(R.mipmap.icon_caifu_8_3);
                item.setLv4(R.mipmap.icon_caifu_8_4);
                item.setLvStr1("20,0000,00");
                item.setLvStr2("27,5000,00");
                item.setLvStr3("35,0000,00");
                item.setLvStr4("42,5000,00");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "2000万"));
                item.setDes("");
                break;
            case 9:
                item.setAnim("medal/icon_medal_wang.svga");
                item.setIcon(R.mipmap.icon_tequan_wang_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_9));
                // Levels 9, 10 and 11 return to the empty-tier form used by level 1, but unlike
                // level 1 they still carry an animation path.
                item.setLv1(0);
                item.setLv2(0);
                item.setLv3(0);
                item.setLv4(0);
                item.setLvStr1("");
                item.setLvStr2("");
                item.setLvStr3("");
                item.setLvStr4("");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "5000万"));
                item.setDes(DemoCache.getContext().getString(R.string.msg_res_strategy_title_4));
                break;
            case 10:
                item.setAnim("medal/icon_medal_dihuang.svga");
                item.setIcon(R.mipmap.icon_tequan_di_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_10));
                item.setLv1(0);
                item.setLv2(0);
                item.setLv3(0);
                item.setLv4(0);
                item.setLvStr1("");
                item.setLvStr2("");
                item.setLvStr3("");
                item.setLvStr4("");
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_1, "1亿"));
                item.setDes(DemoCache.getContext().getString(R.string.msg_res_strategy_title_4));
                break;
            case 11:
                item.setAnim("medal/icon_medal_huanshen.svga");
                item.setIcon(R.mipmap.icon_tequan_huanshen_big);
                item.setName(DemoCache.getContext().getString(R.string.msg_code_wealth_level_11));
                item.setLv1(0);
                item.setLv2(0);
                item.setLv3(0);
                item.setLv4(0);
                item.setLvStr1("");
                item.setLvStr2("");
                item.setLvStr3("");
                item.setLvStr4("");
                // Level 11 alone formats its title with msg_res_strategy_title_3 instead of
                // title_1, still with one literal argument, and its description comes from title_2
                // rather than title_4.
                item.setTitle(DemoCache.getContext().getString(R.string.msg_res_strategy_title_3, "2亿"));
                item.setDes(DemoCache.getContext().getString(R.string.msg_res_strategy_title_2));
                break;
            default:
                break;
        }
        // Returns the same bean object whether it was filled or left at its defaults. No level is
        // rejected, so an unknown level gives no icon, no name and no title.
        return item;
    }


}
