/*
 * Collects the settings for a room red packet, checks them, and submits them with
 * RequestClient.addPacket. The settings are the type (a fixed amount per packet, or lucky), the
 * amount, the count, the time, and who may take part. The type buttons reset all input through
 * clear(). A single TextWatcher on the amount and count fields checks every edit and recomputes
 * the total shown in tvPay through totalMoney. A popup sets the range and shows an extra amount
 * field for ranges "1" and "2". pay() sends the tvPay text as the total and reports success, or a
 * code-2 reply, to the RechargeListener.
 */
package com.gartavo.qiudai.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RoomRedPacketDialog extends Dialog {
    /**
     * Passed unchanged to addPacket as the target room.
     */
    private String roomId = "";
    private ImageView ivClose;
    private TextView textView36;
    private TextView tvGeneral;
    private TextView tvLuck;
    private EditText etMoney;
    private EditText etNum;
    private EditText etTime;
    private TextView tvRange;
    private TextView tvPay;
    private TextView tvTip;
    private TextView btnSure;
    private RechargeListener listener;
    private String packageType = "0"; //0普通，1拼手气
    /**
     * Range code sent to the server: "0" by default and from the first popup item, "1" and "2"
     * from the other two items.
     */
    private String range = "0";
    /**
     * Stays "0" unless the range amount field is visible, in which case pay() overwrites it with
     * that field's text before sending.
     */
    private String rangeMoney = "0";
    /**
     * Its visibility also works as a flag: pay() asks for a range amount only while this container
     * is VISIBLE.
     */
    private View clRangeMoney;
    private EditText etRangMoney;

    public RoomRedPacketDialog(Context context, String roomId) {
        super(context, R.style.dialog_default_style);
        this.roomId = roomId;
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_red_packet);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
        textView36 = findViewById(R.id.textView36);
        tvGeneral = findViewById(R.id.tvGeneral);
        tvLuck = findViewById(R.id.tvLuck);
        tvTip = findViewById(R.id.tvTip);
        etMoney = findViewById(R.id.etMoney);
        etNum = findViewById(R.id.etNum);
        etTime = findViewById(R.id.etTime);
        tvRange = findViewById(R.id.tvRange);
        tvPay = findViewById(R.id.tvPay);
        btnSure = findViewById(R.id.btnSure);
        clRangeMoney = findViewById(R.id.clRangeMoney);
        etRangMoney = findViewById(R.id.etRangMoney);
        // The starting state matches what the general-type button sets, which agrees with the
        // default packageType "0".
        tvGeneral.setSelected(true);
        tvLuck.setSelected(false);
        textView36.setText(getContext().getString(R.string.msg_code_red_packet_b));
        tvTip.setText(getContext().getString(R.string.msg_code_red_packet_gd));

        tvGeneral.setOnClickListener(v -> { //普通红包
            // Clearing first stops amounts entered under one type from carrying a total computed
            // under the other type's rule.
            clear();
            tvGeneral.setSelected(true);
            tvLuck.setSelected(false);
            textView36.setText(getContext().getString(R.string.msg_code_red_packet_b));
            tvTip.setText(getContext().getString(R.string.msg_code_red_packet_gd));
            packageType = "0";
        });
        tvLuck.setOnClickListener(v -> { //幸运红包
            clear();
            tvLuck.setSelected(true);
            tvGeneral.setSelected(false);
            textView36.setText(getContext().getString(R.string.msg_code_red_packet_b_1));
            tvTip.setText(getContext().getString(R.string.msg_code_red_packet_sj));
            packageType = "1";
        });
        btnSure.setOnClickListener(v -> {  //立即支付
            pay();
        });
        // One watcher serves both fields, so editing either one checks both and recomputes the
        // total; the time and range amount fields are not watched.
        etMoney.addTextChangedListener(money);
        etNum.addTextChangedListener(money);
        initRangePop();
    }

    /**
     * Setting the amount and count to empty fires the watcher, which returns early on empty text,
     * so tvPay keeps the "0.00" written here.
     */
    private void clear() {
        etMoney.setText("");
        etNum.setText("");
        etTime.setText("");
        tvPay.setText("0.00");
        range = "0";
        rangeMoney = "0";
        clRangeMoney.setVisibility(View.GONE);
        tvRange.setText(getContext().getString(R.string.msg_code_red_packet_j_1));
    }

    /**
     * The general type pays amount × count, so 5 per packet × 3 packets gives "15"; the lucky type
     * pays the amount as entered, so 15 stays "15". When either field is empty, tvPay keeps
     * whatever it showed before.
     */
    private void totalMoney() {
        String money = etMoney.getText().toString();
        String num = etNum.getText().toString();
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(num)) {
            int m = Integer.parseInt(money);
            int n = Integer.parseInt(num);
            if ("0".equals(packageType)) {
                tvPay.setText((m * n) + "");
            } else {
                tvPay.setText(money);
            }
        }
    }


    /**
     * 范围弹窗
     */
    private void initRangePop() {
        // The view is inflated without a parent because the PopupWindow supplies its own
        // container.
        View contanierView = LayoutInflater.from(getContext()).inflate(R.layout.view_red_packet_range, null, false);
        // The popup is focusable, has a transparent background and accepts outside touches, so
        // tapping outside it closes it.
        final PopupWindow popupWindow = new PopupWindow(contanierView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        TextView tvAllRange = contanierView.findViewById(R.id.tvRange1);
        TextView tvUserRange = contanierView.findViewById(R.id.tvRange2);
        TextView tvOnlineUserRange = contanierView.findViewById(R.id.tvRange3);
        tvAllRange.setOnClickListener(v -> {
            // Choosing the all-users range also resets rangeMoney and hides its field, while the
            // other two choices keep any typed range amount and show the field.
            this.range = "0";
            rangeMoney = "0";
            clRangeMoney.setVisibility(View.GONE);
            tvRange.setText(getContext().getString(R.string.msg_code_red_packet_j_1));
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        tvUserRange.setOnClickListener(v -> {
            this.range = "1";
            clRangeMoney.setVisibility(View.VISIBLE);
            tvRange.setText(getContext().getString(R.string.msg_code_red_packet_j_2));
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        tvOnlineUserRange.setOnClickListener(v -> {
            this.range = "2";
            clRangeMoney.setVisibility(View.VISIBLE);
            tvRange.setText(getContext().getString(R.string.msg_code_red_packet_j_3));
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        tvRange.setOnClickListener(v -> {//范围
            // Drops the popup below tvRange, shifted 200 pixels to the left.
            popupWindow.showAsDropDown(tvRange, -200, 0);
        });
    }

    /**
     * 立即支付
     */
    private void pay() {
        // Checks run in this order: amount, count, count not above amount, time, then range
        // amount. Each failure shows a toast and returns before any request is sent.
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            toast("请输入" + textView36.getText().toString());
            return;
        }
        String num = etNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            toast(getContext().getString(R.string.msg_code_red_packet_hint_a));
            return;
        }
        // The watcher has already cleared any amount or count text that failed to parse as an int,
        // so non-empty text here parses.
        int m = Integer.parseInt(money);
        int n = Integer.parseInt(num);
        // For example, an amount of 3 with a count of 5 is rejected and the count field is
        // emptied.
        if (n > m) {
            toast("红包个数不能大于红包金额");
            etNum.setText("");
            return;
        }

        String time = etTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            toast(getContext().getString(R.string.msg_code_red_packet_hint_b));
            return;
        }

        // VISIBLE means range "1" or "2" is selected.
        if (clRangeMoney.getVisibility() == View.VISIBLE) { //指定or在线范围
            rangeMoney = etRangMoney.getText().toString();
            if (TextUtils.isEmpty(rangeMoney)) {
                toast("请输入参与范围钻石金额");
                return;
            }
            int rangeValue;
            // A parse failure is reported as an amount that is too large.
            try {
                rangeValue = Integer.parseInt(rangeMoney);
            } catch (NumberFormatException e) {
                toast("参与范围钻石金额过大");
                return;
            }
            if (rangeValue == 0) {
                toast("参与范围钻石金额须大于0");
                return;
            }
        }

        // The total sent is the text totalMoney last wrote to tvPay; it is not recomputed here.
        String payMoney = tvPay.getText().toString();

        RequestClient.addPacket(roomId, packageType, num, range, time, payMoney, rangeMoney, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error toast takes its string from the DemoCache context rather than the
                // dialog's own context.
                toast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    if (listener != null) {
                        listener.success();
                    }
                    dismiss();
                } else if (stResponse.getCode() == 2) {
                    if (listener != null) {
                        listener.recharge(payMoney);
                    }


                } else {
                    toast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Runs after every change to the amount or count and checks both fields again from their
     * current text. An amount of 0 is cleared. A count of 0, above 100, or too large to parse is
     * cleared. Each setText("") here runs this watcher again, and that nested call skips the field
     * that is now empty.
     */
    private TextWatcher money = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String money = etMoney.getText().toString();
            String num = etNum.getText().toString();
            if (!TextUtils.isEmpty(money)) {
                int i;
                try {
                    i = Integer.parseInt(money);
                } catch (NumberFormatException e) {
                    toast("红包金额过大");
                    etMoney.setText("");
                    return;
                }
                if (i == 0) {
                    toast("红包金额必须大于0");
                    etMoney.setText("");
                }
            }

            if (!TextUtils.isEmpty(num)) {
                int i;
                try {
                    i = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    toast("红包个数不得超过100");
                    etNum.setText("");
                    return;
                }
                if (i == 0) {
                    toast("红包个数必须大于0");
                    etNum.setText("");
                } else if (i > 100) {
                    toast("红包个数不得超过100");
                    etNum.setText("");
                }
            }
            // Once both fields hold text, a count above the amount is cleared; for example, an
            // amount of 2 with a count of 3 empties the count.
            if (TextUtils.isEmpty(money) || TextUtils.isEmpty(num)) {
                return;
            }
            int m = Integer.parseInt(money);
            int n = Integer.parseInt(num);
            if (n > m) {
                toast("红包个数不能大于红包金额");
                etNum.setText("");
            }

            // totalMoney reads the fields again, so if the count was just cleared it leaves tvPay
            // unchanged.
            totalMoney();

        }
    };

    /**
     * success is called after the server accepts the packet, and recharge with the total when the
     * reply code is 2.
     */
    public interface RechargeListener {
        void success();

        void recharge(String payMoney);
    }

    public void setListener(RechargeListener listener) {
        this.listener = listener;
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
