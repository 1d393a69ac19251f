package com.ixrolix.beehive.common.view;

/**
 * A verification code input that reports its edits.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    /**
     * Both calls come on each edit. onInputCompleted comes again on any edit that leaves the code
     * complete.
     */
    interface OnVerificationCodeChangedListener {

        /** Same arguments as TextWatcher.onTextChanged. */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** Called when every figure of the code has been typed. */
        void onInputCompleted(CharSequence s);
    }
}
