/*
 * Lets the logged-in user set a new payment password after SMS confirmation. Tapping the get-code
 * label makes a random six-digit code and sends it to the profile phone number through VerifyDao;
 * once the reply reports success, it starts a one-minute countdown. Tapping confirm checks the
 * phone, the typed code against the stored one, and the two password fields, then sends the new
 * password through UserMethod. The stored code is the only state the two actions share, so confirm
 * fails until a code has been requested.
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

//修改支付密码
public class UpDataPayPasswordActivity extends BaseActivity {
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
     * Created in initView and started only after a send succeeds.
     */
    private TimeCountUtil mTimeCount;
    /**
     * Stays 0 until a code is requested. Each new send replaces it, so only the latest code is
     * accepted.
     */
    private int mVerificationCode;
    /**
     * One minute in milliseconds: 1 × 60 × 1000 = 60000.
     */
    private int mTime = 1 * 60 * 1000;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_up_data_pay_password);
        setTitle("修改支付密码");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Given the total time, a 1000 ms interval and the get-code label.
        mTimeCount = new TimeCountUtil(this, mTime, 1000, mTvGetVer);//总时长,计时的时间
        // The number comes from the cached user profile, and the field cannot take focus, so the
        // send and confirm steps both use that number.
        mEtPhoneNum.setText(App.getInstance().getUserInfoEntity().getMobilePhone());
        mEtPhoneNum.setFocusable(false);
    }


    @OnClick({R.id.bt_confirm, R.id.tv_getVer})
    public void onClick(View v) {
        switch (v.getId()) {
            //确定
            case R.id.bt_confirm:
                getPayPassword();
                break;
            case R.id.tv_getVer:
                getVerificationCode();
                break;
        }
    }

    private void getPayPassword() {
        String phone = mEtPhoneNum.getText().toString().trim();
        String verify = mEtCode.getText().toString().trim();
        String newPassWord = mEtNewPassword.getText().toString().trim();
        String againPassWord = mEtAgainPassword.getText().toString().trim();

        //手机号不合法
        if (!StrUtil.isMobileNO(phone)) {
            Toast.makeText(this, "手机号不合法！", Toast.LENGTH_SHORT).show();
            return;
        }
        //验证码为空
        if (TextUtils.isEmpty(verify)) {
            Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        //验证码不正确，或从未获取验证码
        if (mVerificationCode == 0 || !String.valueOf(mVerificationCode).equals(verify)) {
            Toast.makeText(this, "验证码不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        //密码长度不够
        if (newPassWord.length() < 6) {
            Toast.makeText(this, "支付密码长度不够6位！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (againPassWord.length() < 6) {
            Toast.makeText(this, "确认支付密码长度不够6位！", Toast.LENGTH_SHORT).show();
            return;
        }
        //俩次密码不一致
        if (!newPassWord.equals(againPassWord)) {
            Toast.makeText(this, "确认支付密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the new password goes to getPayPassword, and the ProgressSubscriber is given this
        // activity.
        UserMethod.getInstance().getPayPassword(newPassWord, new ProgressSubscriber<BaseHttpResult>(this) {

            @Override
            public void onNext(BaseHttpResult result) {
                // Result code 1 counts as success: the cached user entity's password type is set
                // to 1 before the screen closes. The server message is toasted in both branches.
                if (result.getCode()==1) {
                    App.getInstance().getUserInfoEntity().setPassword_type(1);
                    finish();
                    Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void getVerificationCode() {
        String phone = mEtPhoneNum.getText().toString().trim();

        //手机号不合法 或者有空格
        if (!StrUtil.isMobileNO(phone)) {
            Toast.makeText(this, "手机号不合法！", Toast.LENGTH_SHORT).show();
            return;
        }

        // six-digit code in 100000..999999
        mVerificationCode = new SecureRandom().nextInt(900000) + 100000;

        // The code is passed alongside a template that has one %s placeholder.
        VerifyDao.getInstance().sendVer(this, phone, mVerificationCode,
                "示例服务平台：您的修改支付密码的手机验证码为：%s，请在10分钟内完成支付密码重置操作；如有任何疑问，可致电咨询：400-000-0000",
                new ResultCallBack() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        // This callback treats code "2" as sent. Only then does the countdown
                        // start; any other code shows the reply's msg instead.
                        if ("2".equals(code)) {
                            mTimeCount.start();
                            Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // This overload is left empty, so the screen reacts only through the
                    // JSONObject overload above.
                    @Override
                    public void onSuccess(JsonData jsonData) {

                    }
                });
    }
}
