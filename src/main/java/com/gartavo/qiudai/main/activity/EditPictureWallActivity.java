/*
 * Lets the user edit a photo wall and save it to the server. The activity starts from the
 * "pic_wall" string list and shows it in a three-column grid. Adding a photo launches the image
 * picker with a square crop. The picked file is uploaded, and the URL the server returns is
 * appended to the list. Deleting removes an entry by its position. Saving joins the list with
 * commas, sends it with editPicWall and, on success, returns that same string to the caller.
 * mPicwalls is the one list that upload, delete and save all use, and the adapter is given it
 * again after every change.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.EditUserInfoPicWallAdatper;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Photo wall: adds (uploaded) and deletes pictures of the wall "pic_wall" and saves it with
 * editPicWall. RESULT_OK carries the saved wall, comma-joined, as "images".
 */
public class EditPictureWallActivity extends UI {
    /**
     * Request code that matches the picker's result in onActivityResult to the add action.
     */
    private static final int PICK_WALL_REQUEST = 28;

    private EditUserInfoPicWallAdatper mAdapter;
    /**
     * Kept in display order, which is also the order of the saved string. Upload and delete change
     * it in place and then pass it back to the adapter with setData.
     */
    private List<String> mPicwalls;
    /**
     * Read once in onCreate. When it is null, both uploadPic and editPicWall return without
     * sending anything.
     */
    private UserBean mUserBean;
    /**
     * Shown before each request and dismissed in onAfter, which runs on success and on failure
     * alike.
     */
    private QMUITipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_picture_wall);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_title_pic_wall);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton(getString(R.string.save), R.id.topbar_right_btn).setOnClickListener(v -> editPicWall());
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        // The extra can be missing. An empty list is used then, so a caller can open the screen to
        // build a wall from scratch.
        ArrayList<String> picwalls = getIntent().getStringArrayListExtra("pic_wall");
        mPicwalls = picwalls == null ? new ArrayList<>() : picwalls;
        mAdapter = new EditUserInfoPicWallAdatper(this, mPicwalls);
        RecyclerView picWallList = findView(R.id.rv_pic_wall);
        // Three columns, with 5dp between cells converted to pixels for the current screen.
        picWallList.setLayoutManager(new GridLayoutManager(this, 3));
        picWallList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        picWallList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EditUserInfoPicWallAdatper.onItemClickListener() {
            // Tapping an existing picture does nothing on this screen.
            @Override
            public void click() {
            }

            @Override
            public void add() {
                // Single selection with a crop to a 720 by 720 output. The result comes back
                // through onActivityResult with PICK_WALL_REQUEST.
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.upload_photo;
                option.crop = true;
                option.multiSelect = false;
                option.cropOutputImageWidth = 720;
                option.cropOutputImageHeight = 720;
                PickImageHelper.pickImage(EditPictureWallActivity.this, PICK_WALL_REQUEST, option);
            }

            @Override
            public void delete(int position, String imgUrl) {
                // The position indexes mPicwalls directly, so it must match the list the adapter
                // was last given. The removal is local only and reaches the server only when the
                // user saves.
                mPicwalls.remove(position);
                mAdapter.setData(mPicwalls);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled pick, or a result for another request code, must not
        // start an upload.
        if (resultCode == RESULT_OK && requestCode == PICK_WALL_REQUEST) {
            // uploadPic drops a null or empty "file_path" without showing anything.
            uploadPic(data.getStringExtra("file_path"));
        }
    }

    private void uploadPic(String path) {
        if (mUserBean == null || TextUtils.isEmpty(path)) {
            return;
        }
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), new File(path), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // Only code 200 counts as success. The data is parsed as a JSON object, and its
                // "default" string is taken as the URL of the uploaded picture.
                STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    JSONObject js = JSON.parseObject(res.getData());
                    // A reply with no data object, or an empty "default", changes nothing and
                    // shows no message. A URL already in the list is still appended.
                    if (js != null && !TextUtils.isEmpty(js.getString("default"))) {
                        mPicwalls.add(js.getString("default"));
                        mAdapter.setData(mPicwalls);
                    }
                } else {
                    // Any other code shows the server's message, and the list is left unchanged.
                    showToast(res.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }

    private void editPicWall() {
        if (mUserBean == null) {
            return;
        }
        // An empty wall is never sent; the user sees a hint to upload a picture first.
        if (mPicwalls.size() == 0) {
            showToast(getString(R.string.msg_code_upload_picwall_tips));
            return;
        }
        // For example, ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg". The final local is reused in the
        // callback as the result extra.
        final String photo = TextUtils.join(",", mPicwalls);
        mTipDialog.show();
        RequestClient.editPicWall(mUserBean.getUid(), mUserBean.getAccessToken(), photo, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    // The caller receives the exact string that was saved, so it does not need to
                    // fetch the wall again.
                    setResult(RESULT_OK, new Intent().putExtra("images", photo));
                    finish();
                } else if (res.getCode() == 401) {
                    showUserDisableTips();
                } else {
                    showToast(res.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }
}
