/*
 * Both buttons go through one click handler. It trims and checks the two fields, builds one
 * success handler, and then picks the login or the register request by the id of the pressed view.
 * Bad input stops at the first failing field with a toast, so no request is sent.
 */
package com.dorvelia.onlyde.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.net.UserMethod;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Logs in or registers with a phone number and a password; on success the user is kept in App, the
 * is_login preference is set and the screen that sent the user here carries on.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_login);
        setTitle("登录");
    }

    @Override
    public void initView() {
        super.initView();
        // Binding after super.initView() fills mEtPhone and mEtPassword, and onClick reads them,
        // so a click before this point would find null fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_login, R.id.bt_register})
    public void onClick(View view) {
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        // The phone is checked before the password, and an empty string is rejected here before
        // StrUtil.isMobileNO sees it.
        if (TextUtils.isEmpty(phone) || !StrUtil.isMobileNO(phone)) {
            ShowToast("请输入正确的手机号码！");
            return;
        }
        // Because of trim(), a password made only of spaces counts as empty.
        if (TextUtils.isEmpty(password)) {
            ShowToast("请输入密码！");
            return;
        }
        // One subscriber serves both requests, so login and register end the same way; only onNext
        // is overridden here.
        ProgressSubscriber<UserInfoEntity> subscriber = new ProgressSubscriber<UserInfoEntity>(activity) {
            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                App.getInstance().setUserInfoEntity(userInfoEntity);
                SPUtil.getInstance(activity).save("is_login", true);
                finish();
            }
        };
        if (view.getId() == R.id.bt_login) {
            UserMethod.getInstance().getLogin(password, phone, subscriber);
        } else {
            UserMethod.getInstance().getRegister(password, phone, subscriber);
        }
    }
}
