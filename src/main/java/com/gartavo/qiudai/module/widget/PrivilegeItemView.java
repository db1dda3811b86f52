/*
 * A row view with an icon, title, level, subtitle and an on/off switch image, filled from XML
 * attributes when inflated. The switch image follows isChecked, but tapping it does not change
 * that state. The tap only reports the requested new value to the listener, and the owner must
 * call setChecked to flip the image.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class PrivilegeItemView extends FrameLayout {
    private ImageView ivIcon;
    private ImageView ivSwitch;
    private TextView tvTitle;
    private TextView tvLevel;
    private TextView tvSubTitle;
    /**
     * Stays off when the checked attribute is absent.
     */
    private boolean isChecked = false;
    public interface OnVClickListener{
        void onClick(boolean isChecked);
    }
    private OnVClickListener vClickListener;

    public PrivilegeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * With no listener set, taps on the switch do nothing.
     */
    public void setvClickListener(OnVClickListener vClickListener) {
        this.vClickListener = vClickListener;
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.view_privilege, this);
        ivIcon = findViewById(R.id.ivIcon);
        ivSwitch = findViewById(R.id.ivSwitch);
        tvTitle = findViewById(R.id.tvTitle);
        tvLevel = findViewById(R.id.tvLevel);
        tvSubTitle = findViewById(R.id.tvSubTitle);

        // Indices into R.styleable.PrivilegeItemView: 0 level, 1 sub title, 2 icon, 3 checked, 4 title
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PrivilegeItemView);
        if(array.hasValue(2)){
            Drawable drawable = array.getDrawable(2);
            ivIcon.setImageDrawable(drawable);
        }
        if(array.hasValue(3)){
            isChecked = array.getBoolean(3, false);
        }
        // The switch image is set even without the attribute, so a new view shows the off icon
        // unless checked is true.
        ivSwitch.setImageResource(isChecked ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
        if(array.hasValue(4)){
            String text = array.getString(4);
            tvTitle.setText(text);
        }
        if(array.hasValue(0)){
            String level = array.getString(0);
            tvLevel.setText(level);
        }
        if(array.hasValue(1)){
            String text = array.getString(1);
            tvSubTitle.setText(text);
        }
        // The TypedArray must be recycled after the last read.
        array.recycle();


        ivSwitch.setOnClickListener(view -> {
            if(vClickListener!=null){
                // Passes the opposite of the current state, for example true while the switch
                // shows off; isChecked itself stays unchanged here.
                vClickListener.onClick(!isChecked);
            }
        });
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        ivSwitch.setImageResource(isChecked ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
    }
}
