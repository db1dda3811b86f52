/*
 * Holds the link data given at construction and returns it unchanged through the getters; the
 * four-argument constructor leaves icon null. platforms() builds a fresh list on every call and
 * asks the WeChat and QQ SDKs whether each app is present before adding its entries. The order is
 * fixed: WeChat friend, WeChat circle, QQ, then copy link. Copy link is added in every case, so
 * the list is never empty. A type() of 0 and a null shareView() mark this as a link share.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.app.Activity;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a web page as a link, with its title and text and a picture when one is given (else the
 * app's logo), to WeChat and QQ where installed; the link can also be copied.
 */
public class ShareDefault implements IShareStrategy {
    private Activity mContext;
    private String icon;
    private String url;
    private String title;
    private String content;

    public ShareDefault(Activity mContext, String url, String title, String content) {
        // getShareIcon then returns null.
        this(mContext, null, url, title, content);
    }

    public ShareDefault(Activity mContext, String icon, String url, String title, String content) {
        this.mContext = mContext;
        this.icon = icon;
        this.url = url;
        this.title = title;
        this.content = content;
    }

    @Override
    public String getShareIcon() {
        return icon;
    }

    @Override
    public String getShareUrl() {
        return url;
    }

    @Override
    public String getShareTitle() {
        return title;
    }

    @Override
    public String getShareDescription() {
        return content;
    }

    @Override
    public List<ShareItemBean> platforms() {
        List<ShareItemBean> list = new ArrayList<>();
        // A WeChat API is created and registered with LoginActivity's app id on every call, only
        // to ask whether WeChat is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, LoginActivity.mWXAppid, true);
        api.registerApp(LoginActivity.mWXAppid);
        if (api.isWXAppInstalled()) {
            list.add(new ShareItemBean(R.mipmap.icon_share_weixin,
                    mContext.getString(R.string.msg_code_wx_friend), SHARE_MEDIA.WEIXIN));
            list.add(new ShareItemBean(R.mipmap.icon_share_weixin_circle,
                    mContext.getString(R.string.msg_code_order_friend_circle), SHARE_MEDIA.WEIXIN_CIRCLE));
        }
        // This Tencent instance serves only for the QQ installed check.
        Tencent mTencent1 = Tencent.createInstance(LoginActivity.mQQAppid, mContext);
        if (mTencent1.isQQInstalled(mContext)) {
            list.add(new ShareItemBean(R.mipmap.icon_share_qq,
                    mContext.getString(R.string.msg_code_qq_friend), SHARE_MEDIA.QQ));
        }

        // Added last and unconditionally, whatever apps are installed.
        list.add(new ShareItemBean(R.mipmap.icon_share_link,
                mContext.getString(R.string.msg_code_share_copy_link), SHARE_EXT.COPY_LINK));
        return list;
    }

    @Override
    public View shareView() {
        return null;
    }

    @Override
    public int type() {
        return 0;
    }
}
