/*
 * Stores the god's data from the constructor and returns it unchanged, with headPic as the share
 * icon. platforms() rebuilds its list on every call. The two WeChat entries and the QQ entry
 * appear only when the SDKs report those apps installed. Poster, copy link and report always
 * follow, then one blacklist entry. The blacklist state is read from NIMClient's FriendService at
 * that moment, so a list built after a blacklist change offers the opposite action. type() is 0
 * and shareView() is null, so this stays a link share; POSTER is handled as a local action like
 * the others.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.app.Activity;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a god's page as a link with the god's avatar, to WeChat and QQ where installed. The
 * dialog also offers the god's poster, the link to copy, a report, and the blacklist: adding, or
 * removing when the god (imAccount, the god's IM account) is on it.
 */
public class ShareGodInfo implements IShareStrategy {
    private Activity mContext;
    /**
     * Passed as it is to isInBlackList; it decides only which blacklist entry appears.
     */
    private String imAccount;
    private String headPic;
    private String url;
    private String title;
    private String description;

    public ShareGodInfo(Activity mContext, String imAccount, String headPic, String url, String title, String description) {
        this.mContext = mContext;
        this.imAccount = imAccount;
        this.headPic = headPic;
        this.url = url;
        this.title = title;
        this.description = description;
    }

    @Override
    public String getShareIcon() {
        return headPic;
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
        return description;
    }

    @Override
    public List<ShareItemBean> platforms() {
        List<ShareItemBean> list = new ArrayList<>();
        // The same WeChat check as ShareDefault: create and register the API with LoginActivity's
        // app id, then ask whether WeChat is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, LoginActivity.mWXAppid, true);
        api.registerApp(LoginActivity.mWXAppid);
        if (api.isWXAppInstalled()) {
            list.add(new ShareItemBean(R.mipmap.icon_share_weixin,
                    mContext.getString(R.string.msg_code_wx_friend), SHARE_MEDIA.WEIXIN));
            list.add(new ShareItemBean(R.mipmap.icon_share_weixin_circle,
                    mContext.getString(R.string.msg_code_order_friend_circle), SHARE_MEDIA.WEIXIN_CIRCLE));
        }
        // The QQ entry appears only when the Tencent SDK reports the QQ app installed.
        Tencent mTencent1 = Tencent.createInstance(LoginActivity.mQQAppid, mContext);
        if (mTencent1.isQQInstalled(mContext)) {
            list.add(new ShareItemBean(R.mipmap.icon_share_qq,
                    mContext.getString(R.string.msg_code_qq_friend), SHARE_MEDIA.QQ));
        }

        // These three actions follow the platforms in every case, so with the blacklist entry the
        // list always holds at least four items.
        list.add(new ShareItemBean(R.mipmap.icon_share_poster,
                mContext.getString(R.string.msg_code_bill), SHARE_EXT.POSTER));
        list.add(new ShareItemBean(R.mipmap.icon_share_link,
                mContext.getString(R.string.msg_code_share_copy_link), SHARE_EXT.COPY_LINK));
        list.add(new ShareItemBean(R.mipmap.icon_share_report,
                mContext.getString(R.string.msg_code_title_jubao), SHARE_EXT.TIP_OFFS));
        // Exactly one of BLACK and CANCEL_BLACK is offered, chosen by the current membership; both
        // use the same icon.
        if (NIMClient.getService(FriendService.class).isInBlackList(imAccount)) {
            list.add(new ShareItemBean(R.mipmap.icon_share_black,
                    mContext.getString(R.string.remove_from_blacklist), SHARE_EXT.CANCEL_BLACK));
        } else {
            list.add(new ShareItemBean(R.mipmap.icon_share_black,
                    mContext.getString(R.string.add_to_blacklist), SHARE_EXT.BLACK));
        }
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
