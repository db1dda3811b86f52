/*
 * Bottom-sheet dialog that lists room games in a grid and passes the chosen game to a listener.
 * Callers must call setData before the dialog is shown, because bindView reads the list only once.
 * When the list is null or empty, bindView shows the empty view with a loading-failed title and
 * builds no grid.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.LiveGameGridAdapter;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class MoreGameListDialog extends BaseBottomDialog {
    private LiveGameGridAdapter mGameAdapter;
    private RecyclerView mGameList;
    private OnButtonClickListener mListener;
    private List<RoomGameInfoBean> mGames;
    EmptyView mEmptyView;


    public void setOnButtonClickListener(OnButtonClickListener listener){
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_more_game;
    }

    @Override
    public void bindView(View view) {
        mEmptyView = (EmptyView) view.findViewById(R.id.empty_view);
        if(mGames == null || mGames.size() == 0){
            mEmptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_chat_game_loading_failed));
            return;
        }
        mEmptyView.hide();
        mGameList = view.findViewById(R.id.list_games);
        // Five columns with 10 dp spacing. The adapter is given the same list object that was
        // passed to setData.
        mGameList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mGameList.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(),10), getResources().getColor(R.color.white)));
        mGameAdapter = new LiveGameGridAdapter(getContext(),mGames);
        mGameList.setAdapter(mGameAdapter);
        // A tap on a game is dropped when no OnButtonClickListener has been set.
        mGameAdapter.setOnItemClickListener(game -> {
            if(mListener!= null){
                mListener.click(game);
            }
        });
    }

    public void setData(List<RoomGameInfoBean> games){
        mGames = games;
    }

    private void showToast(String message) {
        Toast.makeText(DemoCache.getContext(),message, Toast.LENGTH_SHORT).show();
    }

    public interface OnButtonClickListener{
        public void click(RoomGameInfoBean gameBean);
    }
}
