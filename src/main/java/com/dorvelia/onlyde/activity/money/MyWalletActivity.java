/*
 * Shows the user's wallet balances and links to the money screens. MoneyHelper is built with this
 * activity as its view, and userWallet is requested on every onStart and again in onNewIntent.
 * SuccessView(entity) then writes the gold-bean, silver and fuqi values into their labels. The
 * buttons open PayActivity, ExchangeSilverBeanActivity in its default exchange mode, or the same
 * screen with type WITHDRAW; the right icon opens RechargeListActivity.
 */
package com.dorvelia.onlyde.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.MyWalletEntity;
import com.dorvelia.onlyde.presenter.MoneyHelper;
import com.dorvelia.onlyde.presenter.interfaceview.ICommonView;

public class MyWalletActivity extends BaseActivity implements ICommonView<MyWalletEntity> {

    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_silverBean)
    TextView tvSilverBean;
    @BindView(R.id.tv_luck)
    TextView tvLuck;
    @BindView(R.id.bt_addGoldBean)
    Button btAddGoldBean;
    @BindView(R.id.bt_addSilver)
    Button btAddSilver;
    @BindView(R.id.bt_withdraw)
    Button btWithdraw;
    /**
     * Created in initView and nulled in onDestroy; the null check there covers a destroy that
     * happens before initView.
     */
    private MoneyHelper mMoneyHelper;
    @BindView(R.id.tv_goldBean)
    TextView mTvGoldBean;
    @BindView(R.id.tv_silver)
    TextView mTvSilver;
    @BindView(R.id.tv_fuqi)
    TextView mTvFuqi;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_wallet);
        setTitle("我的钱包");
        setRightIcon(R.mipmap.nav_wallet_icon);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mMoneyHelper = new MoneyHelper(this, this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting on every start refreshes the balances after the user returns from an
        // exchange, a payment or a withdrawal.
        mMoneyHelper.userWallet(null);
    }

    @OnClick({R.id.bt_addGoldBean, R.id.bt_addSilver, R.id.bt_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_addGoldBean:
                showActivity(PayActivity.class);
                break;
            case R.id.bt_addSilver:
                // No bundle is passed, so the exchange screen falls back to EXCHANGE mode.
                showActivity(ExchangeSilverBeanActivity.class);
                break;
            case R.id.bt_withdraw:
                Bundle bundle = new Bundle();
                bundle.putInt("type", ExchangeSilverBeanActivity.WITHDRAW);
                showActivity(ExchangeSilverBeanActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        showActivity(RechargeListActivity.class);
    }

    @Override
    public void ErrorView() {

    }

    @Override
    public void SuccessView(MyWalletEntity entity) {
        // Only these three labels are written; tvGold, tvSilverBean and tvLuck are bound but not
        // set here.
        mTvGoldBean.setText(entity.getUser_money());
        mTvSilver.setText(entity.getPay_points());
        mTvFuqi.setText(entity.getFuqi());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Requests the wallet again when an existing instance receives a new intent.
        mMoneyHelper.userWallet(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMoneyHelper != null) {
            mMoneyHelper.onDestroy();
            mMoneyHelper = null;
        }
    }
}
