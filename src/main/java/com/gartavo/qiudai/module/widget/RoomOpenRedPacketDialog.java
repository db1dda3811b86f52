/*
 * Shows the result of opening a room red packet. It displays the sender's name and the number of
 * diamonds received, then either a success title with the details group, or a title saying the
 * packet is gone with that group hidden. The constructor stores the bean. onCreate binds the views
 * and calls receivePacket, which decides the state and passes a code to redPacketStatus. The
 * underlined link calls the optional listener and then dismisses the dialog.
 */
package com.gartavo.qiudai.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.RoomRedPacketReceiveBean;

public class RoomOpenRedPacketDialog extends Dialog {
    private TextView tvDiamond;
    private TextView tvName;
    private ImageView ivIcon;
    private TextView tvMyPacket;
    /**
     * May be null; a null bean skips the name and amount and shows the sold-out state.
     */
    private RoomRedPacketReceiveBean bean;
    private ImageView ivClose;
    private TextView tvTitle;
    private Group group2;
    /**
     * Read when the link is clicked, so it can be set before or after the dialog is shown.
     */
    private View.OnClickListener listener;

    public RoomOpenRedPacketDialog(Context context, RoomRedPacketReceiveBean bean) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
        this.bean = bean;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_red_packet_open);
        // Called after setContentView so the dialog spans the full screen width instead of
        // wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ivClose = findViewById(R.id.ivClose);
        tvTitle = findViewById(R.id.tvTitle);
        tvName = findViewById(R.id.tvName);
        ivIcon = findViewById(R.id.ivIcon);
        tvDiamond = findViewById(R.id.tvDiamond);
        tvMyPacket = findViewById(R.id.tvMyPacket);
        group2 = findViewById(R.id.group2);
        // setFlags replaces the whole paint flag set with only the underline flag, so antialiasing
        // has to be switched back on in the next step.
        tvMyPacket.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMyPacket.getPaint().setAntiAlias(true);
        // The listener runs before dismiss, so the caller gets the click while the dialog still
        // exists.
        tvMyPacket.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        receivePacket();
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    private void receivePacket() {
        //我收下的钻石  抢的人姓名
        boolean over = false;
        if (bean != null) {
            tvName.setText(getContext().getString(R.string.msg_code_red_packet_open_c,
                    this.bean.getNickName()));
            tvDiamond.setText(bean.getGetMoney() + "");
            // The sold-out state needs both conditions: status 1 with 0 received shows sold out,
            // while status 1 with 5 received still shows success; the name and amount are set
            // either way.
            if (bean.getStatus() == 1 && bean.getGetMoney() == 0) {
                //你来晚了，红包已经被抢光了
                over = true;
            }
            redPacketStatus(over ? 1 : 0);
        } else {
            //你来晚了，红包已经被抢光了
            redPacketStatus(1);
        }
    }

    /**
     * Code 0 shows the success title and the details group; any other code shows the sold-out
     * title and hides the group.
     */
    private void redPacketStatus(int code) {
        if (code == 0) {
            group2.setVisibility(View.VISIBLE);
            tvTitle.setText(getContext().getString(R.string.msg_code_red_packet_open_a));
        } else { //你来晚了，红包已经被抢光了
            group2.setVisibility(View.GONE);
            tvTitle.setText(getContext().getString(R.string.msg_code_red_packet_open_b));
        }
    }


    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
