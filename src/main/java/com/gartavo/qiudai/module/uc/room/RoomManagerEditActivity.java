/*
 * Lets the user edit a room's name and icon, and shows its id, background, permission type and
 * category before sending the changes to the server. Starting values come from intent extras. The
 * category label comes from a room-type dictionary cached in preferences, or from a built-in table
 * when nothing is cached. Picking an icon runs the image picker, uploads the chosen file and
 * stores the returned value in `icon`, which save sends along with the name, ptype and ctype. A
 * successful save sets RESULT_OK, finishes and posts a RefreshUpdateRoomEvent of type 0, while
 * RefreshLiveBackgroudEvent only updates the background label.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.avchart.model.RefreshUpdateRoomEvent;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.activity.LiveChatBgActivity;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomManagerEditActivity extends BaseActivity {
    /**
     * Request code handed to the image picker and matched in onActivityResult, so only this pick
     * leads to uploadPic.
     */
    private final static int PICK_AVATAR_REQUEST = 14;
    @BindView(R.id.ivRoomIcon)
    RoundedImageView ivRoomIcon;
    @BindView(R.id.etRName)
    EditText etRName;
    @BindView(R.id.tvRoomId)
    TextView tvRoomId;
    @BindView(R.id.tvBgName)
    TextView tvBgName;
    @BindView(R.id.tvCType)
    TextView tvCType;
    @BindView(R.id.tvPType)
    TextView tvPType;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rlRoles)
    RelativeLayout rlRoles;
    /**
     * Read once in initView; its uid and access token authorise the upload, and when it is null
     * uploadPic returns without doing anything.
     */
    private UserBean mUserBean;
    /**
     * Loading dialog shown for the duration of an icon upload and dismissed from the upload
     * callbacks.
     */
    private QMUITipDialog mTipDialog;
    /**
     * roomId, roomName and icon are the values save sends; icon holds the raw stored value, not
     * the formatted URL used for display.
     */
    private String roomId="";
    private String roomName ="";
    private String icon="";

    /**
     * Neither type can be edited on this screen: both are read from the intent and sent back
     * unchanged by save.
     */
    private int ptype=0;
    private int ctype=0;

    @Override
    public int layoutId() {
        return R.layout.activity_room_manager_edit;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_room_setting);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The Save button gets the id topbar_right_btn so that onClick routes it to save.
        mTopBar.addRightTextButton(getString(R.string.save),R.id.topbar_right_btn).setOnClickListener(this::onClick);

        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        // roomId is read without a hasExtra check, unlike the optional extras below; save and the
        // role list both use it.
        roomId = getIntent().getStringExtra("roomId");
        tvRoomId.setText(roomId);

        if(getIntent().hasExtra("roomName")){
            // Newlines are stripped and the text trimmed the same way save normalises it, so "
            // My\nRoom " shows as "MyRoom".
            roomName = getIntent().getStringExtra("roomName").replace("\n","").trim();
            etRName.setText(roomName);
        }
        if(getIntent().hasExtra("icon")){
            icon = getIntent().getStringExtra("icon");
            // Only the formatted value goes to Glide; icon keeps the raw value that save submits.
            Glide.with(this).load(StaticData.formatImageUrl(icon)).into(ivRoomIcon);
        }
        if(getIntent().hasExtra("roomBgName")){
            String name = getIntent().getStringExtra("roomBgName");
            tvBgName.setText(name);
        }

        // Defaults to 1 when absent; 1 shows the type-a label, and any other value shows the
        // type-g label.
        ptype = getIntent().getIntExtra("ptype",1);
        tvPType.setText(getString(ptype==1?R.string.msg_code_chat_roomtype_a:R.string.msg_code_chat_roomtype_g));
        rlRoles.setOnClickListener(this::onClick);
        getCType();
    }

    /**
     * Builds an id-to-RoomType map and shows the name of the entry for ctype. With a cached
     * "live_dic", entries are added only when its code is 200 and its room-type list is non-empty;
     * otherwise the map stays empty and the label is blank. With no cache, a fixed table of ids 1,
     * 2 and 100 to 103 is used. For example, no cache and ctype 101 shows the type-d label, while
     * a cached dictionary with code 500 shows an empty label.
     */
    private void getCType(){
        HashMap<Integer, RoomType> mapType = new HashMap<>();
        String liveDic = Preferences.getString("live_dic");
        if(!TextUtils.isEmpty(liveDic)){
            STResponse rp = STResponse.init(liveDic);
            if(rp.getCode()==200){
                LiveDicBean liveDicBean = rp.getObject(LiveDicBean.class);
                if(liveDicBean!=null){
                    List<RoomType> dicBeans = liveDicBean.getRoomType();
                    if(dicBeans!=null&&dicBeans.size()>0){
                        for(RoomType item: dicBeans){
                            mapType.put(item.getId(),item);
                        }
                    }
                }
            }
        }else{
            mapType.put(1,new RoomType(1,getString(R.string.msg_code_chat_roomtype_a),1));
            mapType.put(2,new RoomType(2,getString(R.string.msg_code_chat_roomtype_b),1));
            mapType.put(100,new RoomType(100,getString(R.string.msg_code_chat_roomtype_c),100));
            mapType.put(101,new RoomType(101,getString(R.string.msg_code_chat_roomtype_d),100));
            mapType.put(102,new RoomType(102,getString(R.string.msg_code_chat_roomtype_e),100));
            mapType.put(103,new RoomType(103,getString(R.string.msg_code_chat_roomtype_f),100));
        }

        // Defaults to 1 when absent, and the value is kept in the field so save sends it back.
        ctype = getIntent().getIntExtra("ctype",1);
        RoomType cType = mapType.get(ctype);
        String cTypeName = "";
        if(cType!=null){
            cTypeName = cType.getText();
        }

        tvCType.setText(cTypeName);
    }

    @Override
    public void initData() {

    }

    /**
     * Dispatches on the clicked view's id, and ids not listed are ignored. The background screen
     * gets the id under the key "roomid", the role list under "roomId".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRoomIcon:
                toGallery();
                break;
            case R.id.rlRoomBg:
                Intent intent = new Intent(this,LiveChatBgActivity.class);
                intent.putExtra("roomid",roomId);
                startActivity(intent);
                break;
            case R.id.rlRoles:
                Intent intent2 = new Intent(this,RoomRoleListActivity.class);
                intent2.putExtra("roomId",roomId);
                startActivity(intent2);
                break;
            case R.id.topbar_right_btn:
                save();
                break;
        }
    }

    /**
     * The name is normalised (newlines removed, trimmed) and must be 4 to 15 characters inclusive.
     * For example, "abc" is rejected and "abcd" passes. A blank or whitespace-only entry also
     * clears the field. Valid input is sent with icon and with ptype and ctype turned into
     * strings.
     */
    private void save(){
        roomName = etRName.getText().toString().replace("\n","").trim();
        if(TextUtils.isEmpty(roomName)||roomName.length()<4||roomName.length()>15){
            showToast(getString(R.string.msg_code_room_name_text_count));
            if(TextUtils.isEmpty(roomName)){
                etRName.setText("");
            }
            return;
        }else{
            RequestClient.roomModify(roomId,
                    roomName,
                    icon,
                    ""+ptype,
                    ""+ctype,
                    new StringCallback(){
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            STResponse rp = STResponse.init(response);
                            if(rp.isSuccess()){
                                showToast(getString(R.string.msg_code_room_update_ok));
                                // The result is set before finish so the caller started with
                                // startActivityForResult receives RESULT_OK; the type-0 event
                                // makes RoomManagerFragment instances in mode 0 reload their list.
                                setResult(RESULT_OK);
                                finish();
                                EventBus.getDefault().post(new RefreshUpdateRoomEvent(0));
                            }else{
                                showToast(rp.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * 提起相册
     */
    private void toGallery() {
        // Single selection, cropped to a 720 by 720 square before the path is returned.
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the avatar request code is handled; the picked file's path
        // arrives in the "file_path" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                final String path = data.getStringExtra("file_path");
                uploadPic(path);
            }
        }
    }

    private void uploadPic(String uri) {
        if (mUserBean == null || TextUtils.isEmpty(uri)) {
            return;
        }
        String file_path = uri;
        if (TextUtils.isEmpty(file_path)) {
            return;
        }
        File file = new File(file_path);
        // Shown before the request starts; the callbacks below dismiss it.
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        STResponse rp = STResponse.init(s);
                        MLog.e("图片上传：" + s);
                        // On code 200 the data is parsed as JSON, and its "default" value becomes
                        // the new icon and preview. The server room is not changed until Save is
                        // pressed.
                        if (rp.getCode() == 200) {
                            JSONObject jsonObject = JSON.parseObject(rp.getData());
                            if (jsonObject.containsKey("default")) {
                                mTipDialog.dismiss();
                                icon = jsonObject.getString("default");
                                Glide.with(RoomManagerEditActivity.this).load(StaticData.formatImageUrl(icon)).into(ivRoomIcon);
                            }
                            if (jsonObject.containsKey("default")) {
                                jsonObject.getString("center");
                            }
                        } else {
                            showToast(rp.getMessage());
                            mTipDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Runs on the main thread because it touches a view; an empty name leaves the current
     * background label in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveBackgroudEvent(RefreshLiveBackgroudEvent event) {
        if(!TextUtils.isEmpty(event.getName())){
            tvBgName.setText(event.getName());
        }
    }

    /**
     * Opts in to EventBus use, which onRefreshLiveBackgroudEvent relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
