/*
 * Builds the voice report poster from a JSON string. The constructor parses the string with Gson
 * into a VoiceReportBean. shareView() inflates share_voice_report_layout, fills the profile, score
 * and evaluation texts and up to three timbre rows with progress bars, then draws a QR code
 * linking to the voice report page for the current account. platforms() lists WeChat and QQ
 * targets only when those apps are installed and always ends with save-to-local. The four text
 * getters return null, so sharing relies on the view alone.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.utils.QRCodeUtil;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.VoiceReportBean;
import com.netease.nim.uikit.util.StaticData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享海报：声音报告
 */
public class ShareVoiceReport implements IShareStrategy {
    private Context mContext;
    private VoiceReportBean mData;

    public ShareVoiceReport(Context mContext, String data) {
        this.mContext = mContext;
        // The anonymous TypeToken subclass is how the VoiceReportBean target type is handed to
        // Gson.
        TypeToken<VoiceReportBean> type = new TypeToken<VoiceReportBean>() {
        };
        // A null string gives a null mData, which shareView treats as nothing to fill; malformed
        // JSON makes fromJson throw JsonSyntaxException out of the constructor.
        this.mData = new Gson().fromJson(data, type.getType());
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
        // WeChat friend and moments appear only if WeChat is installed, QQ only if QQ is
        // installed, and save-to-local is always last, so the list holds one to four entries.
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
        // With a null root the returned view is detached and lacks root layout params until the
        // caller measures or attaches it.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.share_voice_report_layout, null);

        RoundedImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        TextView tvNick = view.findViewById(R.id.tvNickname);

        View bgSexAge = view.findViewById(R.id.bgSexAge);
        ImageView ivSex = view.findViewById(R.id.ivSex);
        TextView tvAge = view.findViewById(R.id.tvAge);

        TextView tvScore = view.findViewById(R.id.tvScore);
        TextView tvEvaluate = view.findViewById(R.id.tvEvaluate);

        //主音
        TextView tvMainTimbre = view.findViewById(R.id.tvMainTimbre);
        TextView tvMainPercent = view.findViewById(R.id.tvMainPercent);
        ProgressBar pbMain = view.findViewById(R.id.pbMain);
        //副音
        TextView tvAssistTimbre = view.findViewById(R.id.tvAssistTimbre);
        TextView tvAssistPercent = view.findViewById(R.id.tvAssistPercent);
        ProgressBar pbAssist = view.findViewById(R.id.pbAssist);
        //季军音
        TextView tvThirdTimbre = view.findViewById(R.id.tvThirdTimbre);
        TextView tvThirdPercent = view.findViewById(R.id.tvThirdPercent);
        ProgressBar pbThird = view.findViewById(R.id.pbThird);

        ImageView ivQrCode = view.findViewById(R.id.ivQrCode);

        if (null != mData) {
            ivAvatar.setImageUrl(mData.getAvatar());
            tvNick.setText(mData.getNickname());
            // A sex of 1 picks the girl background and icon; any other value picks the boy ones.
            bgSexAge.setBackgroundResource(mData.getSex() == 1 ?
                    R.drawable.bg_god_sex_age_girl : R.drawable.bg_god_sex_age_boy);
            // Age is a string here: a null or empty age shows "18", and any other text is shown as
            // given, with no lower bound applied.
            tvAge.setText(TextUtils.isEmpty(mData.getAge()) ? "18" : mData.getAge());
            ivSex.setImageResource(mData.getSex() == 1 ? R.mipmap.girl : R.mipmap.boy);

            // The love score and the evaluation are appended to their label strings exactly as
            // received.
            tvScore.setText(mContext.getString(R.string.msg_code_voice_report_comment_b) + mData.getLove());
            tvEvaluate.setText(mContext.getString(R.string.msg_code_voice_report_comment_a) + mData.getEvaluate());

            // A null or empty main list leaves the main row with the layout's default values.
            if (mData.getMainTimbreJson() != null && mData.getMainTimbreJson().size() > 0) {
                tvMainTimbre.setText(mData.getMainTimbreJson().get(0).getLabel());
                // The percent must be an integer with an optional percent sign: "65%" becomes 65
                // for the bar while the label keeps "65%". A value such as "65.5%" makes parseInt
                // throw NumberFormatException, and a null percent throws NullPointerException.
                pbMain.setProgress(Integer.parseInt(mData.getMainTimbreJson().get(0).getPercent()
                        .replace("%", "")));
                tvMainPercent.setText(mData.getMainTimbreJson().get(0).getPercent());
            }

            if (mData.getAssistTimbreJson() != null && mData.getAssistTimbreJson().size() > 0) {
                tvAssistTimbre.setText(mData.getAssistTimbreJson().get(0).getLabel());
                pbAssist.setProgress(Integer.parseInt(mData.getAssistTimbreJson().get(0).getPercent()
                        .replace("%", "")));
                tvAssistPercent.setText(mData.getAssistTimbreJson().get(0).getPercent());

                // The third row is filled from the second assist entry, not from a separate list;
                // with a single assist entry the third row keeps its layout defaults.
                if (mData.getAssistTimbreJson().size() > 1) {
                    tvThirdTimbre.setText(mData.getAssistTimbreJson().get(1).getLabel());
                    pbThird.setProgress(Integer.parseInt(mData.getAssistTimbreJson().get(1).getPercent()
                            .replace("%", "")));
                    tvThirdPercent.setText(mData.getAssistTimbreJson().get(1).getPercent());
                }
            }

            Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher, null);

            // The god uid comes from the logged-in account through Tools.getDDIDForAccount, not
            // from mData. The download URL is URL-encoded so its own ? and & stay inside the
            // downloadUrl value instead of splitting the outer query.
            String qrCodeUrl = StaticData.voiceReportUrl + "?godUid=" + Tools.getDDIDForAccount(DemoCache.getAccount())
                    + "&channelId=" + StaticData.APP_CHANNEL_ID + "&downloadUrl=" + URLEncoder.encode(StaticData.DOWNLOAD_YYB);
            // Drawn as a 50dp square, black on white, with no bitmap passed in the argument that
            // ShareNewBargain fills.
            ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(
                    qrCodeUrl, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), "UTF-8",
                    "H", "0", Color.BLACK, Color.WHITE, null, 0.2F, null));
        }
        return view;
    }

    @Override
    public int type() {
        return 1;
    }
}
