/*
 * Bottom sheet with three member-management rows (kick out, super admin and admin) whose
 * availability and labels come from values the caller supplies. setButtonEnable must run before
 * the view is bound, because bindView reads those values only once, through data2Ui. Enabled rows
 * share this class as their click handler, which passes the row id and its label view to the
 * registered OnItemClickListener.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class UserInfoDialogMoreDialog extends BaseBottomDialog implements View.OnClickListener {
    private LinearLayout mKickOutBtn;
    private LinearLayout mSetSuperBtn;
    private LinearLayout mSetAdminBtn;
    private TextView mKickOut;
    private TextView mSetSuperAdmin;
    private TextView mSetAdmin;

    private boolean mHaveKick;
    private boolean mHaveSuperAdmin;
    private boolean mHaveAdmin;
    private ImageView mClose;
    /**
     * Role of the user being managed; the values 2 and 3 switch the matching label to its cancel
     * wording.
     */
    private int mOtherRoleId;


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_user_card_more;
    }

    @Override
    public void bindView(View v) {
        mKickOutBtn = v.findViewById(R.id.layout_kick_out);
        mSetSuperBtn = v.findViewById(R.id.layout_set_super_admin);
        mSetAdminBtn = v.findViewById(R.id.layout_set_admin);
        mKickOut = v.findViewById(R.id.tv_kickout);
        mSetSuperAdmin = v.findViewById(R.id.tv_set_super_admin);
        mSetAdmin = v.findViewById(R.id.tv_set_admin);
        mClose = v.findViewById(R.id.iv_close);
        // The close icon has its own handler, so onClick only ever receives the three rows.
        mClose.setOnClickListener((v1) -> dismiss());
        data2Ui();
    }

    /**
     * Only stores the values. The rows reflect them when bindView runs, not if this is called
     * after the view is bound.
     */
    public void setButtonEnable(boolean haveKick, boolean haveSuperAdmin, boolean haveAdmin, int otherRole) {
        mHaveKick = haveKick;
        mHaveSuperAdmin = haveSuperAdmin;
        mHaveAdmin = haveAdmin;
        mOtherRoleId = otherRole;
    }

    private void data2Ui() {
        // A disabled row gets no click listener and grey text, so tapping it does nothing; enabled
        // rows get dark text.
        mKickOutBtn.setOnClickListener(mHaveKick ? this : null);
        mSetSuperBtn.setOnClickListener(mHaveSuperAdmin ? this : null);
        mSetAdminBtn.setOnClickListener(mHaveAdmin ? this : null);
        mKickOut.setTextColor(mHaveKick ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        mSetSuperAdmin.setTextColor(mHaveSuperAdmin ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        mSetAdmin.setTextColor(mHaveAdmin ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_999999));
        // 普通用户--->设置超管,超管-->设置为普通用户 (角色 2 为超管, 3 为管理员)
        mSetSuperAdmin.setText(mOtherRoleId == 2 ? getResources().getString(R.string.cancel_super_admin) : getResources().getString(R.string.set_super_admin));
        mSetAdmin.setText(mOtherRoleId == 3 ? getResources().getString(R.string.cancel_admin) : getResources().getString(R.string.set_admin));
    }

    private OnItemClickListener mListener;

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void showToast(String s) {
        Toast.makeText(DemoCache.getContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * With no listener registered, a tap on an enabled row is ignored.
     */
    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // Passes the tapped row's layout id together with the label view inside that row.
        mListener.click(v.getId(), getTextView(v.getId()));
    }

    /**
     * Maps a row's layout id to its label view; any other id gives null.
     */
    private TextView getTextView(int id) {
        if (id == R.id.layout_kick_out) {
            return mKickOut;
        } else if (id == R.id.layout_set_super_admin) {
            return mSetSuperAdmin;
        } else if (id == R.id.layout_set_admin) {
            return mSetAdmin;
        }
        return null;
    }


    /**
     * Receives the tapped row's layout id and that row's TextView, which is null only for ids
     * outside the three rows.
     */
    public interface OnItemClickListener {
        public void click(int id, TextView textView);
    }

}
