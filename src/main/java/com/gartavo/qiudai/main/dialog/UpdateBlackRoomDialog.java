/*
 * Drives a gang-up room form whose choices live in the selected flag of each list item. bindView
 * binds the views and runs init, which builds the five tag grids, fills modes, sizes, name,
 * password and recommendation from the room, and requests the games. The game reply, or a game
 * tap, calls selectGame, which rebuilds the server and level lists. save reads the flagged items
 * back, checks them and the text fields, and sends everything with mRoomId to updateBlackRoom. The
 * setters are read in init and in the game reply, so they belong before the sheet is shown.
 */
package com.gartavo.qiudai.main.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RefreshUpdateRoomEvent;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.adapter.RoomAttrAdapter;
import com.gartavo.qiudai.main.adapter.TechnicalGameAdapter;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.RoomAttrTextBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet with the settings of a gang-up room: game, then server and level from that game's
 * comma-separated lists, the room mode, the team size, name, an optional 4-digit password and
 * whether to be recommended. With a room id it edits that room; without one it creates the
 * user's room (or updates the one they have) and enters it.
 */
public class UpdateBlackRoomDialog extends BottomDialog implements View.OnClickListener {

    /**
     * The room modes (ExtInfo.ctype) a gang-up room can have: a team of the chosen server, level
     * and size, looking for teammates, or a casual team.
     */
    private static final int[] MODES = {200, 201, 202};
    /**
     * Team sizes on offer, kept as text because they are matched against the room's people string
     * and sent as text.
     */
    private static final String[] COUNTS = {"2", "3", "4", "5"};

    @BindView(R.id.titleServer)
    TextView titleServer;
    @BindView(R.id.titleLevel)
    TextView titleLevel;
    @BindView(R.id.titleMode)
    TextView titleMode;
    @BindView(R.id.titleCount)
    TextView titleCount;
    @BindView(R.id.tagServer)
    RecyclerView tagServer;
    @BindView(R.id.tagLevel)
    RecyclerView tagLevel;
    @BindView(R.id.tagMode)
    RecyclerView tagMode;
    @BindView(R.id.tagCount)
    RecyclerView tagCount;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPwd)
    VerificationCodeEditText editPwd;
    @BindView(R.id.ivRecommend)
    ImageView ivRecommend;
    @BindView(R.id.btnCreate)
    TextView btnCreate;
    @BindView(R.id.tagGame)
    RecyclerView tagGame;
    @BindView(R.id.close)
    ImageView close;

    /**
     * Empty means no room id: the save is sent with an empty id, and a room returned by it is
     * entered.
     */
    private String mRoomId = "";
    /**
     * 0 until setCategoryId is called; a value that matches no game leaves the first game chosen.
     */
    private int mCategoryId;
    private BlackRoomBean mRoom;

    private TechnicalGameAdapter mGameAdapter;
    private RoomAttrAdapter serverAdapter;
    private RoomAttrAdapter levelAdapter;
    private RoomAttrAdapter modeAdapter;
    private RoomAttrAdapter countAdapter;
    /**
     * Replaced by the server's list on load; the game tap listener marks entries of this list.
     */
    private List<BlackTeamCategoryBean> mGameList = new ArrayList<>();
    /**
     * Rebuilt for each game from its comma-separated lists. Like the other attribute lists, it
     * keeps the choice as bean flags that save reads back.
     */
    private List<RoomAttrTextBean> mServers = new ArrayList<>();
    private List<RoomAttrTextBean> mLevels = new ArrayList<>();
    private List<RoomAttrTextBean> mModes = new ArrayList<>();
    private List<RoomAttrTextBean> mCounts = new ArrayList<>();
    /**
     * Null until a game is chosen; save refuses to send without it.
     */
    private BlackTeamCategoryBean mSelectGame;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_update_black_room;
    }

    @Override
    public void bindView(View v) {
        // Must run before init, which uses every bound view.
        ButterKnife.bind(this, v);
        init();
    }

    public void setRoomId(String roomId) {
        this.mRoomId = roomId == null ? "" : roomId;
    }

    /**
     * The game picked in the category dialog, chosen when the games arrive.
     */
    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    /**
     * The user's gang-up room, if any: its name, server, level, mode, size, password and recommendation fill the form.
     */
    public void setRoom(BlackRoomBean room) {
        this.mRoom = room;
    }

    private void init() {
        // All adapters start empty and get their lists later; the game, server and level ones only
        // after the network reply.
        mGameAdapter = new TechnicalGameAdapter(getContext(), new ArrayList<>());
        serverAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        levelAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        modeAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        countAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        setup(tagGame, mGameAdapter);
        setup(tagServer, serverAdapter);
        setup(tagLevel, levelAdapter);
        setup(tagMode, modeAdapter);
        // The modes' names are long: two a row, so each reads whole.
        ((GridLayoutManager) tagMode.getLayoutManager()).setSpanCount(2);
        setup(tagCount, countAdapter);

        // A single choice among games, after which the server and level tags are rebuilt for the
        // new game.
        mGameAdapter.setOnItemClickListener(game -> {
            for (BlackTeamCategoryBean bean : mGameList) {
                bean.setSelected(bean == game);
            }
            mGameAdapter.setData(mGameList);
            selectGame(game);
        });
        serverAdapter.setOnItemClickListener(item -> choose(mServers, item, serverAdapter));
        levelAdapter.setOnItemClickListener(item -> choose(mLevels, item, levelAdapter));
        modeAdapter.setOnItemClickListener(item -> choose(mModes, item, modeAdapter));
        countAdapter.setOnItemClickListener(item -> choose(mCounts, item, countAdapter));

        String[] modeNames = {getString(R.string.msg_res_title_gang_up),
                getString(R.string.msg_code_content_black_room_list_a),
                getString(R.string.msg_code_content_black_room_list_b)};
        // The room's mode starts chosen; a new room, or one of none of these modes, starts as a team.
        int mode = mRoom == null || mRoom.getExtInfo() == null ? 0 : Math.max(0, Arrays.binarySearch(MODES, mRoom.getExtInfo().getCtype()));
        // binarySearch needs MODES sorted, which 200, 201, 202 are. ctype 201 gives index 1, the
        // second mode; ctype 150 gives -1 and ctype 300 gives -4, and both are raised to 0.
        for (int i = 0; i < MODES.length; i++) {
            mModes.add(new RoomAttrTextBean(modeNames[i], i == mode));
        }
        // A size is chosen only on an exact text match, so people "4" chooses size 4; no room, or
        // any other value, leaves no size chosen.
        String people = mRoom != null && mRoom.getBlackTeamRoomInfo() != null ? mRoom.getBlackTeamRoomInfo().getPeople() : null;
        for (String count : COUNTS) {
            mCounts.add(new RoomAttrTextBean(count, count.equals(people)));
        }
        modeAdapter.setData(mModes);
        countAdapter.setData(mCounts);
        // A new room leaves name, password and recommendation at their layout defaults.
        if (mRoom != null) {
            editName.setText(mRoom.getName());
            editPwd.setText(mRoom.getPassword());
            // Only 1 counts as recommended. The toggle below flips the selected state, which save
            // sends as 1 or 0.
            ivRecommend.setSelected(mRoom.getIfRecommend() == 1);
        }

        ivRecommend.setOnClickListener(v -> ivRecommend.setSelected(!ivRecommend.isSelected()));
        btnCreate.setOnClickListener(this);
        close.setOnClickListener(this);
        // Called last, after every adapter and listener exists, since the reply fills the game,
        // server and level grids.
        getGames();
    }

    /**
     * Four columns for every grid; init narrows the mode grid to two afterwards.
     */
    private void setup(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks only the tapped item, by identity, and hands the same list back so the adapter
     * redraws.
     */
    private void choose(List<RoomAttrTextBean> list, RoomAttrTextBean item, RoomAttrAdapter adapter) {
        for (RoomAttrTextBean bean : list) {
            bean.setSelected(bean == item);
        }
        adapter.setData(list);
    }

    /**
     * Returns the first flagged item, or null when none is flagged; save decides whether null is
     * an error.
     */
    private RoomAttrTextBean selected(List<RoomAttrTextBean> list) {
        for (RoomAttrTextBean bean : list) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    private void getGames() {
        RequestClient.getTechnicalCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // The reply is dropped once the fragment is no longer added, before any view is
                // touched.
                if (!isAdded()) {
                    return;
                }
                if (!stResponse.isSuccess()) {
                    showToast(stResponse.getMessage());
                    return;
                }
                List<BlackTeamCategoryBean> list = stResponse.getList(BlackTeamCategoryBean.class);
                // With no games nothing is chosen, mSelectGame stays null and saving is refused.
                if (list == null || list.size() == 0) {
                    return;
                }
                mGameList = list;
                // The first game is the fallback. The loop keeps the last game whose id equals
                // mCategoryId, so id 3 in a list of games 1, 3, 5 picks the second.
                BlackTeamCategoryBean game = list.get(0);
                for (BlackTeamCategoryBean bean : list) {
                    if (bean.getCategoryId() == mCategoryId) {
                        game = bean;
                    }
                }
                game.setSelected(true);
                mGameAdapter.setData(mGameList);
                // Fills the server and level tags as a tap on this game would.
                selectGame(game);
            }
        });
    }

    /**
     * Offers the game's servers and levels; the room's own values start chosen. A game without
     * servers or levels hides that section.
     */
    private void selectGame(BlackTeamCategoryBean game) {
        mSelectGame = game;
        // The room's server and level start chosen only if they appear in this game's lists;
        // switching games applies them again against the new lists.
        BlackRoomBean.BlackTeamRoomInfoBean info = mRoom == null ? null : mRoom.getBlackTeamRoomInfo();
        fill(mServers, game.getSvrs(), info == null ? null : info.getSvr());
        fill(mLevels, game.getLevel(), info == null ? null : info.getLevel());
        serverAdapter.setData(mServers);
        levelAdapter.setData(mLevels);
        // Sections are hidden when empty, and save skips the server or level check for a hidden
        // section.
        titleServer.setVisibility(mServers.size() > 0 ? View.VISIBLE : View.GONE);
        tagServer.setVisibility(mServers.size() > 0 ? View.VISIBLE : View.GONE);
        titleLevel.setVisibility(mLevels.size() > 0 ? View.VISIBLE : View.GONE);
        tagLevel.setVisibility(mLevels.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Values "A,B,C" with chosen "B" give three tags with B chosen; null or empty values give an
     * empty list, which hides the section.
     */
    private void fill(List<RoomAttrTextBean> list, String values, String chosen) {
        list.clear();
        if (TextUtils.isEmpty(values)) {
            return;
        }
        // Values are split on commas only, so a chosen value must equal a piece exactly, spaces
        // included.
        for (String value : values.split(",")) {
            list.add(new RoomAttrTextBean(value, value.equals(chosen)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreate:
                save();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    private void save() {
        // Null until the games reply has chosen one, so tapping create before the games arrive
        // only shows a toast.
        if (mSelectGame == null) {
            showToast(getString(R.string.msg_code_please_choose_game));
            return;
        }
        RoomAttrTextBean server = selected(mServers);
        RoomAttrTextBean level = selected(mLevels);
        RoomAttrTextBean count = selected(mCounts);
        RoomAttrTextBean mode = selected(mModes);
        // Server and level are required only when their section is visible, that is, when the game
        // lists any. Size may stay unchosen and is then sent as an empty string.
        if (tagServer.getVisibility() == View.VISIBLE && server == null) {
            showToast(getString(R.string.msg_res_title_tech_please_choose_area));
            return;
        }
        if (tagLevel.getVisibility() == View.VISIBLE && level == null) {
            showToast(getString(R.string.msg_res_title_tech_please_choose_level));
            return;
        }
        // The same name rule as the room settings: 4 to 15 characters, newlines dropped.
        String name = editName.getText().toString().replace("\n", "").trim();
        // Length is counted after trimming: "ab cd" (5) passes, and "abc" (3) is refused.
        if (name.length() < 4 || name.length() > 15) {
            showToast(getString(R.string.msg_code_room_name_text_count));
            return;
        }
        // A password is optional; when given it has the 4 digits the room password prompt asks for.
        String password = editPwd.getText() == null ? "" : editPwd.getText().toString().trim();
        // Only the length is checked here: 0 means no password, 4 passes, and any other length is
        // refused.
        if (password.length() != 0 && password.length() != 4) {
            showToast(getString(R.string.msg_res_account_password_empty_hint));
            return;
        }
        // The chosen mode's position in the list maps back to its ctype: the second mode gives
        // MODES[1], which is 201.
        int ctype = MODES[mode == null ? 0 : mModes.indexOf(mode)];
        // The category id is sent as text, unchosen server and level as empty strings, and the
        // recommendation as 1 or 0.
        RequestClient.updateBlackRoom(mRoomId, mSelectGame.getCategoryId() + "", name,
                server == null ? "" : server.getName(), level == null ? "" : level.getName(),
                count == null ? "" : count.getName(), ctype, password, ivRecommend.isSelected() ? 1 : 0,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        // On failure the sheet stays open with the server's message, so the form
                        // can be corrected.
                        if (!stResponse.isSuccess()) {
                            showToast(stResponse.getMessage());
                            return;
                        }
                        showToast(DemoCache.getContext().getString(R.string.msg_code_room_update_ok));
                        // Posted on the default EventBus so subscribers to RefreshUpdateRoomEvent
                        // learn that a room was saved.
                        EventBus.getDefault().post(new RefreshUpdateRoomEvent(1));
                        RoomDetail room = stResponse.getObject(RoomDetail.class);
                        // A room made from the category dialog is entered at once.
                        if (TextUtils.isEmpty(mRoomId) && room != null && getContext() != null) {
                            // getContext is checked first because the reply can come after the
                            // sheet has been detached.
                            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), room.getRoomid());
                        }
                        // The sheet closes only on success, after any room entry has been started.
                        dismiss();
                    }
                });
    }

    private void showToast(String msg) {
        // The application context is used, so toasts still show from replies that arrive after the
        // sheet is gone.
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
