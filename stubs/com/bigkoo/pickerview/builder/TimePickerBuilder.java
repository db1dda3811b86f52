// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Settings of a time picker. The wheel look (divider colour, spacing, text size, offsets, centred labels) is the
 * platform's here, so those settings are accepted and not kept.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar startDate;
    private Calendar endDate;
    private int layoutRes;
    private CustomListener customListener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = {"", "", "", "", "", ""};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * A layout shown above the wheels, whose buttons the listener binds.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    /**
     * Which of year, month, day, hour, minute and second have a wheel.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
                                      String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, startDate, endDate, layoutRes, customListener, type, labels);
    }
}
