/*
 * Shows a bottom sheet for creating or deleting a user technical record. It holds a grid of games
 * loaded from the server, grids of servers and levels split from the chosen game's comma-separated
 * svrs and level strings, and a name field. setEditTechnical and setFromChatEdit must be called
 * before the view is bound: init reads mEditTechnical to show the delete button, and the category
 * response uses it to preselect the game, server, level and name. Item taps change the mSelect
 * fields and the selected flags in the shared lists. Save and delete send requests; on success
 * they post RefreshUpdateUserTechnicalEvent and call needRefresh on the listener.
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
import com.gartavo.qiudai.Utils.DensityUtils;
import com.gartavo.qiudai.avchart.model.RefreshUpdateUserTechnicalEvent;
import com.gartavo.qiudai.main.adapter.RoomAttrAdapter;
import com.gartavo.qiudai.main.adapter.TechnicalGameAdapter;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.RoomAttrTextBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.UserTechnicalListBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddUserTechnicalDialog extends BottomDialog implements View.OnClickListener {

    @BindView(R.id.tagGame)
    RecyclerView tagGame;
    @BindView(R.id.tagServer)
    RecyclerView tagServer;
    @BindView(R.id.tagLevel)
    RecyclerView tagLevel;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.btnCreate)
    TextView btnCreate;
    @BindView(R.id.btnDel)
    TextView btnDel;
    @BindView(R.id.titleServer)
    TextView titileServer;
    @BindView(R.id.titleLevel)
    TextView titleLevel;
    @BindView(R.id.close)
    ImageView close;
    RoomAttrAdapter serverAdapter;
    RoomAttrAdapter levelAdapter;
    TechnicalGameAdapter mTechnicalGameAdapter;

    /**
     * Current choices. mSelectServer and mSelectLevel point at items inside mServersList and
     * mLevelList, and both are reset to null when a different game is tapped.
     */
    private BlackTeamCategoryBean mSelectGame;
    private RoomAttrTextBean mSelectServer;
    private RoomAttrTextBean mSelectLevel;

    /**
     * setData rebuilds these lists on each game change and hands them to the adapters; item clicks
     * flip the flags in place and hand the same list over again.
     */
    private List<RoomAttrTextBean> mServersList = new ArrayList<>();
    private List<RoomAttrTextBean> mLevelList = new ArrayList<>();
    private UserTechnicalListBean mEditTechnical;
    private LoadingPopupView mTipDialog;
    /**
     * When true, tapping any game only shows a toast, so the game cannot change.
     */
    private boolean fromChatEdit;



    /**
     * The category response replaces this list; until then it is empty.
     */
    List<BlackTeamCategoryBean> mGameList = new ArrayList<>();
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_technical;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this,v);
        init();
    }

    private void init() {

        // Loading popup for the save and delete requests; touching outside does not close it, and
        // onAfter dismisses it.
        mTipDialog = new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .asLoading(DemoCache.getContext().getString(R.string.msg_code_commiting));

        // Leaves the status bar and 40 dp free at the top of the screen.
        setHeight(DensityUtils.getScreenH(getActivity()) - QMUIStatusBarHelper.getStatusbarHeight(getContext())- DensityUtils.dip2px(getContext(),40.0F));

        serverAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        levelAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        mTechnicalGameAdapter = new TechnicalGameAdapter(getContext(), new ArrayList<>());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        GridLayoutManager gridLayoutManager_server = new GridLayoutManager(getContext(), 4);
        GridLayoutManager gridLayoutManager_level = new GridLayoutManager(getContext(), 4);
        tagGame.setLayoutManager(gridLayoutManager);
        tagServer.setLayoutManager(gridLayoutManager_server);
        tagLevel.setLayoutManager(gridLayoutManager_level);

        tagServer.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5.0F)));
        tagLevel.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5.0F)));
        tagGame.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5.0F)));

        tagGame.setAdapter(mTechnicalGameAdapter);
        tagServer.setAdapter(serverAdapter);
        tagLevel.setAdapter(levelAdapter);


        // Single choice: clears every server flag, marks the tapped item, then hands the list over
        // again so the grid redraws.
        serverAdapter.setOnItemClickListener(new RoomAttrAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RoomAttrTextBean position) {
                mSelectServer = position;
                clearSelected(mServersList);
                position.setSelected(true);
                serverAdapter.setData(mServersList);
            }
        });

        levelAdapter.setOnItemClickListener(new RoomAttrAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RoomAttrTextBean position) {
                mSelectLevel = position;
                clearSelected(mLevelList);
                position.setSelected(true);
                levelAdapter.setData(mLevelList);
            }
        });



        mTechnicalGameAdapter.setOnItemClickListener(new TechnicalGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BlackTeamCategoryBean position) {
                // This check comes first, so in chat-edit mode even a tap on the current game
                // shows the toast.
                if(fromChatEdit){
                    showToast(getString(R.string.msg_code_tips_cannot_switch_game_in_room));
                    return;
                }

                // A tap on the game already chosen does nothing, which keeps the current server
                // and level choices.
                if(mSelectGame != null
                        &&mSelectGame.getCategoryId() == position.getCategoryId()){
                    return;
                }

                mSelectGame = position;
                // Clears all game flags and both server and level choices; setData with null then
                // rebuilds the lists with nothing preselected.
                clearGameSelected(mGameList);
                position.setSelected(true);
                mTechnicalGameAdapter.setData(mGameList);
                setData(mSelectGame,null);
            }
        });


        btnCreate.setOnClickListener(this);
        btnDel.setOnClickListener(this);

        // mEditTechnical must already be set when the view is bound, or the delete button stays as
        // the layout has it.
        if(mEditTechnical!=null){
            btnDel.setVisibility(View.VISIBLE);
        }

        close.setOnClickListener(this);



        getTechnicalCategory();
    }

    public void setFromChatEdit(boolean fromChatEdit) {
        this.fromChatEdit = fromChatEdit;
    }

    /**
     * Runs once per bind; a failed request leaves the grids empty.
     */
    private void getTechnicalCategory() {

        RequestClient.getTechnicalCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int id) {
                STResponse stResponse = STResponse.init(s);
                if(stResponse.isSuccess()){
                    mGameList = stResponse.getList(BlackTeamCategoryBean.class);

                    // With an edit record, picks the game whose categoryId matches it and fills in
                    // the name; with no record, or no match, the first game is used. Example: a
                    // record with categoryId 7 and list ids 3,7 picks the second game; ids 3,5
                    // pick the first.
                    if(mGameList!=null&&mGameList.size()>0) {
                        if (mEditTechnical != null) {
                            for (BlackTeamCategoryBean blackTeamCategoryBean : mGameList) {
                                if (blackTeamCategoryBean.getCategoryId() == mEditTechnical.getCategoryId()) {
                                    mSelectGame = blackTeamCategoryBean;
                                    break;
                                }
                            }
                            editName.setText(mEditTechnical.getGameName());
                        } else {
                            mSelectGame = mGameList.get(0);
                        }


                        if (mSelectGame == null) {
                            mSelectGame = mGameList.get(0);
                        }
                        if (mSelectGame != null) {
                            mSelectGame.setSelected(true);
                        }
                        // Passing the edit record lets setData preselect its server and level,
                        // which happens only when the chosen game has the record's category.
                        setData(mSelectGame, mEditTechnical);
                    }


                    // Refreshes the game grid after any successful response, including an empty
                    // one.
                    mTechnicalGameAdapter.setData(mGameList);
                    
                }else {
                    showToast(stResponse.getMessage());
                }
                
            }
        });

    }


    private void clearSelected(List<RoomAttrTextBean> roomAttrTextBeans) {
        if (roomAttrTextBeans == null||roomAttrTextBeans.size() == 0 )return;

        for (RoomAttrTextBean roomAttrTextBean : roomAttrTextBeans) {
            roomAttrTextBean.setSelected(false);
        }

    }

    /**
     * Also drops the server and level choices, because they belong to the previous game.
     */
    private void clearGameSelected(List<BlackTeamCategoryBean> blackTeamCategoryBeans) {
        mSelectServer = null;
        mSelectLevel = null;
        if (blackTeamCategoryBeans == null||blackTeamCategoryBeans.size() == 0 )return;

        for (BlackTeamCategoryBean roomAttrTextBean : blackTeamCategoryBeans) {
            roomAttrTextBean.setSelected(false);
        }

    }



    /**
     * True only when both are non-null and share a categoryId.
     */
    private boolean isSelected(BlackTeamCategoryBean category,UserTechnicalListBean technicalList){
        if(category == null||technicalList == null){
            return false;
        }
        return category.getCategoryId() == technicalList.getCategoryId();
    }

    /**
     * An empty or null value on either side never matches.
     */
    private boolean attrSelected(String s1,String s2){
        if(TextUtils.isEmpty(s1)||TextUtils.isEmpty(s2)){
            return false;
        }
        return s1.equals(s2);
    }

    /**
     * Each comma-separated value becomes an item. An item is selected only when
     * userTechnicalListBean has the same category and holds the same value. Example: svrs "A,B"
     * with a record svr "B" of the same category yields A unselected and B selected, and
     * mSelectServer becomes B. A null game leaves everything unchanged.
     */
    public void setData(BlackTeamCategoryBean mSelectGame, UserTechnicalListBean userTechnicalListBean) {

        if(mSelectGame == null){
            return;
        }
        this.mSelectGame = mSelectGame;
        mServersList.clear();
        mLevelList.clear();

        if (!TextUtils.isEmpty(this.mSelectGame.getSvrs())) {
            // split drops trailing empty parts, but an empty part in the middle, as in "A,,B",
            // still becomes an item with an empty name.
            String[] servers = this.mSelectGame.getSvrs().split(",");

            if(servers != null && servers.length>0){
                for (String server : servers) {
                    boolean isSelected = isSelected(mSelectGame,userTechnicalListBean)
                            && attrSelected(server,userTechnicalListBean.getSvr());
                    RoomAttrTextBean roomAttrTextBean = new RoomAttrTextBean(server,isSelected);
                    if (isSelected) {
                        mSelectServer = roomAttrTextBean;
                    }
                    mServersList.add(roomAttrTextBean);
                }
            }

        }

        if (!TextUtils.isEmpty(this.mSelectGame.getLevel())) {

            String[] levels = this.mSelectGame.getLevel().split(",");
            if(levels != null&&levels.length>0){
                for (String level : levels) {
                    boolean isSelected = isSelected(mSelectGame,userTechnicalListBean)
                            && attrSelected(level,userTechnicalListBean.getLevel());
                    RoomAttrTextBean roomAttrTextBean = new RoomAttrTextBean(level,isSelected);
                    if (isSelected) {
                        mSelectLevel = roomAttrTextBean;
                    }
                    mLevelList.add(roomAttrTextBean);
                }
            }

        }


        serverAdapter.setData(mServersList);
        levelAdapter.setData(mLevelList);


        // A section with no values hides both its title and its grid; addTechnical skips that
        // section's check because it tests the title's visibility.
        boolean serverVisibility = mServersList == null ? false : (mServersList.size() > 0 ? true : false);
        boolean levelVisibility = mLevelList == null ? false : (mLevelList.size() > 0 ? true : false);



        titileServer.setVisibility(serverVisibility?View.VISIBLE:View.GONE);
        titleLevel.setVisibility(levelVisibility?View.VISIBLE:View.GONE);

        tagServer.setVisibility(serverVisibility?View.VISIBLE:View.GONE);
        tagLevel.setVisibility(levelVisibility?View.VISIBLE:View.GONE);

    }


    /**
     * A server is required only while its title is visible, and likewise a level. The trimmed name
     * must not be empty. Each failed check shows a toast and stops, and with no game chosen the
     * method does nothing.
     */
    private void addTechnical() {

        if(mSelectGame == null){
            return;
        }

        if (titileServer.getVisibility() == View.VISIBLE && (mSelectServer == null||TextUtils.isEmpty(mSelectServer.getName()))) {
            showToast(getString(R.string.msg_res_title_tech_please_choose_area));
            return;
        }

        if (titleLevel.getVisibility() == View.VISIBLE && (mSelectLevel == null||TextUtils.isEmpty(mSelectLevel.getName()))) {
            showToast(getString(R.string.msg_res_title_tech_please_choose_level));
            return;
        }
        if(TextUtils.isEmpty(editName.getText().toString().trim())){
            showToast(getString(R.string.msg_res_title_tech_game_name_hint));
            return;
        }

        mTipDialog.show();

        // The category id is sent as a decimal string, and a section with no choice is sent as an
        // empty string.
        RequestClient.addUserTechnical(mSelectGame.getCategoryId()+"",
                editName.getText().toString(),mSelectServer==null?"":mSelectServer.getName(),
                mSelectLevel==null?"":mSelectLevel.getName(),
                mSelectGame==null?"":mSelectGame.getName(),new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if(stResponse.isSuccess()){
                            showToast(DemoCache.getContext().getString(R.string.msg_code_tips_save_success));
                            // On success the listener is told and the event posted before the
                            // sheet closes; on failure the server message is shown and the sheet
                            // stays open.
                            if(mListener != null){
                                mListener.needRefresh();
                            }
                            EventBus.getDefault().post(new RefreshUpdateUserTechnicalEvent());
                            dismiss();
                        }else {
                            showToast(stResponse.getMessage());
                        }
                    }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Dismisses the popup only while the dialog is still attached and has a context.
                if(!isDetached() && getContext() != null){
                    mTipDialog.dismiss();
                }
            }
        });
    }

    public void setEditTechnical(UserTechnicalListBean editTechnical){
        mEditTechnical = editTechnical;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCreate:
                addTechnical();
                break;
            case R.id.btnDel:{
                delete();
            }
                break;
            case R.id.close:{
                dismiss();
            }
                break;
                default:
                    break;
        }
    }

    /**
     * Deletes by the edit record's category id; with no edit record nothing happens.
     */
    private void delete() {
        if(mEditTechnical == null){
            return;
        }
        mTipDialog.show();

        RequestClient.delUserTechnical(mEditTechnical.getCategoryId() + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // On success the sheet closes first, then the refresh event is posted and the
                // listener is called.
                if(stResponse.isSuccess()){
                    showToast("删除成功");
                    dismiss();
                    EventBus.getDefault().post(new RefreshUpdateUserTechnicalEvent());
                    if(mListener != null){
                        mListener.needRefresh();
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if(!isDetached() && getContext() != null){
                    mTipDialog.dismiss();
                }
            }
        });

    }

    /**
     * Uses DemoCache's context rather than the dialog's, and shows a long toast.
     */
    private void showToast(String msg){
        Toast.makeText(DemoCache.getContext(),msg,Toast.LENGTH_LONG).show();
    }


    public  void setOnSaveOrDeleteTechnicalListener(OnSaveOrDeleteTechnicalListener listener) {
        mListener = listener;
    }

    /**
     * Optional; every use checks for null.
     */
    private  OnSaveOrDeleteTechnicalListener mListener;

    /**
     * Called after a successful save or delete.
     */
    public interface OnSaveOrDeleteTechnicalListener{
        void needRefresh();
    }


}
