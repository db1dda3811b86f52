/*
 * Shows and edits one room's settings. initView fills the views from intent extras: room id, name,
 * icon, background name and the ptype/ctype values. initData fetches the user's room into mRoom in
 * the background, and the settings dialog opened from layoutSet uses it once it has arrived. save
 * checks the edited name and posts it to roomModify together with the id, icon and type values
 * taken from the intent, then closes with RESULT_OK on success. Background-name events from the
 * event bus update tvBgName while the screen is registered.
 */
package com.gartavo.qiudai.module.uc.room;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.main.activity.LiveChatBgActivity;
import com.gartavo.qiudai.main.dialog.UpdateBlackRoomDialog;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackRoomManagerEditActivity extends BaseActivity {
    private UserBean mUserBean;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tvRoomId)
    TextView tvRoomId;
    @BindView(R.id.etRName)
    EditText etRName;
    @BindView(R.id.tvBgName)
    TextView tvBgName;
    @BindView(R.id.rlRoles)
    RelativeLayout rlRoles;
    @BindView(R.id.layoutSet)
    RelativeLayout layoutSet;
    @BindView(R.id.ivRoomIcon)
    RoundedImageView ivRoomIcon;
    private QMUITipDialog mTipDialog;

    /**
     * Set from the "roomId" extra. It is shown in tvRoomId and is the id passed to the role list,
     * the background picker, the settings dialog and roomModify.
     */
    private String roomId = "";
    /**
     * Starts as the cleaned intent name, and save overwrites it with the cleaned text from etRName
     * before sending.
     */
    private String roomName = "";
    /**
     * Only ever set from the "icon" extra and sent back unchanged by save; it stays empty when the
     * extra is absent.
     */
    private String icon = "";
    /**
     * Read from the "ptype" and "ctype" extras in initView, defaulting to 1 and 0 when they are
     * absent, and sent back unchanged.
     */
    private int ptype = 0;
    private int ctype = 0;
    /**
     * Stays null until getMyRoom succeeds, and the layoutSet branch of onClick checks for that
     * before passing it to the dialog.
     */
    private BlackRoomBean mRoom;



    @Override
    public int layoutId() {
        return R.layout.activity_black_room_manager_edit;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_room_setting);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The save button is given the id topbar_right_btn, so onClick's switch sends its clicks
        // to save.
        mTopBar.addRightTextButton(getString(R.string.save),R.id.topbar_right_btn).setOnClickListener(this::onClick);
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        roomId = getIntent().getStringExtra("roomId");
        tvRoomId.setText(roomId);
        if (getIntent().hasExtra("roomName")) {
            // Newlines are removed and the ends trimmed, the same way save does it, so the field
            // starts with the form that would be sent. For example "My Room\n " becomes "My Room".
            roomName = getIntent().getStringExtra("roomName").replace("\n", "").trim();
            etRName.setText(roomName);
        }
        if (getIntent().hasExtra("icon")) {
            icon = getIntent().getStringExtra("icon");
            // A null or empty icon path shows the default avatar. Otherwise the path goes through
            // StaticData.formatImageUrl before Glide loads it.
            if (TextUtils.isEmpty(icon)) {
                ivRoomIcon.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                Glide.with(this).load(StaticData.formatImageUrl(icon)).into(ivRoomIcon);
            }
        } else {
            ivRoomIcon.setImageResource(R.mipmap.nim_avatar_default_circle);
        }

        if (getIntent().hasExtra("roomBgName")) {
            String roomBgName = getIntent().getStringExtra("roomBgName");
            tvBgName.setText(roomBgName);
        }

        ptype = getIntent().getIntExtra("ptype", 1);
        ctype = getIntent().getIntExtra("ctype", 0);

        // rlRoles gets its click listener here and the title bar's save its own where it is added
        // above; the layout routes rlRoomBg and layoutSet to onClick.
        rlRoles.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // The gang-up form starts from the room as the backend has it.
        RequestClient.getMyRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // On a failed response mRoom keeps its previous value. Network errors are only
                // printed, so the dialog then opens without room data.
                if (stResponse.isSuccess()) {
                    mRoom = stResponse.getObject(BlackRoomBean.class);
                }
            }
        });
    }

    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id not matched here does nothing.
        switch (v.getId()) {
            case R.id.rlRoles:
                Intent intent = new Intent(this, RoomRoleListActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                break;
            case R.id.rlRoomBg:
                Intent intent2 = new Intent(this, LiveChatBgActivity.class);
                // The background picker receives the id under the lowercase key "roomid", unlike
                // the "roomId" key used for the role list.
                intent2.putExtra("roomid", roomId);
                startActivity(intent2);
                break;
            case R.id.layoutSet:
                UpdateBlackRoomDialog dialog = new UpdateBlackRoomDialog();
                dialog.setRoomId(roomId);
                if (mRoom != null) {
                    dialog.setRoom(mRoom);
                    // The category id is the room's extra-info game id, or 0 when the room has no
                    // extra info.
                    dialog.setCategoryId(mRoom.getExtInfo() == null ? 0 : mRoom.getExtInfo().getGameId());
                }
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.topbar_right_btn:
                save();
                break;
        }
    }

    /**
     * 修改房间
     */
    private void save() {
        roomName = etRName.getText().toString().replace("\n", "").trim();
        // Length is checked after trimming and must be 4 to 15 characters inclusive. For example "
        // abc  " trims to "abc" (3) and is rejected, while "abcd" passes.
        if (TextUtils.isEmpty(roomName) || roomName.length()<4 || roomName.length()>15){
            showToast(getString(R.string.msg_code_room_name_text_count));
            // Text that trims to nothing, such as only spaces or newlines, is cleared from the
            // field. Text that is too short or too long is left in place for editing.
            if (TextUtils.isEmpty(roomName)){
                etRName.setText("");
            }
            return;
        }
        // ptype and ctype are sent as decimal strings, so 1 becomes "1".
        RequestClient.roomModify(roomId, roomName, icon, ptype + "", ctype + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(R.string.msg_code_room_update_ok));
                    // Only a successful modify sets RESULT_OK and closes the screen. A failure
                    // keeps the screen open and shows the server's message.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
        return;
    }

    private static final int PICK_AVATAR_REQUEST = 14;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                String path = data.getStringExtra("file_path");
            }
        }
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it writes to tvBgName. A null or empty name is ignored, so
     * the current label is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveBackgroudEvent(RefreshLiveBackgroudEvent event){
        if(!TextUtils.isEmpty(event.getName())){
            tvBgName.setText("" + event.getName());
        }
    }
}
