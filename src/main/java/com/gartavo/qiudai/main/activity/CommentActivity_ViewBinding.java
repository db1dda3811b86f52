/*
 * Connects CommentActivity's twelve view fields to the views in its layout by id, and clears them
 * all on unbind. The constructor must run after the layout is set, because every field is
 * required. unbind must run at most once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // Passes the window's decor view as the search root, so setContentView has to be called
        // before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view not of the given type, throws with the
        // quoted field name in the message. The layout must therefore contain all twelve ids.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", RoundedImageView.class);
        target.mGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameName'", TextView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
        target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mOrderCount'", TextView.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPrice'", TextView.class);
        target.mRatingBarView = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBarView'", RatingBarView.class);
        target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentEt'", EditText.class);
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // The saved target works as a flag. It is nulled before the fields are cleared, so a
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, and using them
        // afterwards gives a NullPointerException.
        target.mTopBar = null;
        target.mTime = null;
        target.mUserIcon = null;
        target.mGameName = null;
        target.mNickName = null;
        target.mPrice = null;
        target.mOrderCount = null;
        target.mTotalPrice = null;
        target.mRatingBarView = null;
        target.mCommentEt = null;
        target.mTextCount = null;
        target.mSubmitBtn = null;
    }
}
