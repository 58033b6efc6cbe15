/*
 * Confirms a finished payment and lets the user go back or open the main screen. Every exit
 * through finish reports RESULT_OK, which OrderPayActivity uses to close itself too.
 */
package com.dorvelia.onlyde.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.MainActivity;

public class PaySucceedsActivity extends BaseActivity {


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_pay_succeeds);
        setTitle("支付成功");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_continue, R.id.tv_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_home:
                showActivity(MainActivity.class);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Overridden so that the result is RESULT_OK however finish is reached, including from the
     * continue button and from back.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
