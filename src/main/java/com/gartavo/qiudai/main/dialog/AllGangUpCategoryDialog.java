/*
 * Shows the gang-up games in a three-column grid and turns a pick into the room form. bindView
 * sets up an empty adapter and starts the category request; a successful reply fills the grid.
 * setData stores the room that the form is later filled from, so it has to be called before a game
 * is tapped. A pick closes this sheet and shows UpdateBlackRoomDialog with the game's id and that
 * room.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.AllBlackChildGridCategoryAdapter;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * Bottom sheet with every gang-up game; picking one closes it and opens the room form for that
 * game, filled from the user's gang-up room when they have one (null otherwise).
 */
public class AllGangUpCategoryDialog extends BaseBottomDialog {

    private BlackRoomBean mRoom;
    private AllBlackChildGridCategoryAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_all_gangup_category;
    }

    @Override
    public void bindView(View v) {
        RecyclerView rvCategory = v.findViewById(R.id.rvCategory);
        rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts empty; the list arrives in getCategories, and each tapped category goes to
        // openRoomForm.
        mAdapter = new AllBlackChildGridCategoryAdapter(getContext(), new ArrayList<>(), this::openRoomForm);
        rvCategory.setAdapter(mAdapter);
        v.findViewById(R.id.close).setOnClickListener(view -> dismiss());
        getCategories();
    }

    public void setData(BlackRoomBean room) {
        this.mRoom = room;
    }

    private void openRoomForm(BlackTeamCategoryBean category) {
        // Taken before dismiss so the form is shown through the manager this sheet was shown with;
        // when there is none, the tap only closes the sheet.
        FragmentManager fragmentManager = getFragmentManager();
        dismiss();
        if (fragmentManager == null) {
            return;
        }
        UpdateBlackRoomDialog dialog = new UpdateBlackRoomDialog();
        dialog.setCategoryId(category.getCategoryId());
        dialog.setRoom(mRoom);
        dialog.show(fragmentManager);
    }

    private void getCategories() {
        RequestClient.getTechnicalCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The application context is used, so the toast does not need the sheet to be
                // showing.
                Toast.makeText(DemoCache.getContext(), R.string.msg_code_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // On failure the server's message is shown and the grid stays as it was.
                if (stResponse.isSuccess()) {
                    List<BlackTeamCategoryBean> list = stResponse.getList(BlackTeamCategoryBean.class);
                    mAdapter.setData(list);
                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
