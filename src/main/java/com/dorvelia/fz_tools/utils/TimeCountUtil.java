/*
 * Counts down on a TextView: on each tick it disables the view and shows the whole seconds left,
 * and at the end it re-enables it with "重新获取". The caller starts it with start(), and the activity
 * argument is not kept.
 */
package com.dorvelia.fz_tools.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the SMS-code button down: disabled and showing the seconds left, then "重新获取".
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView button;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division drops the fraction: 59,800 ms shows "59秒".
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
