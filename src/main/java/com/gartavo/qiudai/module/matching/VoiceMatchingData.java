/*
 * Static store shared across screens: setMatchData keeps the caller's list itself, so removals by
 * the result screen change that same list. getMatchData returns null until a list is set.
 */
package com.gartavo.qiudai.module.matching;

import com.gartavo.qiudai.module.bean.VoiceMatchingBean;

import java.util.List;

/**
 * The users found by the last voice match, handed to the result screen, which takes them off the
 * head of the list as they are shown.
 */
public class VoiceMatchingData {
    private static List<VoiceMatchingBean> matchData;

    public static List<VoiceMatchingBean> getMatchData() {
        return matchData;
    }

    public static void setMatchData(List<VoiceMatchingBean> matchData) {
        VoiceMatchingData.matchData = matchData;
    }
}
