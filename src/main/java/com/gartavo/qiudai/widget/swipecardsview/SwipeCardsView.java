/*
 * Shows a stack of card views bound by an adapter, where mCards[0] is the front card and each
 * deeper card sits lower and smaller. The views are a fixed set reused by rebinding: bindCards
 * binds positions mShowingIndex, mShowingIndex+1 and so on to them and hides any view past the
 * adapter's count. onInterceptTouchEvent claims horizontal drags, and onTouchEvent then drags the
 * front card and, on release, slides it out, reports a tap or springs it back. A slide-out
 * animates the front view off screen, then onCardGone advances mShowingIndex and rebinds, so the
 * same front view returns holding the next item.
 */
package com.gartavo.qiudai.widget.swipecardsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.huxq17.swipecardsview.BaseCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards from a {@link BaseCardAdapter}. The top card follows a horizontal drag and
 * leaves by the side it is dragged or slid to; the cards behind it move up. With retry on, the
 * stack starts again at the first card after the last one leaves; with the last card retained,
 * the last card stays on screen after it has been reported gone.
 */
public class SwipeCardsView extends FrameLayout {

    public enum SlideType {
        LEFT, RIGHT
    }

    public interface CardsSlideListener {
        void onShow(int index);

        void onCardVanish(int index, SlideType type);

        void onItemClick(View cardImageView, int index);
    }

    private BaseCardAdapter mAdapter;
    private CardsSlideListener mCardsSlideListener;
    /**
     * The card views, front card first.
     */
    private final List<View> mCards = new ArrayList<>();
    /**
     * The adapter position bound to the front card. A value at or past getCount() means every item
     * has gone, and touches and slideCardOut are then ignored.
     */
    private int mShowingIndex;
    private boolean mRetry;
    private boolean mRetainLastCard;
    private boolean mEnableSwipe = true;
    /**
     * True while a slide-out animation runs. It blocks new touches and slides, so the front card
     * is never animated out twice at once.
     */
    private boolean mSliding;
    /**
     * Where the current gesture went down, in this view's coordinates. It is set by whichever of
     * onInterceptTouchEvent and onTouchEvent sees ACTION_DOWN.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Movement within this many pixels counts as a tap, not a drag.
     */
    private final int mTouchSlop;

    public SwipeCardsView(Context context) {
        this(context, null);
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRetry(boolean retry) {
        mRetry = retry;
    }

    public void retainLastCard(boolean retain) {
        mRetainLastCard = retain;
    }

    public void enableSwipe(boolean enable) {
        mEnableSwipe = enable;
    }

    public void setCardsSlideListener(CardsSlideListener listener) {
        mCardsSlideListener = listener;
    }

    /**
     * Builds the stack from the adapter's first card.
     */
    public void setAdapter(BaseCardAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mCards.clear();
        // At least one view is built, so mCards is never empty once an adapter is set. Example: a
        // visible count of 3 gives views 0 to 2, with view 0 in front.
        int visible = Math.max(1, adapter.getVisibleCardCount());
        for (int i = 0; i < visible; i++) {
            // attachToRoot false gives each view this layout's params without adding it; the loop
            // below adds the views in drawing order.
            mCards.add(LayoutInflater.from(getContext()).inflate(adapter.getCardLayoutId(), this, false));
        }
        // The front card is added last so that it is drawn over the others.
        for (int i = visible - 1; i >= 0; i--) {
            addView(mCards.get(i));
        }
        notifyDatasetChanged(0);
    }

    /**
     * Shows the stack again from the card at index, e.g. after the adapter's data changed.
     */
    public void notifyDatasetChanged(int index) {
        if (mAdapter == null) {
            return;
        }
        // A negative index clamps to 0. An index past the end is kept as it is and leaves every
        // card hidden.
        mShowingIndex = Math.max(0, index);
        bindCards();
        // onShow fires only when an item is actually bound to the front card.
        if (mShowingIndex < mAdapter.getCount() && mCardsSlideListener != null) {
            mCardsSlideListener.onShow(mShowingIndex);
        }
    }

    /**
     * Sends the front card out by the given side, as a swipe would.
     */
    public void slideCardOut(SlideType type) {
        // Ignored when there is no adapter, while a slide is running, or once every item has gone.
        if (mAdapter == null || mCards.isEmpty() || mSliding || mShowingIndex >= mAdapter.getCount()) {
            return;
        }
        slideOut(type);
    }

    private void bindCards() {
        int count = mAdapter.getCount();
        // The step is 8 times the screen density. At density 3 it is 24 pixels, so the card at i 2
        // sits 48 pixels lower at 90% scale.
        float step = getResources().getDisplayMetrics().density * 8;
        for (int i = 0; i < mCards.size(); i++) {
            View card = mCards.get(i);
            int position = mShowingIndex + i;
            // Translation and rotation are reset on every card because the front view comes back
            // rebound from its slide-out offset.
            card.setTranslationX(0);
            card.setRotation(0);
            // Cards further back sit lower and smaller.
            card.setTranslationY(step * i);
            card.setScaleX(1 - 0.05f * i);
            card.setScaleY(1 - 0.05f * i);
            if (position < count) {
                card.setVisibility(VISIBLE);
                mAdapter.onBindData(position, card);
            } else {
                card.setVisibility(GONE);
            }
        }
    }

    private void slideOut(SlideType type) {
        mSliding = true;
        final View front = mCards.get(0);
        // The index is captured before the animation because onCardGone needs the item that left,
        // not a later value of mShowingIndex.
        final int index = mShowingIndex;
        // Moves the card by the parent's width plus its own width, which clears it off screen from
        // any starting drag. Example: a parent 1080 wide and a card 900 wide give ±1980.
        float target = (type == SlideType.LEFT ? -1 : 1) * (getWidth() + front.getWidth());
        front.animate().translationX(target).setDuration(200).withEndAction(() -> {
            mSliding = false;
            onCardGone(index, type);
        }).start();
    }

    private void onCardGone(int index, SlideType type) {
        int count = mAdapter.getCount();
        int next = index + 1;
        // Example with count 5 and index 4: retry gives next 0; retaining the last card gives next
        // 4, so that item stays bound; otherwise next stays 5 and every card hides.
        if (next >= count) {
            if (mRetry) {
                next = 0;
            } else if (mRetainLastCard) {
                next = index;
            }
        }
        mShowingIndex = next;
        bindCards();
        if (mCardsSlideListener != null) {
            // Kept to detect whether the listener replaced the adapter during onCardVanish.
            BaseCardAdapter adapter = mAdapter;
            mCardsSlideListener.onCardVanish(index, type);
            // A listener that sets a new adapter has had that adapter's first card shown already.
            if (mAdapter == adapter && next < count && next != index) {
                mCardsSlideListener.onShow(next);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No interception while swiping is off, a slide is running or no cards exist, so the
        // card's own children keep their touches.
        if (!mEnableSwipe || mSliding || mCards.isEmpty()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // ACTION_DOWN is never intercepted, so the card's children can still handle taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only a horizontal drag is taken from the card's own views.
                return Math.abs(ev.getX() - mDownX) > mTouchSlop && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing on the front card, touches get FrameLayout's default handling.
        if (mAdapter == null || mCards.isEmpty() || mSliding || mShowingIndex >= mAdapter.getCount()) {
            return super.onTouchEvent(event);
        }
        View front = mCards.get(0);
        // dx is computed before the ACTION_DOWN case resets mDownX, so on ACTION_DOWN its value is
        // not used.
        float dx = event.getX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mEnableSwipe) {
                    front.setTranslationX(dx);
                    // Tilts 15 degrees for a drag of the full view width. Example: 270 pixels on a
                    // view 1080 wide tilts 3.75 degrees.
                    front.setRotation(dx / getWidth() * 15);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release more than a quarter of the width away slides the card out toward the
                // side of the drag; on a view 1080 wide that means more than 270 pixels.
                if (mEnableSwipe && Math.abs(dx) > getWidth() / 4f) {
                    slideOut(dx < 0 ? SlideType.LEFT : SlideType.RIGHT);
                } else if (Math.abs(dx) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    front.setTranslationX(0);
                    if (mCardsSlideListener != null) {
                        mCardsSlideListener.onItemClick(front, mShowingIndex);
                    }
                } else {
                    // A release between a tap and a swipe springs the card back.
                    front.animate().translationX(0).rotation(0).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as one taken by a parent, springs the card back as
                // well.
                front.animate().translationX(0).rotation(0).setDuration(200).start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
