/*
 * Maps a numeric VIP level to a localized title string, reading the string resources through the
 * context held by DemoCache. Level 0 yields an empty string, and levels 1 to 8 each pick their own
 * resource.
 */
package com.gartavo.qiudai.main.helper;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

public class VipTitleHelper {
    public static String getCurrentTitle(int vipLevel){
        String levelTitle = "";
        if (vipLevel == 0){
            levelTitle = "";
        }else  if (vipLevel == 1){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_1);
        }else  if (vipLevel == 2){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_2);
        }else  if (vipLevel == 3){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_3);
        }else  if (vipLevel == 4){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_4);
        }else  if (vipLevel == 5){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_5);
        }else  if (vipLevel == 6){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_6);
        }else  if (vipLevel == 7){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_7);
        }else  if (vipLevel == 8){
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_8);
        }else{
            levelTitle = DemoCache.getContext().getString(R.string.msg_code_vip_title_8);
        }
        return levelTitle;
    }
}
