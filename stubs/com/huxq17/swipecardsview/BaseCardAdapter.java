// Stand-in for SwipeCardsView (com.huxq17.swipecardsview), which Maven Central does not serve: the adapter its card
// view reads.
package com.huxq17.swipecardsview;

import android.view.View;

/**
 * Gives a swipe card view its cards: how many, the layout of one, and how to fill a card for a position.
 */
public abstract class BaseCardAdapter {

    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, View cardview);

    /**
     * How many cards are stacked in view at once.
     */
    public int getVisibleCardCount() {
        return 3;
    }
}
