/*
 * Lets the signed-in user reset their password with an SMS code sent to the mobile number stored
 * in the App user entity. getVerificationCode creates a random six-digit code, keeps it in
 * mVerificationCode and asks VerifyDao to send it; on a "2" reply it starts the countdown on the
 * get-code view. getCallbackPassword checks the typed code against that stored value and checks
 * both password fields locally. Only then does it call UserMethod, and it closes the screen on
 * result code 1. The code must therefore be requested in this same activity instance before
 * confirming.
 */
package com.dorvelia.onlyde.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.fz_tools.utils.TimeCountUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.VerifyDao;
import com.dorvelia.onlyde.net.UserMethod;

import org.json.JSONObject;

import java.security.SecureRandom;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phoneNum)
    EditText mEtPhoneNum;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getVer)
    TextView mTvGetVer;
    @BindView(R.id.et_newPassword)
    EditText mEtNewPassword;
    @BindView(R.id.et_againPassword)
    EditText mEtAgainPassword;
    /**
     * Zero until a code is requested; getCallbackPassword treats zero as no code sent.
     */
    private int mVerificationCode;
    private TimeCountUtil mTimeCount;
    /**
     * Countdown length in milliseconds, given to TimeCountUtil with a 1000 ms interval and the
     * get-code view.
     */
    private int mTime = 60000;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_modify_password);
        setTitle("修改密码");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mTimeCount = new TimeCountUtil(this, mTime, 1000L, mTvGetVer);
        // The number comes from the cached user entity and the field is made non-focusable; both
        // requests read it back from this field.
        mEtPhoneNum.setText(App.getInstance().getUserInfoEntity().getMobilePhone());
        mEtPhoneNum.setFocusable(false);
    }

    @OnClick({R.id.tv_getVer, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getVer:
                getVerificationCode();
                break;
            case R.id.bt_confirm:
                getCallbackPassword();
                break;
        }
    }

    /**
     * 确认找回密码
     */
    private void getCallbackPassword() {
        String phoneNum = mEtPhoneNum.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String password = mEtNewPassword.getText().toString().trim();
        String passwordAgain = mEtAgainPassword.getText().toString().trim();

        // Checks run in order and stop at the first failure, each with its own toast: number
        // format, empty code, code mismatch, the two trimmed password lengths, then equality. A
        // 5-character password fails on length even when both fields match.
        if (!StrUtil.isMobileNO(phoneNum)) {
            Toast.makeText(this, "手机号不合法！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
        } else if (mVerificationCode == 0 || !String.valueOf(mVerificationCode).equals(code)) {
            Toast.makeText(this, "验证码不正确！", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(this, "密码长度不够6位！", Toast.LENGTH_SHORT).show();
        } else if (passwordAgain.length() < 6) {
            Toast.makeText(this, "新密码长度不够6位！", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(passwordAgain)) {
            Toast.makeText(this, "确认密码不一致！", Toast.LENGTH_SHORT).show();
        } else {
            UserMethod.getInstance().getCallbackPassword(
                    password, phoneNum, new ProgressSubscriber<BaseHttpResult>(this) {
                        @Override
                        public void onNext(BaseHttpResult baseHttpResult) {
                            // Code 1 is success: the screen finishes and the server message is
                            // still shown using the activity context.
                            if (baseHttpResult.getCode() == 1) {
                                finish();
                                Toast.makeText(activity, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        final String phoneNum = mEtPhoneNum.getText().toString().trim();
        if (!StrUtil.isMobileNO(phoneNum)) {
            Toast.makeText(this, "手机号不合法！", Toast.LENGTH_SHORT).show();
        } else {
            // six-digit code in 100000..999999
            mVerificationCode = 100000 + new SecureRandom().nextInt(900000);
            // The template has a %s placeholder; the code itself is passed to sendVer as a
            // separate argument.
            String content = "示例商城一站式服务平台：您的密码找回手机验证码为：%s，请在10分钟内完成密码重置操作；如有任何疑问，可致电咨询：400-000-0000";
            VerifyDao.getInstance().sendVer(this, phoneNum, mVerificationCode, content, new ResultCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    // optString gives an empty string for a missing key, so a reply without "code"
                    // takes the error branch.
                    String code = response.optString("code");
                    String errorMsg = response.optString("msg");
                    // Only "2" counts as sent, and only then does the countdown start;
                    // mVerificationCode has already been replaced even when sending fails.
                    if ("2".equals(code)) {
                        mTimeCount.start();
                        Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(JsonData jsonData) {

                }
            });
        }
    }
}
