/*
 * Hosts the four main tabs in one container and switches between them by hiding and showing
 * fragments that are made lazily and tagged by tab index. The static start and logout methods
 * reopen this screen with CLEAR_TOP. onCreate either routes to sign-in or builds the tab bar,
 * takes back restored fragments, shows home, shows the youth tip and registers for MainTabEvent.
 * selectTab is the one path that changes the visible tab, and it keeps current, the fragments
 * array and the tab colours in step.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.IGetDictFaildCallback;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.fragment.ChatRoomHomeFragment;
import com.gartavo.qiudai.main.fragment.MineFragment;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.HomeFragmentV3;
import com.gartavo.qiudai.module.message.MessageFragment;
import com.gartavo.qiudai.module.utils.OneKeyLogin;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.YouthModelTipDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: home, chat rooms, messages and mine, one tab at a time above a bar of four tab
 * buttons. It is for a signed-in user; opened without one, or to log out, it sends the user to
 * sign-in instead, as the launch screen does.
 */
public class MainActivity extends UI implements View.OnClickListener {

    /**
     * Boolean extra set by logout; when true, onCreate sends the user to sign-in instead of
     * building the tabs.
     */
    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    /**
     * A tab index is a position in both fragments and tabs, and the tag its fragment is added
     * under is that index as text.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_CHAT_ROOM = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MINE = 3;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * Index of the visible tab; it is -1 until the first selectTab, so the selectTab(TAB_HOME)
     * call in onCreate is never skipped.
     */
    private int current = -1;

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * Opens the main screen anew (one already open closes, with the screens above it), with the
     * extras given (may be null).
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP finishes the screens above an
        // instance that is already open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Called once the sign-in is cleared: the screens of the app close and, with quit, sign-in
     * opens.
     */
    public static void logout(Context context, boolean quit) {
        Intent extras = new Intent();
        extras.putExtra(EXTRA_APP_QUIT, quit);
        start(context, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Preferences.getUser() == null || getIntent().getBooleanExtra(EXTRA_APP_QUIT, false)) {
            // Signed out, or logging out: sign-in opens in place of the tabs, as the launch screen
            // routes, and this screen finishes.
            OneKeyLogin.getInstance().openLogin(this);
            return;
        }
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findView(R.id.tvTabHome), findView(R.id.tvTabChatRoom), findView(R.id.tvTabMessage),
                findView(R.id.tvTabMine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Fragments the system restored after a restart are taken back instead of added twice.
        for (int i = 0; i < fragments.length; i++) {
            // Uses the same tag selectTab adds each fragment under; a tab never shown yet stays
            // null and is made on its first selection.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
        }
        selectTab(TAB_HOME);
        showYouthTip();
        // Registered after the first selectTab because a sticky MainTabEvent is delivered on
        // registration, and onMainTabEvent needs tabs and the home fragment in place.
        EventBus.getDefault().register(this);
        // The room dictionary: its room roles are what rooms and room management check rights by.
        Tools.getLiveDicts(new IGetDictFaildCallback() {
            @Override
            public void onSuccess(HashMap<Integer, RoomType> dicts, List<RoomType> types) {
            }

            @Override
            public void onFaided() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers the sign-in route, where onCreate returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares each tab view by identity with the clicked view; a click from any other view
        // selects nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    /**
     * The day's youth-mode tip: sign-in keeps isDayYouthOpen at 1 from the day's first sign-in until
     * the tip shows, which it does while the system's youth mode is on and the user's isn't set or
     * is off. Its "go to settings" opens the youth-mode settings.
     */
    private void showYouthTip() {
        // Example: isDayYouthOpen 1, sysYouth 1 and isSetYouth 0 show the tip; with isSetYouth 1,
        // it shows only when youthStatus is 2.
        if (DemoCache.getIsDayYouthOpen() == 1 && DemoCache.getSysYouth() == 1
                && (DemoCache.getIsSetYouth() == 0 || DemoCache.getYouthStatus() == 2)) {
            // Cleared before the dialog shows, so the tip appears at most once until sign-in sets
            // the flag again.
            DemoCache.setIsDayYouthOpen(0);
            new YouthModelTipDialog(this).show();
        }
    }

    /**
     * Tab 1 of the event asks for the companions, which the home tab lists, and hands it the game
     * category to show, if any; tab 2 for the chat rooms, whose fragment picks its own page from the
     * same event. A sticky one (a link's, posted maybe before this screen registered) is used once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainTabEvent(MainTabEvent event) {
        // Removed first, so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Index 2 maps to the chat-room tab; every other value, 1 included, maps to home.
        selectTab(event.getTabIndex() == 2 ? TAB_CHAT_ROOM : TAB_HOME);
        // selectTab(TAB_HOME) has just run, so fragments[TAB_HOME] is non-null. The cast relies on
        // home always being a HomeFragmentV3, which newTab's default branch makes.
        if (event.getTabIndex() != 2 && !TextUtils.isEmpty(event.getCategoryId())) {
            ((HomeFragmentV3) fragments[TAB_HOME]).showCategory(event.getCategoryId());
        }
    }

    /**
     * Shows the tab, making its fragment the first time; the others stay as they are, hidden.
     */
    private void selectTab(int index) {
        // Re-selecting the visible tab does nothing, so its fragment is not re-added and the
        // colours are not redone.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every existing fragment, the target included, then shows or adds only the chosen
        // one in the same transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // Added under its index as tag, so onCreate finds it again after a restart.
            transaction.add(R.id.flMainContent, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        // Commits even after the state has been saved; a change made then may be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is drawn in color_mian, the others in color_999999.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_mian : R.color.color_999999));
        }
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_CHAT_ROOM:
                return ChatRoomHomeFragment.newInstance();
            case TAB_MESSAGE:
                return MessageFragment.newInstance();
            case TAB_MINE:
                return MineFragment.newInstance();
            // TAB_HOME and any unknown index both get the home fragment.
            default:
                return HomeFragmentV3.newInstance();
        }
    }
}
