/*
 * A centered bottom-style dialog that pages horizontally through TequanItem entries, one inflated
 * detail page per entry, starting at a chosen index. Callers must call setData before showing it.
 * bindView then dismisses at once when the list is null or empty. Otherwise it builds every page
 * up front into mViews and hands them to a ViewPager through MyPagerAdapter. onStart reshapes the
 * window to full width, centered and dimmed by getDimAmount.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.TequanItem;
import com.gartavo.qiudai.module.widget.MedalRotationPageTransformer;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class PrivilegeShowDialog extends BaseBottomDialog {

    private ViewPager vpMedal;

    /**
     * Filled once in bindView; the adapter reads this same list, so page index equals entry index.
     */
    private List<View> mViews = new ArrayList<>();

    private List<TequanItem> mData;

    private int position = 0;

    /**
     * Returns this so the call can be chained before show; the list is kept by reference and
     * position is the page shown first.
     */
    public PrivilegeShowDialog setData(int position, List<TequanItem> data) {
        this.position = position;
        this.mData = data;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog's window exists; the edited params take effect
        // only through setAttributes below.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width is always full; height is getHeight when positive, otherwise wrap content.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public float getDimAmount() {
        return 0.8f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_medal_show;
    }

    @Override
    public void bindView(View v) {

        // With nothing to page through, the dialog closes itself instead of showing an empty
        // pager.
        if (mData == null || mData.size() == 0) {
            dismiss();
            return;
        }

        vpMedal = v.findViewById(R.id.vpMedal);
        vpMedal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        for (int i = 0; i < mData.size(); i++) {
            // Inflated with no parent; each page is attached later by the adapter's
            // instantiateItem.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privilege_detail_show, null);
            TextView tvTitle = view.findViewById(2131299564);
            TextView tvSubtitle = view.findViewById(R.id.tvDes);
            TextView tvNum = view.findViewById(R.id.tvNum);
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            // Every page's close icon dismisses the whole dialog, not just that page.
            ivClose.setOnClickListener(v1 -> dismiss());

            TequanItem data = mData.get(i);
            tvTitle.setText(data.getTitle());
            tvSubtitle.setText(data.getDesc());
            GlideApp.with(ivIcon)
                    .load(data.getRes())
                    .into(ivIcon);
            mViews.add(view);
        }


        MyPagerAdapter adapter = new MyPagerAdapter(mViews);
        vpMedal.setAdapter(adapter);
        vpMedal.setOffscreenPageLimit(3);
        vpMedal.setPageMargin(0);
        // Opens on the index given to setData; for example a tap on the fifth grid cell passes 4
        // and shows the fifth entry first.
        vpMedal.setCurrentItem(position);
        // Passing true draws pages in reverse order while MedalRotationPageTransformer animates
        // them.
        vpMedal.setPageTransformer(true, new MedalRotationPageTransformer());
    }

    /**
     * Pages are prebuilt views, so each page's key object is the view itself. isViewFromObject is
     * an identity check, instantiateItem attaches the stored view and destroyItem detaches it;
     * views are reused, never rebuilt.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private List<View> viewList;

        public MyPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }
}
