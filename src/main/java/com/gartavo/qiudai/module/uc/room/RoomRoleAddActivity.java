/*
 * Lets the user look up an account, see whether it can take a room role, pick one of two roles and
 * submit the assignment. A search, from the keyboard action or the button, runs queryUserBan,
 * which fills toUserId and the result card. showRoleList sets operationType. The add button checks
 * these in order before operationRoomRole sends them with the roomId taken from the intent. On
 * success the screen sets RESULT_OK and finishes. Any failed search clears toUserId, so a later
 * add is refused until a new search succeeds.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.gartavo.qiudai.module.uc.room.bean.RoleSearchUserBean;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RoomRoleAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.etRoomSearch)
    AppCompatEditText etRoomSearch;
    @BindView(R.id.tvRoleSet)
    TextView tvRoleSet;
    @BindView(R.id.tvRoleDetail)
    TextView tvRoleDetail;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.clResult)
    View clResult;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvResultTip)
    TextView tvResultTip;
    @BindView(R.id.btnAdd)
    Button btnAdd;

    private String roomId;
    /**
     * Empty until a search succeeds; set back to "" on any failed or empty search, which makes the
     * add button show a prompt instead of submitting.
     */
    private String toUserId;
    /**
     * Stays 0 until a role is picked, and is then 5 or 7; the add button treats 0 as no role
     * chosen.
     */
    private int operationType;

    @Override
    public int layoutId() {
        return R.layout.activity_room_role_add;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_room_role_manager_add_title);
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(v -> finish());
        tvRoleSet.setOnClickListener(v -> showRoleList());
        tvRoleDetail.setOnClickListener(v -> {
            startActivity(new Intent(this, RoomManagerDetailActivity.class));
        });
        Tools.hideSoftInput(this, etRoomSearch);
        // Rejects an insert equal to a single space and any insert once the current text already
        // has 15 or more characters. A deletion still works, since returning "" is what a deletion
        // inserts anyway. A paste can still pass the limit: pasting "abc" into 14 characters gives
        // 17, which the text watcher trims.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            } else if (dest.length() >= 15) {
                return "";
            }
            return null;
        };
        etRoomSearch.setFilters(new InputFilter[]{emojiFilter});
        etRoomSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etRoomSearch.setCursorVisible(true);
            }
            // Returning false lets the normal touch handling go on, so focus and the keyboard
            // still work.
            return false;
        });
        etRoomSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trims to the first 15 characters and puts the cursor at the end. The setText
                // call fires this method again with length 15, which does not exceed the limit, so
                // it does not loop.
                if (charSequence.length() > 15) {
                    etRoomSearch.setText(charSequence.toString().substring(0, 15));
                    etRoomSearch.setSelection(15);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                TextUtils.isEmpty(editable.toString());
            }
        });
        etRoomSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Blank input is checked after trimming, but the untrimmed text is what gets sent to
            // the search.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String searchInfo = etRoomSearch.getText().toString();
                if (!TextUtils.isEmpty(searchInfo.trim())) {
                    queryUserBan(searchInfo);
                    etRoomSearch.setCursorVisible(false);
                } else {
                    // Blank input leaves the cursor showing, so the user can keep typing.
                    etRoomSearch.setCursorVisible(true);
                }
                Tools.hideSoftInput(this, etRoomSearch);
            }
            // Returning false leaves the default editor action handling in place.
            return false;
        });
        // Same as the keyboard search, except that blank input leaves the cursor as it is.
        btnSearch.setOnClickListener(v -> {
            String searchInfo = etRoomSearch.getText().toString();
            if (!TextUtils.isEmpty(searchInfo.trim())) {
                queryUserBan(searchInfo);
                etRoomSearch.setCursorVisible(false);
            }
            Tools.hideSoftInput(this, etRoomSearch);
        });
        btnAdd.setOnClickListener(v -> {
            // The checks run in order: no searched user, then a blocked result (tvState is shown
            // only for status 2 or 3, and the toast repeats the tip text), then no role picked,
            // then the request.
            if (TextUtils.isEmpty(toUserId)){
                showToast(DemoCache.getContext().getString(R.string.msg_res_room_role_add_user));
            }else if (tvState.getVisibility() == View.VISIBLE){
                showToast(tvResultTip.getText().toString());
            }else if (operationType == 0){
                showToast(DemoCache.getContext().getString(R.string.msg_res_room_role_set_title));
            }else {
                operationRoomRole();
            }
        });

    }

    @Override
    public void initData() {
        roomId = getIntent().getStringExtra("roomId");
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    private void queryUserBan(String account){
        RequestClient.queryUserBan(account, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error hides the result card and clears the user, so a stale result
                // cannot be submitted.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                clResult.setVisibility(View.GONE);
                toUserId = "";
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    RoleSearchUserBean roleSearchUserBean = stResponse.getObject(RoleSearchUserBean.class);
                    if (roleSearchUserBean != null){
                        // The uid is stored before the status is checked, so a blocked user still
                        // has a toUserId; the add button stops it through tvState's visibility
                        // instead.
                        toUserId = roleSearchUserBean.getUid();
                        clResult.setVisibility(View.VISIBLE);
                        ivAvatar.setImageUrl(roleSearchUserBean.getAvatar());
                        tvNickname.setText(roleSearchUserBean.getNickName());
                        // Status 2 and status 3 each show the state label and a red error tip; any
                        // other status hides the label and shows a green tip, which allows adding.
                        if (roleSearchUserBean.getStatus() == 2) {
                            tvState.setVisibility(View.VISIBLE);
                            tvState.setText(getString(R.string.msg_res_room_role_manager_seal));
                            TextViewExtendsKt.setDrawableLeft(tvResultTip,R.mipmap.icon_error_tip);
                            tvResultTip.setTextColor(Color.parseColor("#F44336"));
                            tvResultTip.setText(getString(R.string.msg_res_room_role_set_admin_not));
                        }else if (roleSearchUserBean.getStatus() == 3){
                            tvState.setVisibility(View.VISIBLE);
                            tvState.setText(getString(R.string.msg_res_room_role_set_admin_not1));
                            TextViewExtendsKt.setDrawableLeft(tvResultTip,R.mipmap.icon_error_tip);
                            tvResultTip.setTextColor(Color.parseColor("#F44336"));
                            tvResultTip.setText(getString(R.string.msg_res_room_role_set_admin_not1));
                        }else {
                            tvState.setVisibility(View.GONE);
                            TextViewExtendsKt.setDrawableLeft(tvResultTip,R.mipmap.icon_room_role_set);
                            tvResultTip.setTextColor(Color.parseColor("#29ba87"));
                            tvResultTip.setText(getString(R.string.msg_res_room_role_set_admin));
                        }
                    }else {
                        // A success response with no user object is treated like a failure: clear
                        // the user, hide the card and show the server message.
                        toUserId = "";
                        clResult.setVisibility(View.GONE);
                        showToast(stResponse.getMessage());
                    }
                } else {
                    toUserId = "";
                    clResult.setVisibility(View.GONE);
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void showRoleList(){
        // The tapped label comes back as the tag; the first label maps to operationType 5 and
        // anything else to 7.
        String[] types = {"超管", "管理员"};
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // The bound 2 matches the length of types; adding a label here also needs a matching
        // branch in the listener.
        for (int i = 0; i < 2; i++){
            builder.addItem(""+types[i]);
        }
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            // The text color changes to mark that a role has now been chosen.
            tvRoleSet.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvRoleSet.setText(tag);
            if ("超管".equals(tag)) {
                operationType = 5;
            } else {
                operationType = 7;
            }
        }).build().show();
    }

    //执行设置角色操作
    private void operationRoomRole() {
        // toUserId is sent twice, once alone and once after the getIMHead() value, together with
        // the room id, role type, device brand and app version name, plus two empty strings.
        RequestClient.operationRoomRole(StaticData.getIMHead() + toUserId, operationType, roomId, toUserId,
                Tools.getPhoneBrand(), Tools.getVersionName(DemoCache.getContext()), "","", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the screen stays open with its state unchanged, so
                        // the user can tap add again.
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            showToast(DemoCache.getContext().getString(R.string.msg_res_room_role_add_success));
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the role was set.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }
}
