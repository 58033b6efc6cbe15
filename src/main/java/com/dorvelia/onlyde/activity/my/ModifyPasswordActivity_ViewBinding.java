/*
 * Binds ModifyPasswordActivity's phone, code and password fields plus the get-code text view from
 * the layout. It routes clicks on the get-code view and the confirm button to the activity's
 * onClick(View), which switches on the view id. unbind clears the fields, removes both listeners
 * and nulls target, so it can run only once.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;

    private View getVerView;

    private View confirmView;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mEtPhoneNum'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view;
        // The get-code view is both a bound field and a click target, so it is found once and cast
        // to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_getVer, "field 'mTvGetVer' and method 'onClick'");
        target.mTvGetVer = Utils.castView(view, R.id.tv_getVer, "field 'mTvGetVer'", TextView.class);
        getVerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick can tell the two buttons apart by
                // id.
                target.onClick(p0);
            }
        });
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", EditText.class);
        target.mEtAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'mEtAgainPassword'", EditText.class);
        View view2;
        // The confirm button has no field; it is kept only in confirmView so unbind can detach its
        // listener.
        view2 = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtPhoneNum = null;
        target.mEtCode = null;
        target.mTvGetVer = null;
        target.mEtNewPassword = null;
        target.mEtAgainPassword = null;

        // Both listeners capture target, so they are detached before the view references are
        // dropped.
        getVerView.setOnClickListener(null);
        getVerView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
