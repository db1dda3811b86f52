/*
 * Holds process-wide static state for the home screens: the latest online-user data and the ids of
 * users the current user follows. The fragments add an id to the followed list after a successful
 * follow. getRandomHead picks an avatar from the online users, or returns an empty string when
 * there are none.
 */
package com.gartavo.qiudai.module.home;

import com.gartavo.qiudai.module.bean.UserOnlineBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class HomeStaticData {

    private static UserOnlineBean userOnlineData;

    private static List<String> myFocusedIdData;

    public static UserOnlineBean getUserOnlineData() {
        return userOnlineData;
    }

    public static void setUserOnlineData(UserOnlineBean userOnlineData) {
        HomeStaticData.userOnlineData = userOnlineData;
    }

    public static String getRandomHead() {
        if (userOnlineData == null || userOnlineData.getUserList() == null || userOnlineData.getUserList().size() <= 0) {
            return "";
        } else {
            // Shuffling reorders the stored user list itself. The index always falls in 0 to
            // size−1: with 5 users, nextInt(5) gives 0 to 4, and the modulo by 5 and the offset of
            // 0 leave it unchanged.
            Collections.shuffle(HomeStaticData.userOnlineData.getUserList());
            int mmax = HomeStaticData.userOnlineData.getUserList().size() - 1;
            int mmin = 0;
            Random random = new Random();
            int s = random.nextInt(mmax + 1) % (mmax - mmin + 1) + mmin;
            return userOnlineData.getUserList().get(s).getAvatar();
        }
    }

    public static List<String> getMyFocusedIdData() {
        // Created on first access so callers can add to it directly. setMyFocusedIdData may
        // replace it later, including with null.
        if (myFocusedIdData == null) {
            myFocusedIdData = new ArrayList<>();
        }
        return myFocusedIdData;
    }

    public static void setMyFocusedIdData(List<String> myFocusedIdData) {
        HomeStaticData.myFocusedIdData = myFocusedIdData;
    }

    public static boolean isFocused(String otherId) {
        // Returns false if the list has never been created, and does not create it.
        if (myFocusedIdData != null) {
            return myFocusedIdData.contains(otherId);
        } else {
            return false;
        }
    }

}
