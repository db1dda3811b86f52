/*
 * Asks the user to confirm an action on a room member's role. It shows the member's avatar, name,
 * and role title inside a formatted message, with cancel and OK buttons. The role title is looked
 * up in the room roles cached in DemoCache by comparing each role id with the bean's role name,
 * and a string resource is used when no role matches. OK runs the optional listener and then
 * dismisses, and a null bean dismisses the dialog in onCreate.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.uc.room.bean.RoomManagerRoleBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.RoomRoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间角色
 */
public class RoomRoleUserDialog extends AppCompatDialog {

    private RoundedImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvRoleName;
    private Button btnCancel;
    private Button btnOk;
    private RoomManagerRoleBean.ListBean bean;
    private View.OnClickListener onClickListener;

    /**
     * Returns this so the listener can be chained after the constructor, e.g. new
     * RoomRoleUserDialog(ctx, bean).setOnClickListener(l).show().
     */
    public RoomRoleUserDialog setOnClickListener(View.OnClickListener l) {
        this.onClickListener = l;
        return this;
    }

    public RoomRoleUserDialog(Context context, RoomManagerRoleBean.ListBean bean) {
        // No style is passed, so the context's default dialog theme applies, and setDialogTheme
        // then removes the title and makes the window transparent.
        super(context);
        this.bean = bean;
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_role_user);

        ivAvatar = findViewById(R.id.ivAvatar);
        tvNickname = findViewById(R.id.tvNickname);
        tvRoleName = findViewById(R.id.tvRoleName);
        btnCancel = findViewById(R.id.btnCancel);
        btnOk = findViewById(R.id.btnOk);

        if(bean != null) {
            List<RoomRoleBean> roleBeanList = DemoCache.getRoomRoles();
            // With the role cache empty or no role matching, the role is named as the caller acts
            // on it (role "2" a super admin, any other an admin); the buttons work all the same.
            RoomRoleBean roomRole = null;
            // A null cache is replaced by an empty list, so the loop runs zero times and the
            // fallback title is used.
            for (RoomRoleBean role : roleBeanList == null ? new ArrayList<RoomRoleBean>() : roleBeanList) {
                // The bean's role name is compared with the role id as a string, so a role name of
                // "3" matches roleId 3; if several roles match, the last one wins.
                if(bean.getRoleName() != null && bean.getRoleName().equals(role.getRoleId() + "")) {
                    roomRole = role;
                }
            }
            String roleName = roomRole != null ? roomRole.getTitle() : getContext().getString(
                    "2".equals(bean.getRoleName()) ? R.string.live_room_role_super : R.string.live_room_role_admin);
            // A null or empty avatar URL shows the bundled default avatar.
            if(TextUtils.isEmpty(bean.getAvatar())) {
                ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                ivAvatar.setImageUrl(bean.getAvatar());
            }
            tvNickname.setText(bean.getUserName());
            tvRoleName.setText(getContext().getString(R.string.msg_res_room_role_manager_remove_name,roleName));
        } else {
            // A null bean closes the dialog, but the button listeners below are still attached.
            dismiss();
        }

        btnCancel.setOnClickListener(view -> {
            this.dismiss();
        });
        btnOk.setOnClickListener(view -> {
            // The caller's listener runs before the dialog closes.
            if(onClickListener != null) {
                onClickListener.onClick(view);
            }
            this.dismiss();
        });
    }

}
