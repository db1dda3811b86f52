/*
 * Hosts the chat room home screen: a tab strip over a two-page pager of room lists, with search
 * and add buttons in the header. initView reads the saved user, wires the two buttons, builds the
 * loading popup and then the tabs. lazyLoad asks the server whether the user may create a room and
 * shows or hides the add button from the answer. Tapping add fetches the user's room and opens a
 * category dialog with it. Two listeners keep tabs and pages in step, and an event bus message can
 * switch the selected tab from elsewhere.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemChatroomBinding;
import com.gartavo.qiudai.main.dialog.AllGangUpCategoryDialog;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.CanCreateBlackRoomResultBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天室列表页面
 */
public class ChatRoomHomeFragment extends BaseFragment {

    @BindView(R.id.tabChatRoom)
    TabLayout tabChatRoom;
    @BindView(R.id.vpChatRoom)
    ViewPager vpChatRoom;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;


    /**
     * Loading popup built in initView; it must exist before getCanCreateRoom is called, since that
     * method shows it straight away.
     */
    private LoadingPopupView mTipDialog;
    /**
     * User saved in preferences, read once in initView.
     */
    private UserBean mSTUserBean;

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Returns a fragment with an empty argument bundle, so getArguments is non-null.
     */
    public static ChatRoomHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        ChatRoomHomeFragment fragment = new ChatRoomHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_chatroom_home;
    }

    @Override
    public void initView() {
        mSTUserBean = Preferences.getUser();

        ivSearch.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });

        // The button is shown or hidden by getCanCreateRoom; a tap fetches the user's room before
        // the category dialog opens.
        ivAdd.setOnClickListener(view -> {
            getMyRoom();
        });

        // Tapping outside does not close the popup; it is closed only in the request's onAfter.
        mTipDialog = new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .asLoading(DemoCache.getContext().getString(R.string.msg_code_loading));

        initTabLayout();
    }

    @Override
    public void lazyLoad() {
        getCanCreateRoom();
    }

    /**
     * Page i in fragments must line up with title i in titles, because getItem indexes fragments
     * while getCount counts titles.
     */
    private void initTabLayout() {

        List<Fragment> fragments = new ArrayList<>();
        ChatRoomV4Fragment home = ChatRoomV4Fragment.newInstance();
        GameGangUpRoomFragment gang = GameGangUpRoomFragment.newInstance();

        fragments.clear();
        fragments.add(home);
        fragments.add(gang);

        final ArrayList<String> titles = new ArrayList<>();

        titles.add(getString(R.string.msg_res_title_fun_hall));
        titles.add(getString(R.string.msg_res_title_gang_up));

        // With two pages the limit is 1, so the page next to the shown one stays loaded and both
        // pages stay alive.
        vpChatRoom.setOffscreenPageLimit(fragments.size() - 1);

        // The child fragment manager is used, so the pages belong to this fragment.
        FragmentPagerAdapter plateAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            // Left empty, so a page that leaves the pager window is never removed and keeps its
            // view and state.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        };
        vpChatRoom.setAdapter(plateAdapter);

        //构建tab标题
        for (int i = 0; i < titles.size(); i++) {
            // Each tab uses a data-bound custom view whose tvCategory text comes from setTabName.
            TabItemChatroomBinding binding = TabItemChatroomBinding.inflate(LayoutInflater.from(getContext()), tabChatRoom, false);

            binding.setTabName(titles.get(i));

            TabLayout.Tab tab = tabChatRoom.newTab().setCustomView(binding.getRoot());
            tabChatRoom.addTab(tab);


            // The first tab is styled as selected by hand, because the selection listener below is
            // not attached yet, so tab.select() here does not run onTabSelected.
            if (i == 0) {
                View rootView = tab.getCustomView();
                TextView tvCategoryOne = rootView.findViewById(R.id.tvCategory);
                tvCategoryOne.setTextSize(21);
                tvCategoryOne.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tvCategoryOne.invalidate();
                tab.select();
            }
        }


        // Forwards pager swipes to the tab strip so the matching tab gets selected.
        vpChatRoom.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabChatRoom) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Tab taps move the pager. The selected tab gets 21sp text and an unselected one 16sp,
        // both with TabLayoutTextStyle. For example, swiping from page 0 to page 1 selects tab 1,
        // which grows to 21 while tab 0 shrinks to 16.
        tabChatRoom.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpChatRoom) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                View rootView = tab.getCustomView();
                TextView tvCategoryOne = rootView.findViewById(R.id.tvCategory);
                tvCategoryOne.setTextSize(21);
                tvCategoryOne.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tvCategoryOne.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View rootView = tab.getCustomView();
                TextView tvCategoryOne = rootView.findViewById(R.id.tvCategory);
                tvCategoryOne.setTextSize(16);
                tvCategoryOne.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tvCategoryOne.invalidate();
            }
        });

    }


    /**
     * 是否能创建聊天室
     */
    private void getCanCreateRoom() {
        // The popup is shown before the request and closed in onAfter, which runs after both
        // success and failure.
        mTipDialog.show();
        RequestClient.ifCreateRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    CanCreateBlackRoomResultBean canCreateBlackRoomResultBean = stResponse.getObject(CanCreateBlackRoomResultBean.class);
                    // The button is shown only when the server succeeds and the decoded bean
                    // allows creation; a null bean hides it.
                    if (canCreateBlackRoomResultBean != null && canCreateBlackRoomResultBean.isIfCreateRoom()) {
                        ivAdd.setVisibility(View.VISIBLE);
                    } else {
                        ivAdd.setVisibility(View.GONE);
                    }
                } else {
                    // On a failed server answer the button is left as it is and the server message
                    // is shown.
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Dismissing is skipped once the fragment is gone, since the callback can arrive
                // after the view is torn down.
                if (!isDestroyed() && !isDetached()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }


    /**
     * 获取我的房间并弹出分类选择
     */
    private void getMyRoom() {
        // No loading popup is shown for this request, and errors are only logged.
        RequestClient.getMyRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse data = STResponse.init(response);

                if (data.isSuccess()) {
                    BlackRoomBean blackRoomBean = data.getObject(BlackRoomBean.class);
                    AllGangUpCategoryDialog allGangUpCategoryDialog = new AllGangUpCategoryDialog();
                    allGangUpCategoryDialog.setData(blackRoomBean);
                    // getFragmentManager is the manager that holds this fragment, not its child
                    // manager.
                    allGangUpCategoryDialog.show(getFragmentManager());
                } else if (data.getCode() == 408) {
                    AllGangUpCategoryDialog allGangUpCategoryDialog = new AllGangUpCategoryDialog();
                    allGangUpCategoryDialog.setData(null);
                    allGangUpCategoryDialog.show(getFragmentManager());
                } else {
                    showToast(data.getMessage());
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because it touches the tab strip. Only events with tab index 2
     * are handled, and the chat index picks the tab, which also moves the pager through the tab
     * listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if (event.getTabIndex() == 2) {
            tabChatRoom.getTabAt(event.getChatIndex()).select();
        }
    }
}
