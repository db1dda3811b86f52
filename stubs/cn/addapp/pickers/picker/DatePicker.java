// Stand-in for AddApp pickers (cn.addapp.pickers), which Maven Central does not serve.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A bottom dialog with year, month and day wheels between a start and an end date; confirming reports the date
 * shown, with the month and day in two digits. The wheel look is the platform's, so the style settings are accepted
 * and not kept.
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {

        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {

        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private boolean canLoop = true;
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    private int year = startYear;
    private int month = 1;
    private int day = 1;
    private CharSequence titleText = "";
    private TextView titleView;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setTextSize(int textSize) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setLineColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return twoDigits(month);
    }

    public String getSelectedDay() {
        return twoDigits(day);
    }

    public void show() {
        yearPicker = new NumberPicker(activity);
        monthPicker = new NumberPicker(activity);
        dayPicker = new NumberPicker(activity);
        year = Math.min(Math.max(year, startYear), endYear);
        setRange(yearPicker, startYear, endYear, year, false);
        updateMonths();
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            year = newVal;
            updateMonths();
            if (wheelListener != null) {
                wheelListener.onYearWheeled(newVal - startYear, getSelectedYear());
            }
        });
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = newVal;
            updateDays();
            if (wheelListener != null) {
                wheelListener.onMonthWheeled(newVal - picker.getMinValue(), getSelectedMonth());
            }
        });
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            day = newVal;
            if (wheelListener != null) {
                wheelListener.onDayWheeled(newVal - picker.getMinValue(), getSelectedDay());
            }
        });

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleView = new TextView(activity);
        titleView.setText(titleText);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (pickListener != null) {
                pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        content.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(wheels);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.show();
    }

    /**
     * Limits the month wheel to the months of the selected year inside the range.
     */
    private void updateMonths() {
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        month = Math.min(Math.max(month, min), max);
        setRange(monthPicker, min, max, month, true);
        updateDays();
    }

    /**
     * Limits the day wheel to the days of the selected month inside the range.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == startYear && month == startMonth ? startDay : 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            max = Math.min(max, endDay);
        }
        day = Math.min(Math.max(day, min), max);
        setRange(dayPicker, min, max, day, true);
    }

    private void setRange(NumberPicker picker, int min, int max, int value, boolean twoDigits) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            labels[i - min] = twoDigits ? twoDigits(i) : String.valueOf(i);
        }
        picker.setDisplayedValues(labels);
        picker.setValue(value);
        picker.setWrapSelectorWheel(canLoop);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
