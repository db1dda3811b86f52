/*
 * Holds two lists of the same RecommendPlayer type: favourGodShowList carries the popular gods and
 * actualGodShowList the live recommendations, and either is null until it is set.
 */
package com.gartavo.qiudai.main.model;

import java.util.List;

/**
 * The recommended gods on the home page: the popular ones and the live recommendations.
 */
public class RecommendBean {

    private List<RecommendPlayer> favourGodShowList;
    private List<RecommendPlayer> actualGodShowList;

    public List<RecommendPlayer> getFavourGodShowList() {
        return favourGodShowList;
    }

    public void setFavourGodShowList(List<RecommendPlayer> favourGodShowList) {
        this.favourGodShowList = favourGodShowList;
    }

    public List<RecommendPlayer> getActualGodShowList() {
        return actualGodShowList;
    }

    public void setActualGodShowList(List<RecommendPlayer> actualGodShowList) {
        this.actualGodShowList = actualGodShowList;
    }
}
