/*
 * Builds a shareable poster for a GodDetailBean and lists the share targets offered for it.
 * platforms() asks the WeChat and QQ SDKs whether those apps are installed and always ends with a
 * save-to-local entry. shareView() inflates share_god_poster_layout, fills it from the bean and
 * draws a QR code linking to the god's H5 page. The four text getters all return null, so the
 * poster content exists only in the returned view. Both methods read only the context and bean
 * stored by the constructor, so they can be called in any order.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.utils.QRCodeUtil;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.MainTimbreBean;
import com.netease.nim.uikit.util.StaticData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享大神海报
 */

public class ShareGodPoster implements IShareStrategy {
    private Context mContext;
    /**
     * May be null; shareView then returns the inflated layout without filling any of its fields.
     */
    private GodDetailBean godDetailBean;

    public ShareGodPoster(Context mContext, GodDetailBean godDetailBean) {
        this.mContext = mContext;
        this.godDetailBean = godDetailBean;
    }

    @Override
    public String getShareIcon() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getShareTitle() {
        return null;
    }

    @Override
    public String getShareDescription() {
        return null;
    }

    @Override
    public List<ShareItemBean> platforms() {
        // The order is fixed: WeChat friend and WeChat moments appear only when WeChat is
        // installed, QQ only when QQ is installed, and save-to-local is always last, so the list
        // is never empty; with WeChat installed and QQ absent it holds three items.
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

    @SuppressLint("SetTextI18n")
    @Override
    public View shareView() {
        // Inflated with a null root, so the layout's root layout params are not applied and the
        // view is not attached; the caller has to measure or attach it itself.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(
                R.layout.share_god_poster_layout, null);

        RoundedImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        ImageView ivQrCode = view.findViewById(R.id.ivQrCode);

        TextView tvNickname = view.findViewById(R.id.tvNickname);
        TextView tvGender = view.findViewById(R.id.tvGender);
        TextView tvVoice = view.findViewById(R.id.tvVoice);
        TextView tvCity = view.findViewById(R.id.tvCity);
        TextView tvId = view.findViewById(R.id.tvId);

        if (null != godDetailBean) {
            ivAvatar.setImageUrl(godDetailBean.getHeadPic());
            tvNickname.setText(godDetailBean.getNickName());
            // A sex of 1 picks icon_nv and bg_shape_female; any other value, including 0, picks
            // icon_nan and bg_shape_male.
            Drawable drawable = ContextCompat.getDrawable(mContext,
                    godDetailBean.getSex() == 1 ? R.mipmap.icon_nv : R.mipmap.icon_nan);
            if (drawable != null) {
                // Drawables passed to setCompoundDrawables draw nothing unless their bounds are
                // set, so the drawable's minimum size is used as its bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGender.setCompoundDrawables(drawable, null, null, null);
            }
            tvGender.setBackgroundResource(godDetailBean.getSex() == 1 ? R.drawable.bg_shape_female
                    : R.drawable.bg_shape_male);
            // Ages under 18 are shown as 18: an age of 16 displays "18", and an age of 25 displays
            // "25".
            tvGender.setText(godDetailBean.getAge() < 18 ? "18" : godDetailBean.getAge() + "");

            // Only the first timbre label is shown; a null or empty list hides the voice tag and
            // clears its text.
            if (godDetailBean.getMainTimbreJson() != null && godDetailBean.getMainTimbreJson().size() > 0) {
                tvVoice.setVisibility(View.VISIBLE);
                tvVoice.setText(((MainTimbreBean)godDetailBean.getMainTimbreJson().get(0)).getLabel());
            }else {
                tvVoice.setVisibility(View.GONE);
                tvVoice.setText("");
            }

            if (TextUtils.isEmpty(godDetailBean.getCity())) {
                tvCity.setVisibility(View.GONE);
                tvCity.setText("");
            } else {
                tvCity.setVisibility(View.VISIBLE);
                // When the city equals the city_sxq string, the province is shown in its place; an
                // empty city hides the tag instead.
                tvCity.setText(godDetailBean.getCity().equals(mContext.getString(R.string.city_sxq)) ?
                        godDetailBean.getProvince() : godDetailBean.getCity());
            }

            tvId.setText("ID:" + godDetailBean.getUid());

            Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher, null);

            // The uid is sent as both dsid and uid; for uid 1024 the query becomes
            // ?dsid=1024&uid=1024&channelId= followed by the channel id.
            String qrCodeUrl = StaticData.H5_HEAD + "/godInfo/index.html?dsid=" + godDetailBean.getUid()
                    + "&uid=" + godDetailBean.getUid() + "&channelId=" + StaticData.APP_CHANNEL_ID;
            // Rendered as a square 100dp wide after conversion to pixels, black on white, with
            // null passed in the argument where ShareNewBargain passes the launcher bitmap.
            ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(
                    qrCodeUrl, ScreenUtil.dip2px(100), ScreenUtil.dip2px(100), "UTF-8",
                    "H", "0", Color.BLACK, Color.WHITE, null, 0.2F, null));
        }
        return view;
    }

    @Override
    public int type() {
        return 1;
    }
}
