/*
 * An AppCompatEditText limited to four digits, with a numeric keypad and the text shown plainly,
 * set up the same way by all three constructors.
 */
package com.netease.nim.uikit.view.vcedittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a numeric verification code of four figures.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    private static final int FIGURES = 4;

    public VerificationCodeEditText(Context context) {
        super(context);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set after the superclass reads the XML attributes, so it overrides any inputType given
        // in the layout.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter array replaces any maxLength from XML and cuts pasted text to four figures.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
    }
}
