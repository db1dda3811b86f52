/*
 * A bottom dialog that shows a five-column grid of share targets supplied by an IShareStrategy and
 * routes each tap to one of two kinds of action. Entries that carry a SHARE_MEDIA become a Umeng
 * ShareAction, either a web link or an image of the shareBg area. Entries without one run an extra
 * action: copy the link, hand a bitmap to a listener, build a god poster, report, or add or remove
 * a blacklist entry. bindView falls back to a ShareDefault strategy, wires the grid and calls
 * initData. initData loads the platform list and, for type 1 strategies, places the strategy's
 * view into shareBg. shareType is shared state that createGodPoster can replace while the dialog
 * stays open, and shareBg's drawn content is what becomes the poster bitmap.
 */
package com.gartavo.qiudai.module.widget.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.module.widget.share.base.IShareStrategy;
import com.gartavo.qiudai.module.widget.share.base.SHARE_EXT;
import com.gartavo.qiudai.module.widget.share.base.ShareDefault;
import com.gartavo.qiudai.module.widget.share.base.ShareGodPoster;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ShareDialog extends BaseBottomDialog {


    /**
     * Supplies type() (0 shares a link, 1 shares a poster in the tap handler), the platform list,
     * an optional view, and the URL, title, description and icon. Setting it after bindView does
     * not reload the grid.
     */
    private IShareStrategy shareType;

    /**
     * Needed by the poster, report and blacklist actions, each of which returns early when this is
     * null.
     */
    private GodDetailBean godDetailBean;

    private MoreAdapter mAdapter;

    private LinearLayout shareBg;// 海报区域
    private TextView btnCancel;
    private RecyclerView rvShare;

    private SaveLocalListener saveLocalListener;
    private ShareItemListener shareItemListener;
    private ShareResultListener shareResultListener;

    public void setSaveLocalListener(SaveLocalListener saveLocalListener) {
        this.saveLocalListener = saveLocalListener;
    }

    public void setShareItemListener(ShareItemListener shareItemListener) {
        this.shareItemListener = shareItemListener;
    }

    public void setShareResultListener(ShareResultListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public void setShareType(IShareStrategy shareType) {
        this.shareType = shareType;
    }

    public void setGodDetailBean(GodDetailBean godDetailBean) {
        this.godDetailBean = godDetailBean;
    }

    @Override
    public void bindView(View v) {

        // The default strategy shares a link whose base is the test or the production H5 head,
        // depending on RequestClient.isTest.
        if (shareType == null) {
            shareType = new ShareDefault(getActivity()
                    ,RequestClient.isTest ? StaticData.TEST_H5_HEAD :StaticData.H5_HEAD
                    , getContext().getString(R.string.msg_code_share_title)
                    , getContext().getString(R.string.msg_code_share_content));
        }

        shareBg = v.findViewById(R.id.shareBg);
        btnCancel = v.findViewById(R.id.btnCancel);
        rvShare = v.findViewById(R.id.rvShare);
        // Five items per row. The override asks the layout manager for 2 pixels of extra layout
        // space.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 2;
            }
        };
        rvShare.setLayoutManager(gridLayoutManager);
        mAdapter = new MoreAdapter();
        // Taps arrive with an adapter position that itemClick uses to index shareType.platforms().
        // This only lines up because initData loads that same list into the adapter.
        mAdapter.register(ShareViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvShare);

        btnCancel.setOnClickListener(v1 -> dismiss());
        initData();
    }

    private void initData() {
        // Only a poster strategy renders into shareBg. Clearing it first stops repeated calls,
        // such as the one from createGodPoster, from stacking views.
        if (shareType.type() == 1) {
            shareBg.removeAllViews();
            shareBg.addView(shareType.shareView());
        }
        // Cleared before loading so the grid shows only the current strategy's platforms.
        mAdapter.removeAllData();
        mAdapter.loadData(shareType.platforms());
    }

    private void createGodPoster() {
        if (godDetailBean == null) {
            return;
        }
        // Replaces the strategy with a poster one and reloads the grid. The tap handler keeps the
        // dialog open for this entry, so the user can then pick a platform for the poster.
        shareType = new ShareGodPoster(getContext(), godDetailBean);
        initData();
    }

    /**
     * 拉黑
     */
    private void addBlack() {
        if (godDetailBean == null) {
            showToast(getContext().getString(R.string.msg_code_join_failed));
            return;
        }
        String uid = godDetailBean.getUid();
        UserBean userBean = Preferences.getUser();
        // Blocks blacklisting the logged-in user. If no user is stored, the check is skipped.
        if (userBean != null && userBean.getUid().equals(uid)) {
            showToast(getContext().getString(R.string.msg_code_cannot_black_meself));
            return;
        }
        // Adds the IM account prefix only when it is missing, so a uid that already starts with it
        // is not prefixed twice.
        String targetId = uid.startsWith(StaticData.getIMHead()) ? uid : StaticData.getIMHead() + uid;
        NIMClient.getService(FriendService.class).addToBlackList(targetId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_add_black_ok));
            }

            @Override
            public void onFailed(int code) {
                // Code 408 shows the network-unavailable text. Any other code is appended to the
                // failure message.
                if (code == 408) {
                    showToast(DemoCache.getContext().getString(R.string.network_is_not_available));
                } else {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_join_failed) + code);
                }
            }

            // Exceptions produce no toast.
            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private void showToast(String msg) {
        // Uses the application context from DemoCache because blacklist results arrive after the
        // tap handler has already dismissed the dialog.
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 解除拉黑
     */
    private void removeBlack() {
        if (godDetailBean == null) {
            showToast(DemoCache.getContext().getString(R.string.msg_code_remove_failed));
            return;
        }
        String uid = godDetailBean.getUid();
        // Same prefix rule as addBlack. Unlike addBlack, there is no self-check here.
        String targetId = uid.startsWith(StaticData.getIMHead()) ? uid : StaticData.getIMHead() + uid;
        NIMClient.getService(FriendService.class).removeFromBlackList(targetId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_detach_black_list_ok));
            }

            @Override
            public void onFailed(int code) {
                if (code == 408) {
                    showToast(DemoCache.getContext().getString(R.string.network_is_not_available));
                } else {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_remove_failed) + code);
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 举报
     */
    private void tipoffs() {
        if (godDetailBean == null) {
            return;
        }
        String uid = godDetailBean.getUid();
        UserBean userBean = Preferences.getUser();
        if (userBean != null && userBean.getUid().equals(uid)) {
            showToast(DemoCache.getContext().getString(R.string.msg_code_cannot_jubao_yourself));
            return;
        }
        // The uid comes from godDetailBean, and "1" is passed as the third argument.
        AccusationActivity.start(getContext(), godDetailBean.getUid(), "1");
    }

    private void sharePoster(SHARE_MEDIA platform) {
        // The image is whatever shareBg currently draws, at its measured size.
        Bitmap bitmap = convertViewToBitmap(shareBg);
        UMImage image = new UMImage(getContext(), bitmap);//传入bitmap类型的图片
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // The image doubles as its own thumbnail.
        image.setThumb(image);///设置缩略图
        ShareAction action = new ShareAction(getActivity()).setPlatform(platform).withMedia(image);
        action.setCallback(umShareListener).share();
    }

    private void shareLink(SHARE_MEDIA platform) {
        UMImage thumb;
        // A null or empty icon falls back to the bundled logo, encoded as PNG. Otherwise the icon
        // string is loaded as a network image.
        if (TextUtils.isEmpty(shareType.getShareIcon())) {
            thumb = new UMImage(getContext(), R.mipmap.app_logo_share_def);  //资源文件
            thumb.compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            thumb = new UMImage(getContext(), shareType.getShareIcon());  //网络图片
        }
        thumb.setThumb(thumb);///设置缩略图
        UMWeb UMWeb = new UMWeb(shareType.getShareUrl());
        UMWeb.setTitle(shareType.getShareTitle());
        UMWeb.setThumb(thumb);
        UMWeb.setDescription(shareType.getShareDescription());
        ShareAction action = new ShareAction(getActivity()).setPlatform(platform).withMedia(UMWeb);
        action.setCallback(umShareListener).share();
    }

    /**
     * Forwards each Umeng callback to shareResultListener. With no listener set, the results are
     * dropped.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            if (shareResultListener != null) {
                shareResultListener.onStart(media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (shareResultListener != null) {
                shareResultListener.onResult(media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            if (shareResultListener != null) {
                shareResultListener.onError(media, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (shareResultListener != null) {
                shareResultListener.onCancel(media);
            }
        }
    };

    private void copyLink() {
        // Puts the strategy's share URL on the clipboard as plain text.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板
        cmb.setPrimaryClip(ClipData.newPlainText("Label", shareType.getShareUrl()));
        showToast(DemoCache.getContext().getString(R.string.msg_code_copy_room_link_ok));
    }

    /**
     * @param v 畫下來的view
     * @return 復原的bitmap
     */
    private Bitmap convertViewToBitmap(View v) {
        // Relies on the measured size, so the view must already be measured. A view with 0 width
        // or height makes Bitmap.createBitmap throw IllegalArgumentException.
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Log.d("ZZYY", "copyByCanvas: width=" + w + ",height=" + h);

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.draw(c);
        c.save();

        return bitmap;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share;
    }

    private MoreClickListener itemClick = new MoreClickListener() {

        @Override
        public void onItemClick(View view, int postion) {
            // An entry with a SHARE_MEDIA is a real share target. Entries with a null platform are
            // handled by their SHARE_EXT value in the else branch.
            SHARE_MEDIA platform = shareType.platforms().get(postion).getPlatform();
            String channel = "";
            if (platform != null) {
                // Maps the platform's enum name to a localized channel label. Any other platform
                // keeps an empty channel.
                if ("WEIXIN".equals(platform.toString())) {
                    channel = getContext().getString(R.string.msg_code_wx_friend);
                } else if ("WEIXIN_CIRCLE".equals(platform.toString())) {
                    channel = getContext().getString(R.string.msg_code_wx_circle);
                } else if ("QQ".equals(platform.toString())) {
                    channel = getContext().getString(R.string.msg_code_qq_friend);
                } else if ("QZONE".equals(platform.toString())) {
                    channel = getContext().getString(R.string.msg_code_share_qq_zone);
                }
                // Type 0 shares the link and type 1 shares the poster, each reported to
                // shareItemListener with its own label. Any other type shares nothing but still
                // dismisses.
                if (shareType.type() == 0) {
                    shareLink(platform);
                    if (shareItemListener != null) {
                        shareItemListener.share(getContext().getString(R.string.msg_code_link), channel);
                    }
                } else if (shareType.type() == 1) {
                    sharePoster(platform);
                    if (shareItemListener != null) {
                        shareItemListener.share(getContext().getString(R.string.msg_code_bill), channel);
                    }
                }
                // Closes immediately after starting the share. The outcome arrives later through
                // umShareListener.
                dismiss();
            } else {
                SHARE_EXT platformExt = shareType.platforms().get(postion).getPlatformExt();
                if (SHARE_EXT.COPY_LINK == platformExt) {
                    copyLink();
                    if (shareItemListener != null) {
                        shareItemListener.share(getContext().getString(R.string.msg_code_share_copy_link), "");
                    }
                } else if (SHARE_EXT.SAVE == platformExt) {
                    // Saving only renders the bitmap and passes it to saveLocalListener. Without a
                    // listener, the bitmap is discarded.
                    Bitmap bitmap = convertViewToBitmap(shareBg);
                    if (saveLocalListener != null) {
                        saveLocalListener.save(bitmap);
                    }
                    if (shareItemListener != null) {
                        shareItemListener.share(getContext().getString(R.string.msg_code_bill_save_local), "");
                    }
                } else if (SHARE_EXT.POSTER == platformExt) {
                    createGodPoster();
                } else if (SHARE_EXT.TIP_OFFS == platformExt) {
                    tipoffs();
                } else if (SHARE_EXT.BLACK == platformExt) {
                    addBlack();
                } else if (SHARE_EXT.CANCEL_BLACK == platformExt) {
                    removeBlack();
                }
                // POSTER keeps the dialog open because createGodPoster reloads the grid. Every
                // other extra action, including an unmatched one, closes it.
                if (SHARE_EXT.POSTER != platformExt) {
                    dismiss();
                }
            }
        }
    };

    public interface SaveLocalListener {
        void save(Bitmap bitmap);
    }

    /**
     * type is a localized label for the action kind. channel is the platform label, or empty for
     * actions that are not platforms.
     */
    public interface ShareItemListener {
        void share(String type, String channel);
    }

    public interface ShareResultListener {
        void onStart(SHARE_MEDIA media);

        void onResult(SHARE_MEDIA media);

        void onError(SHARE_MEDIA media, Throwable throwable);

        void onCancel(SHARE_MEDIA media);
    }
}
