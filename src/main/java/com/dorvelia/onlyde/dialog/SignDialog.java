/*
 * Inflates the sign-in result layout and keeps its number view, so setNum can fill it in and
 * return the dialog for chaining.
 */
package com.dorvelia.onlyde.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorvelia.fz_tools.dialog.RBaseDialog;
import com.dorvelia.onlyde.R;

/**
 * Shows the fortune points (福气) that today's sign-in earned.
 */
public class SignDialog extends RBaseDialog {

    private TextView mTvNum;

    public SignDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign, null);
        mTvNum = view.findViewById(R.id.tv_num);
        return view;
    }

    /**
     * Relies on getContentView having already set mTvNum; for example setNum(5) shows +5福气.
     */
    public SignDialog setNum(int num) {
        mTvNum.setText(String.format("+%d福气", num));
        return this;
    }
}
