/*
 * Result screen shown after a recharge, exchange or withdrawal. initView reads the int "type"
 * extra and sets the title, message and continue-button text to match it. The two buttons either
 * close this screen or open MyWalletActivity and close it.
 */
package com.dorvelia.onlyde.activity.money;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;

/**
 * 充值 兑换 提现 成功的界面提示
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Value of the "type" extra. WITHDRAW selects the withdrawal texts.
     */
    public static final int PAY = 1;
    public static final int EXCHANGE = 2;
    public static final int WITHDRAW = 3;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_public_interest_pay_succeed);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // A missing extra yields -1, which matches no case, so the layout's own texts stay and
        // only tvHome is changed below.
        int type = getIntent().getIntExtra("type",-1);
        switch (type) {
            case PAY:
                setTitle("充值成功");
                tvInfo.setText("恭喜您充值成功");
                tvContinue.setText("继续充值");
                break;
            case EXCHANGE:
                setTitle("兑换成功");
                tvInfo.setText("恭喜您兑换成功");
                tvContinue.setText("继续兑换");
                break;
            case WITHDRAW:
                setTitle("提现申请成功");
                tvInfo.setText("恭喜您提现申请成功");
                tvContinue.setText("继续提现");
                break;
        }
        // Set for every type, including an unknown one.
        tvHome.setText("返回钱包");
    }

    @OnClick({R.id.tv_continue, R.id.tv_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                continues(); //继续充值
                break;
            case R.id.tv_home:
                // MyWalletActivity is started and this screen finished, so back does not return
                // here.
                startActivity(new Intent(PaySuccessActivity.this,MyWalletActivity.class));
                finish();
                break;
        }
    }

    /**
     * 继续充值：关闭当前界面返回上一页
     */
    private void continues() {
        finish();
    }
}
