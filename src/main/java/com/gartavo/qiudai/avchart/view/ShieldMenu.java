/*
 * Builds a popup from the view_shield_pop layout, with focus and outside touches enabled, whose
 * vertical RecyclerView lists ShieldMenuAdapter rows drawn from a new RoomShieldSetUtils. All
 * setup runs once in the constructor; callers show the inner popup returned by getShieldMenu.
 */
package com.gartavo.qiudai.avchart.view;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.ShieldMenuAdapter;
import com.gartavo.qiudai.avchart.helper.RoomShieldSetUtils;
import com.gartavo.qiudai.widget.popup.EasyPopup;

public class ShieldMenu extends EasyPopup {
    private Activity activity;

    private EasyPopup shieldPop;
    private RecyclerView listView;
    private ShieldMenuAdapter shieldAdapter;

    public ShieldMenu(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init(){
        shieldPop = EasyPopup.create()
                .setContentView(activity, R.layout.view_shield_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        listView = (RecyclerView) shieldPop.findViewById(R.id.listview);
        RoomShieldSetUtils shieldList = new RoomShieldSetUtils();
        shieldAdapter = new ShieldMenuAdapter(activity,shieldList);
        listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,false));
        listView.setAdapter(shieldAdapter);
        // Starts the list at its last row; with 5 rows it scrolls to position 4.
        listView.scrollToPosition(shieldAdapter.getItemCount()-1);
    }

    /**
     * Returns the same popup instance on every call, built once by init.
     */
    public EasyPopup getShieldMenu(){
        return shieldPop;
    }
}
