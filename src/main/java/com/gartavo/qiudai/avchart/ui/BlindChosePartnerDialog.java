/*
 * Dialog that shows a chosen partner's number, avatar and nickname, with a confirm button that
 * forwards taps to a listener. setData must run before the dialog is first shown, because onCreate
 * reads the fields once. The one-argument constructor applies the default style, and the
 * two-argument constructor picks the default layout. The three-argument constructor sets the given
 * layout at once. onCreate sets resourceId as the content view and binds the views.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.HashMap;

public class BlindChosePartnerDialog extends Dialog {
    private Context context;
    private int resourceId;
    private HashMap<Integer, View.OnClickListener> mViewListener = new HashMap<>();

    private View.OnClickListener positiveBtnListener;

    private Button confirm;
    private TextView tv_index,name;
    private RoundedImageView headPic;
    private int mIndex;
    private String mHeadIcon,mNickName;

    public BlindChosePartnerDialog(Context context, int res, int defstyle) {
        super(context, defstyle);
        this.context = context;
        // -1 means no layout yet; the shorter constructors pass -1 and then assign the default
        // layout themselves.
        if (-1 != res) {
            this.setContentView(res);
            resourceId = res;
        }
    }

    public BlindChosePartnerDialog(Context context, int defstyle) {
        this(context, -1, defstyle);
        resourceId = R.layout.dialog_chose_partner_layout;

    }

    /**
     * 无style构造器
     * @param context
     */
    public BlindChosePartnerDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.dialog_chose_partner_layout;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(resourceId);

        // Any failure during view lookup or filling is printed, leaving the dialog partly bound
        // rather than crashing.
        try {
            ViewGroup vg = (ViewGroup) this.findViewById(R.id.easy_alert_dialog_layout);
            confirm = (Button) this.findViewById(R.id.btn_ok);
            tv_index = this.findViewById(R.id.tv_index);
            headPic = this.findViewById(R.id.iv_head);
            name = this.findViewById(R.id.tv_name);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after the dialog is
                    // created.
                    if (BlindChosePartnerDialog.this.positiveBtnListener!=null){
                        BlindChosePartnerDialog.this.positiveBtnListener.onClick(v);
                    }
                }
            });
            // Example: index 3 shows "3" followed by the localized suffix string.
            tv_index.setText(mIndex + DemoCache.getContext().getString(R.string.msg_code_chat_hao));
            headPic.setImageUrl(mHeadIcon);
            name.setText(mNickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setConfirmButtomListener(View.OnClickListener listener) {
        this.positiveBtnListener = listener;
    }

    public void setData(int index,String headIcon,String nickName) {
        mIndex = index;
        mHeadIcon = headIcon;
        mNickName = nickName;
    }

}
