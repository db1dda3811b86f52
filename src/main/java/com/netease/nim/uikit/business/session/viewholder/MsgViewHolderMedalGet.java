/*
 * Renders a medal notification message from the "medalEntity" map in the message's remote
 * extension: the medal's picture plus a sentence naming the medal. inflateContentView caches the
 * two views and bindContentView fills them for each message.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 勋章Tip
 */

public class MsgViewHolderMedalGet extends MsgViewHolderBase {


    private TextView tvContent;
    private RoundedImageView ivPic;

    public MsgViewHolderMedalGet(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_medal_get;
    }

    @Override
    protected void inflateContentView() {
        ivPic = (RoundedImageView) findViewById(R.id.ivPic);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    protected void bindContentView() {
        Map<String, Object> map = message.getRemoteExtension();
        if (map.containsKey("medalEntity")) {
            try {
                // Unchecked cast. If the value is not a HashMap, or a field is not a String, a
                // ClassCastException is thrown and caught below.
                HashMap<String, String> medalEntity = (HashMap<String, String>) map.get("medalEntity");
                String name = medalEntity.get("name");
                String pic = medalEntity.get("staticPicLuxury");
                ivPic.setVisibility(View.VISIBLE);
                ivPic.setImageUrl(pic);
                // With expireTime present, the second format argument is the time followed by the
                // content1 suffix. Without it, the content2 suffix is used alone.
                if (medalEntity.containsKey("expireTime")) {
                    String time = medalEntity.get("expireTime");
                    String content = DemoCache.getContext().getString(R.string.msg_res_medal_get_content, name, time + DemoCache.getContext().getString(R.string.msg_res_medal_get_content1));
                    tvContent.setText(content);
                } else {
                    tvContent.setText(DemoCache.getContext().getString(R.string.msg_res_medal_get_content, name, DemoCache.getContext().getString(R.string.msg_res_medal_get_content2)));
                }
            } catch (Exception e) {
                // Any failure while reading the entry falls back to the plain message text with
                // the picture hidden, the same result as a missing key.
                ivPic.setVisibility(View.GONE);
                tvContent.setText(message.getContent());
            }
        } else {
            ivPic.setVisibility(View.GONE);
            tvContent.setText(message.getContent());
        }

    }

}
