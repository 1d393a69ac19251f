/*
 * Restricts the field to four characters and forwards each change to one listener, firing
 * completion whenever a change leaves it full.
 */
package com.ixrolix.beehive.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for the 4-figure SMS code: takes at most 4 characters and tells its listener of every
 * edit, and that the code is complete once all 4 are typed.
 */
public class VerificationCodeEditText extends EditText implements VerificationAction {

    private static final int FIGURES = 4;

    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The filter trims typed or pasted text to four characters, so the length check below
        // never sees more than four.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no listener set, edits are dropped rather than queued, so a code typed
                // before setOnVerificationCodeChangedListener is never reported.
                if (mListener != null) {
                    mListener.onVerCodeChanged(s, start, before, count);
                    // Fires on each change that leaves four characters, e.g. deleting the last
                    // figure and typing it again reports completion a second time.
                    if (s.length() == FIGURES) {
                        mListener.onInputCompleted(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }
}
