/*
 * Builds the new-user help poster from a share URL and the logged-in user. The constructor stores
 * the URL and reads the user from Preferences, and the getters expose that user's avatar and sign,
 * an empty title and the URL for link sharing. platforms() offers WeChat and QQ targets only when
 * those apps are installed and always appends save-to-local. shareView() inflates
 * share_new_bargain_layout and fills it with the avatar, the nickname and a QR code that encodes
 * shareUrl.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.utils.QRCodeUtil;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享海报：新人助力=》新人分享二维码
 */
public class ShareNewBargain implements IShareStrategy {
    private Context mContext;
    private String shareUrl;
    private UserBean userBean;

    public ShareNewBargain(Context mContext, String shareUrl) {
        this.mContext = mContext;
        // Read once at construction. getShareIcon and getShareDescription call it without a null
        // check, so they need a logged-in user, whereas shareView skips filling the layout when it
        // is null.
        this.userBean = Preferences.getUser();
        this.shareUrl = shareUrl;
    }

    @Override
    public String getShareIcon() {
        return userBean.getAvatar();
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getShareTitle() {
        // Returns an empty string rather than the null that the other posters return for their
        // titles.
        return "";
    }

    @Override
    public String getShareDescription() {
        return userBean.getSign();
    }

    @Override
    public List<ShareItemBean> platforms() {
        // Same order as the other posters: WeChat friend and moments if WeChat is installed, QQ if
        // it is installed, and save last; with neither app installed the list holds only the save
        // entry.
        List<ShareItemBean> list = new ArrayList<>();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, LoginActivity.mWXAppid, true);
        api.registerApp(LoginActivity.mWXAppid);
        if (api.isWXAppInstalled()) {
            list.add(new ShareItemBean(R.mipmap.icon_share_weixin,
                    mContext.getString(R.string.msg_code_wx_friend), SHARE_MEDIA.WEIXIN));
            list.add(new ShareItemBean(R.mipmap.icon_share_weixin_circle,
                    mContext.getString(R.string.msg_code_order_friend_circle), SHARE_MEDIA.WEIXIN_CIRCLE));
        }
        Tencent mTencent1 = Tencent.createInstance(LoginActivity.mQQAppid, mContext);
        if (mTencent1.isQQInstalled(mContext)) {
            list.add(new ShareItemBean(R.mipmap.icon_share_qq,
                    mContext.getString(R.string.msg_code_qq_friend), SHARE_MEDIA.QQ));
        }

        list.add(new ShareItemBean(R.mipmap.icon_share_save,
                mContext.getString(R.string.msg_code_save_to_local), SHARE_EXT.SAVE));

        return list;
    }

    @Override
    public View shareView() {
        // With a null root the view comes back detached and without root layout params, so the
        // caller has to measure or attach it.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.share_new_bargain_layout, null);

        RoundedImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        TextView tvNick = view.findViewById(R.id.tvNick);
        ImageView ivQrCode = view.findViewById(R.id.ivQrCode);

        if (null != userBean) {
            ivAvatar.setImageUrl(userBean.getAvatar());
            tvNick.setText(userBean.getNickname());

            Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher, null);
            // The QR code encodes shareUrl unchanged as a 67dp square and, unlike the other
            // posters, passes the decoded launcher bitmap into createQRCodeBitmap.
            ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(
                    shareUrl, ScreenUtil.dip2px(67), ScreenUtil.dip2px(67), "UTF-8",
                    "H", "0", Color.BLACK, Color.WHITE, mBitmap, 0.2F, null));
        }
        return view;
    }

    @Override
    public int type() {
        return 1;
    }
}
