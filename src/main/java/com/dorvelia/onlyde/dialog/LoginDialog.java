/*
 * Inflates the login prompt layout as the dialog's content. Its button closes the dialog and
 * starts the login screen by class name.
 */
package com.dorvelia.onlyde.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvelia.fz_tools.dialog.RBaseDialog;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;

/**
 * Tells a user who is not logged in so, with a button that opens the login screen.
 */
public class LoginDialog extends RBaseDialog {

    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login, null);
        view.findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the prompt is gone when the user returns from the login
                // screen.
                dismiss();
                // Resolves the class name in BaseActivity.LOGIN_ACTIVITY within this app's
                // package; if no such activity is declared, startActivity throws
                // ActivityNotFoundException.
                getContext().startActivity(new android.content.Intent().setClassName(getContext(), BaseActivity.LOGIN_ACTIVITY));
            }
        });
        return view;
    }
}
