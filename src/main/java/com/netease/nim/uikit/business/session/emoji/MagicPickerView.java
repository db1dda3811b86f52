/*
 * Builds a tabbed picker for magic items and sticker categories: a horizontal strip of tab buttons
 * sits above a ViewPager, and a lazily created MagicEmoticonView fills the pager's pages. The
 * constructors inflate the layout, onFinishInflate looks up the child views, and show(listener)
 * builds the tabs and displays content once. Tapping a tab checks it and asks the pager view to
 * show that category. When the user pages to another category, MagicEmoticonView reports back
 * through onCategoryChanged so the checked tab follows. setWithSticker, setCustom and setMagics
 * must be called before the first show, because the tab strip and the pager view are built from
 * their values at that point.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.common.ui.imageview.CheckedImageButton;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MagicPickerView extends LinearLayout implements IEmoticonCategoryChanged {
    private Context context;
    private Handler uiHandler;

    private HorizontalScrollView scrollView;
    private ViewPager currentEmojiPage;
    private LinearLayout pageNumberLayout;
    private LinearLayout tabView;
    private MagicEmoticonView gifView;
    private LinearLayout mBgLayout;

    private IEmoticonSelectedListener listener;
    /**
     * Guards show so the tab strip and pager content are built only on the first call.
     */
    private boolean loaded = false;
    /**
     * Last category index reported through onCategoryChanged. It starts at 0.
     */
    private int categoryIndex;
    private boolean mCustom;
    private List<MagicBean> mMagics;

    /**
     * Each tab button's view id is its position in the strip, so the clicked id is the category
     * index: 0 is the emoji tab and 1 onward are sticker categories in StickerManager order.
     */
    View.OnClickListener tabCheckListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEmoticonBtnChecked(v.getId());
        }
    };

    public MagicPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MagicPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MagicPickerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.uiHandler = new Handler(context.getMainLooper());

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.nim_emoji_layout, this);
    }

    /*************************
     * public api
     **************************/

    public void setBackgroudTranslucence() {
        // Sets solid black, then mutates the drawable so the alpha of 157 out of 255 (about 62%
        // opaque) stays on this layout's own drawable. mBgLayout is only found in onFinishInflate,
        // so this call needs the view to have been inflated first.
        mBgLayout.setBackgroundColor(0xff000000);
        mBgLayout.getBackground().mutate().setAlpha(157);
        findViewById(R.id.top_divider_line).setVisibility(View.GONE);
        findViewById(R.id.line2).setVisibility(View.GONE);
        scrollView.setBackgroundColor(0xff000000);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupEmojView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private boolean withSticker;

    /**
     * The listener is replaced on every call, even after loading, so later calls only swap the
     * receiver of selection events.
     */
    public void show(IEmoticonSelectedListener listener) {
        setListener(listener);

        if (loaded) {
            return;
        }

        loadStickers();

        loaded = true;

        show();
    }

    public void setListener(IEmoticonSelectedListener listener) {
        if (listener != null)
            this.listener = listener;
        else
            LogUtil.i("sticker", "listener is null");
    }

    /**************************
     * Private
     ***************************/

    protected void setupEmojView() {
        // Child views are resolved only here, so the public methods that touch them need this view
        // to have finished inflating.
        currentEmojiPage = findViewById(R.id.scrPlugin);
        pageNumberLayout = findViewById(R.id.layout_scr_bottom);
        tabView = findViewById(R.id.emoj_tab_view);
        scrollView = findViewById(R.id.emoj_tab_view_container);
        mBgLayout = findViewById(R.id.emojiLayout);
        findViewById(R.id.top_divider_line).setVisibility(View.VISIBLE);
    }

    /**
     * 加载stickers
     */
    private void loadStickers() {
        // 虽然是贴片，但是如果资源不在也不展示贴片资源
        if (!withSticker) {
            scrollView.setVisibility(View.GONE);
            return;
        }

        StickerManager sm = StickerManager.getInstance();

        // Clearing the strip restarts ids at 0, so each id matches its child position, which
        // updateTabButton relies on.
        tabView.removeAllViews();

        int btnIndex = 0;

        // The first tab always uses the fixed emoji icons. Category tabs get their cover images
        // below.
        CheckedImageButton button = addEmoticonTabBtn(btnIndex++, tabCheckListener);
        button.setNormalImageId(R.drawable.nim_emoji_icon_inactive);
        button.setCheckedImageId(R.drawable.nim_emoji_icon);

        List<StickerCategory> categories = sm.getCategories();
        for (StickerCategory category : categories) {
            button = addEmoticonTabBtn(btnIndex++, tabCheckListener);
            setCheckedButtomImage(button, category);
        }
    }

    private CheckedImageButton addEmoticonTabBtn(int category,
                                                 final View.OnClickListener listener) {
        CheckedImageButton categoryBtn;
        categoryBtn = new CheckedImageButton(context);
        categoryBtn.setNormalBkResId(R.drawable.nim_sticker_button_background_pressed_layer_list_black);
        if (mCustom) {
            categoryBtn.setCheckedBkResId(R.drawable.nim_sticker_button_background_pressed_layer_list_two);
        } else {
            categoryBtn.setCheckedBkResId(R.drawable.nim_sticker_button_background_pressed_layer_list);
        }

        // The id doubles as the category index that tabCheckListener passes on.
        categoryBtn.setId(category);
        categoryBtn.setOnClickListener(listener);

        categoryBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        categoryBtn.setPaddingValue(ScreenUtil.dip2px(7));

        int width = ScreenUtil.dip2px(50);
        int height = ScreenUtil.dip2px(44);
        // Layout params exist only once addView gives the button a parent, so the 50x44 dp size is
        // applied after adding it.
        tabView.addView(categoryBtn);
        ViewGroup.LayoutParams params = categoryBtn.getLayoutParams();
        params.width = width;
        params.height = height;
        categoryBtn.setLayoutParams(params);

        return categoryBtn;
    }

    /**
     * Decodes the normal and pressed cover images and closes each stream after decoding. A null
     * stream leaves that image unset. An IOException stops the rest of the method and is only
     * printed.
     */
    private void setCheckedButtomImage(CheckedImageButton button, StickerCategory category) {
        try {
            InputStream isNormal = category.getCoverNormalInputStream(context);
            if (isNormal != null) {
                button.setNormalImage(BitmapDecoder.decode(isNormal));
                isNormal.close();
            }

            InputStream isChecked = category.getCoverPressedInputStream(context);
            if (isChecked != null) {
                button.setCheckedImage(BitmapDecoder.decode(isChecked));
                isChecked.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the checked state of the tabs first, then switches the pager to the chosen category.
     */
    private void onEmoticonBtnChecked(int id) {
        updateTabButton(id);
        showEmotPager(id);
    }

    /**
     * Unwraps FrameLayout children and compares each child's position i with newIndex. Only
     * buttons whose checked state differs from the target are toggled.
     */
    private void updateTabButton(int newIndex) {
        View tempView = null;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            tempView = tabView.getChildAt(i);
            if (tempView instanceof FrameLayout) {
                tempView = ((FrameLayout) tempView).getChildAt(0);
            }

            if (tempView == null || !(tempView instanceof CheckedImageButton)) {
                continue;
            }

            CheckedImageButton button = (CheckedImageButton) tempView;

            if (button.isChecked() && i != newIndex) {
                button.setChecked(false);
            } else if (!button.isChecked() && i == newIndex) {
                button.setChecked(true);
            }
        }
    }

    private void showEmotPager(int categoryIndex) {

        // Created once, with the listener, mCustom and mMagics values current at that moment, so
        // later setter calls do not reach an existing gifView.
        if (gifView == null) {
            gifView = new MagicEmoticonView(context, listener, (ViewPager) currentEmojiPage, pageNumberLayout, mCustom, mMagics);
            // Registers this view so that paging inside gifView calls onCategoryChanged.
            gifView.setCategoryChangCheckedCallback(this);
        }

        gifView.showStickers(categoryIndex);

    }

    /**
     * Used when there are no sticker tabs, so no category callback is registered.
     */
    private void showEmojiView(){
        if (gifView == null) {
            gifView = new MagicEmoticonView(context, listener, (ViewPager) currentEmojiPage, pageNumberLayout, mCustom, mMagics);
        }

        gifView.showEmojis(mMagics);
    }

    private void show() {

        if (listener == null) {
            LogUtil.i("sticker", "show picker view when listener is null");
        }

        // Without stickers the tab strip is already hidden and only the magic list is shown.
        // Otherwise tab 0 is selected and scrolled into view.
        if (!withSticker) {
            showEmojiView();
        } else {
            onEmoticonBtnChecked(0);
            setSelectedVisible(0);
        }
    }

    public void setCustom(boolean hasSmallDivider) {
        this.mCustom = hasSmallDivider;
    }

    /**
     * Runs 100 ms later on the main looper. If the strip's content still has width 0, it posts
     * itself again. Example: a tab right edge of 600 px with a scroll view width of 480 scrolls to
     * x=120, which aligns the tab's right edge with the visible edge. A tab already fully visible
     * leaves w at -1, so no scroll happens.
     */
    private void setSelectedVisible(final int tabIndex) {
        Runnable run = new Runnable() {

            @Override
            public void run() {
                if (scrollView.getChildAt(0).getWidth() == 0) {
                    uiHandler.postDelayed(this, 100);
                }

                int w = -1;
                View tab = tabView.getChildAt(tabIndex);
                if (tab != null) {
                    int rightMargin = tab.getRight();
                    if (rightMargin > scrollView.getWidth()) {
                        w = rightMargin - scrollView.getWidth();
                    }
                }

                if (w != -1) {
                    scrollView.smoothScrollTo(w, 0);
                }
            }
        };
        uiHandler.postDelayed(run, 100);
    }

    @Override
    public void onCategoryChanged(int index) {
        // A repeated index is ignored. Because categoryIndex starts at 0, a report of 0 before any
        // other change also does nothing.
        if (categoryIndex == index) {
            return;
        }
        categoryIndex = index;
        updateTabButton(index);
    }

    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    /**
     * Must be set before the first show, since gifView receives the list only when it is created.
     */
    public void setMagics(List<MagicBean> magics) {
        this.mMagics = magics;
    }
}
