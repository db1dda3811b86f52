// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which Maven Central does not serve.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view and, optionally, a {@link BallPulseFooter} placed just below its bottom edge. Pulling the
 * content down at its top (or up at its end) by more than {@link #TRIGGER_DP} starts a refresh (or a load-more); while
 * more is loaded the content is moved up to show the footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int TRIGGER_DP = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int trigger;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;

    private float downX;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Loading;
        View footer = getFooter();
        // Jumps straight to the footer, where the library animates the content there.
        setContentOffset(footer == null ? 0 : -footer.getHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> finish(RefreshState.Refreshing), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> finish(RefreshState.Loading), delayed);
        return this;
    }

    @Override
    public RefreshState getState() {
        // Only None, Refreshing and Loading are ever reported; the library also passes through
        // pulling, release and finishing states as the user drags and the refresh ends.
        return state;
    }

    private void finish(RefreshState running) {
        if (state == running) {
            state = RefreshState.None;
            // Snaps the content back at once, where the library animates it back.
            setContentOffset(0);
        }
    }

    private View getFooter() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BallPulseFooter) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof BallPulseFooter)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setContentOffset(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && state == RefreshState.None && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    View content = getContent();
                    if (dy > 0 && enableRefresh && !canScroll(content, -1, ev.getX(), ev.getY())) {
                        dragging = true;
                        pullingDown = true;
                    } else if (dy < 0 && enableLoadMore && !canScroll(content, 1, ev.getX(), ev.getY())) {
                        dragging = true;
                        pullingDown = false;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                float dy = (ev.getY() - downY) / 2;
                setContentOffset(pullingDown ? Math.max(dy, 0) : Math.min(dy, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                boolean reached = Math.abs(offset) >= trigger && ev.getActionMasked() == MotionEvent.ACTION_UP;
                // The content snaps back even when a refresh starts, so nothing shows the refresh
                // in progress; the library holds a header open above the content, a default one
                // when none is set, until finishRefresh.
                setContentOffset(0);
                if (reached) {
                    if (pullingDown) {
                        autoRefresh();
                    } else {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    /**
     * Whether the view, or a view under the point (in the view's parent's coordinates), can still scroll in the
     * direction.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // As the library does for a CoordinatorLayout: its AppBarLayout scrolls first, so a refresh waits until
            // the bar is fully down and a load-more until it is fully up.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof AppBarLayout && child.getVisibility() == VISIBLE && (direction < 0
                        ? child.getTop() < 0 : child.getTop() + ((AppBarLayout) child).getTotalScrollRange() > 0)) {
                    return true;
                }
            }
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int innerHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, innerWidth, 0, innerHeight, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        View footer = getFooter();
        int bottom = b - t - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (footer != null && footer.getVisibility() != GONE) {
            LayoutParams lp = (LayoutParams) footer.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = bottom + lp.topMargin;
            footer.layout(left, top, left + footer.getMeasuredWidth(), top + footer.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
