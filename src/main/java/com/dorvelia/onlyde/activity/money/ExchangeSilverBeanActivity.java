/*
 * Drives one screen in two modes chosen by the "type" extra: EXCHANGE (the default) turns fuqi
 * into silver beans, and WITHDRAW starts a cash withdrawal of gold beans. initData builds the
 * MoneyHelper and registers this activity both for the rule lookup and for the exchange result.
 * Each onStart then fetches the rules for the current mode, and SuccessView(entity) shows the
 * balances and stores the minimum in limit. In EXCHANGE mode the button validates the amount and
 * submits it through exchangeSilver. In WITHDRAW mode it checks only that the field is filled,
 * then passes the amount on to ConfirmRechageActivity.
 */
package com.dorvelia.onlyde.activity.money;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.ExchangeSliverReviewEntity;
import com.dorvelia.onlyde.presenter.MoneyHelper;
import com.dorvelia.onlyde.presenter.interfaceview.ICommonView;
import com.dorvelia.onlyde.presenter.interfaceview.ISuccessView;
import com.dorvelia.onlyde.view.ZeroView;

/**
 * 进入这个界面有两种情况。
 * 第一，兑换银豆，调用 exchangeSilverReview 获取兑换规则。
 * 第二，申请提现，调用 drawCashReview 获取兑换规则。
 */
public class ExchangeSilverBeanActivity extends BaseActivity implements TextWatcher, ICommonView<ExchangeSliverReviewEntity>, ISuccessView {
    /**
     * Values of the "type" extra; MyWalletActivity sends WITHDRAW, and a missing extra means
     * EXCHANGE.
     */
    public static final int EXCHANGE = 1;
    public static final int WITHDRAW = 2;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.bt_exchange)
    Button btExchange;
    @BindView(R.id.zv_left)
    ZeroView zvLeft;
    @BindView(R.id.zv_right)
    ZeroView zvRight;
    @BindView(R.id.tv_aim)
    TextView tvAim;
    @BindView(R.id.tv_exchangeNum)
    TextView tvExchangeNum;
    private MoneyHelper moneyHelper;
    /**
     * Minimum fuqi per exchange, taken from the rule's fuqi value; it is 0 until the first rules
     * response arrives, so any positive amount passes the check before then.
     */
    private int limit;
    private int mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_exchange_silver_bean);

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // WITHDRAW relabels the shared layout; the hint and the right-hand amount set here are
        // replaced once the rules arrive.
        mType = getIntent().getIntExtra("type", EXCHANGE);
        if (mType == EXCHANGE) {
            setTitle("兑换银豆");
        } else {
            setTitle("申请提现");
            tvAim.setText("您的当前金豆数量");
            tvExchangeNum.setText("可提现人民币金额");
            etMoney.setHint("请输入您要提现的金额");
            tvHint.setText("1元/1金豆");
            zvRight.setLeftView("￥219");
            setRightIcon(R.mipmap.wallet_nav_tixianjilu);
        }
        etMoney.addTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each return to the screen, so the balances refresh after an exchange or a
        // confirmed withdrawal; it relies on initData having created moneyHelper first.
        switch (mType) {
            case EXCHANGE:
                moneyHelper.exchangeSilverReview(null);
                break;
            case WITHDRAW:
                moneyHelper.drawCashReview(null);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        moneyHelper = new MoneyHelper(this);
        moneyHelper.setExchangeSliverReviewEntityView(this);
        moneyHelper.setExchangeSilverView(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String amount = etMoney.getText().toString().trim();
        // Only warns about a leading zero and leaves the text as typed: "05" triggers the toast,
        // "50" does not.
        if (amount.indexOf('0') == 0) {
            Toast.makeText(this, "请不要输入“0”，并且输入整数", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The rule hint is visible only while the field is empty.
        if (TextUtils.isEmpty(s)) {
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        showActivity(RechargeListActivity.class);

    }

    @OnClick(R.id.bt_exchange)
    public void onClick() {
        String amount = etMoney.getText().toString().trim();
        if (mType == EXCHANGE) {
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.showToast(this, "请输入您要提现的福气数量");
                return;
            }
            // Only a whole number of at most nine digits parses as an int.
            if (!amount.matches("[0-9]{1,9}")) {
                ToastUtil.showToast(this, "请输入整数");
                return;
            }
            // The check is strictly less-than: with limit 100, "80" is refused and "100" is
            // accepted. The regex above keeps amounts at or below 999999999, so valueOf cannot
            // overflow.
            if (limit > Integer.valueOf(amount)) {
                ToastUtil.showToast(this, "请兑换大于" + limit + "的福气");
                return;
            }
            moneyHelper.exchangeSilver(amount, "兑换中");
        } else {
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.showToast(this, "请输入您要提现的金豆数量");
                return;
            }
            // Clearing the field first means the user returns from the confirmation screen to an
            // empty field.
            etMoney.setText("");
            Bundle bundle = new Bundle();
            bundle.putString("money", amount);
            showActivity(ConfirmRechageActivity.class, bundle);

        }
    }

    @Override
    public void ErrorView() {

    }

    @Override
    public void SuccessView(ExchangeSliverReviewEntity entity) {
        // The left view gets the fuqi balance and the right view gets exchangePayPoints; this
        // overwrites the placeholder set in initView for WITHDRAW.
        zvLeft.setLeftView(entity.getFuqiBalance());
        zvRight.setLeftView(entity.getExchangePayPoints() + "");
        ExchangeSliverReviewEntity.ExchangeRuleBean exchangeRule = entity.getExchangeRule();
        // limit is read in both modes, but only the EXCHANGE branch of onClick compares against
        // it.
        limit = exchangeRule.getFuqi();
        if (mType == EXCHANGE) {
            tvHint.setText(exchangeRule.getPayPoints() + "银豆/" + limit + "福气");
        } else {
            tvHint.setText(exchangeRule.getPayPoints() + "元/" + limit + "金豆");
        }

    }

    /**
     * Called when an exchange succeeds. Withdrawals submit from ConfirmRechageActivity, so only
     * EXCHANGE opens the success page, in its exchange variant.
     */
    @Override
    public void SuccessView() {
        etMoney.setText("");
        if (mType == EXCHANGE) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", PaySuccessActivity.EXCHANGE);
            showActivity(PaySuccessActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initData has run.
        if (moneyHelper != null) {
            moneyHelper.onDestroy();
        }
    }
}
