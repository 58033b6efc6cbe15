/*
 * Shows what an order will take from the user's two balances and pays it. initData reads the
 * amounts from one of two sources. With a CreateOrderEntity in the "data" extra it asks the server
 * for a payment review; otherwise it reads totals and the order id from plain intent extras.
 * Either path fills the deduction views, the confirm dialog and mOrderId, and the user's current
 * balances are fetched in both cases. Confirm opens the dialog unless the user has no pay
 * password, and the dialog button posts the payment.
 */
package com.dorvelia.onlyde.activity.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.listener.OnBtnClickL;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.money.MyWalletActivity;
import com.dorvelia.onlyde.activity.money.PayActivity;
import com.dorvelia.onlyde.activity.my.UpDataPayPasswordActivity;
import com.dorvelia.onlyde.api.ShoppingCartApiService;
import com.dorvelia.onlyde.api.UserApiService;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dialog.ConfirmPayDialog;
import com.dorvelia.onlyde.entity.CreateOrderEntity;
import com.dorvelia.onlyde.entity.OrderReviewEntity;
import com.dorvelia.onlyde.entity.UserBalanceEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;

import rx.Observable;

/**
 * 订单支付
 */

public class OrderPayActivity extends BaseActivity implements OnBtnClickL {

    @BindView(R.id.tv_gold_num)
    TextView mTvGoldNum;
    @BindView(R.id.tv_silver_num)
    TextView mTvSilverNum;
    @BindView(R.id.tv_my_gold_num)
    TextView mTvMyGoldNum;
    @BindView(R.id.tv_my_silver_num)
    TextView mTvMySilverNum;
    @BindView(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    /**
     * Non-null only when the caller passed an order entity; whether it is present decides which
     * path initData takes.
     */
    private CreateOrderEntity mCreateOrder;
    private ConfirmPayDialog mConfirmPayDialog;
    /**
     * Order id sent by orderPay; one of setUiData or setUiDataFromIntent must fill it before the
     * dialog button posts a payment.
     */
    private String mOrderId;
    /**
     * Written only on the intent path and used there for the silver display and the dialog.
     */
    private double mPayPoints;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_pay);
        setTitle("订单支付");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Created before initData runs, because both setUiDataFromIntent and the review response
        // fill this dialog.
        mConfirmPayDialog = new ConfirmPayDialog(this);
        mConfirmPayDialog.setOnBtnClickL(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The key "data" is the contract with callers that start this screen with an order entity.
        mCreateOrder = getIntent().getParcelableExtra("data");
        // The intent path runs synchronously, so the views and dialog are filled at once; the
        // review path fills them only when its response arrives.
        if (mCreateOrder == null) {
            setUiDataFromIntent();
        } else {
            getOrderReView();
        }
        // Runs on both paths and only touches the balance views, so it never overwrites the
        // deduction amounts set by either path.
        getUserBalance();
    }


    /**
     * 获得用户的账户金额，包括金豆和银豆
     */
    private void getUserBalance() {
        // The map step turns the raw response into a UserBalanceEntity, which onNext receives.
        Observable<UserBalanceEntity> observable = RetrofitFactory.createRetrofit(UserApiService.class)
                .getUserBalance(App.getInstance().getUser_id())
                .map(new HttpResultFunc<UserBalanceEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<UserBalanceEntity>(activity) {
            @Override
            public void onNext(UserBalanceEntity entity) {
                // Both amounts are reformatted to two decimals (12.5 becomes "12.50") and then
                // passed to the span helper with 18 for their size.
                String goldNum = String.format("%.2f", Double.valueOf(entity.getUser_money()));
                String payPoints = String.format("%.2f", Double.valueOf(entity.getPay_points()));
                mTvGoldNum.setText(TextViewUtil.getSizeSpanSpToPx(activity, goldNum, 18));
                mTvSilverNum.setText(TextViewUtil.getSizeSpanSpToPx(activity, payPoints, 18));
            }
        });
    }


    /**
     * Requires mCreateOrder to be non-null, which initData ensures by calling this only on that
     * branch.
     */
    private void getOrderReView() {
        Observable<OrderReviewEntity> observable = RetrofitFactory.createRetrofit(ShoppingCartApiService.class)
                .payReview(App.getInstance().getUser_id(), mCreateOrder.getOrderId())
                .map(new HttpResultFunc<OrderReviewEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<OrderReviewEntity>(activity) {
            @Override
            public void onNext(OrderReviewEntity orderReviewEntity) {
                setUiData(orderReviewEntity);
                // The same response feeds both the screen and the confirm dialog, so their amounts
                // stay consistent.
                mConfirmPayDialog.setDataUi(orderReviewEntity);
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // Status 2 closes the screen after the default error handling has run; any other
                // status leaves it open.
                if (e.getStatus() == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * Shows the deductions as the server sends them, without the two-decimal formatting that the
     * intent path applies.
     */
    private void setUiData(OrderReviewEntity orderReviewEntity) {
        OrderReviewEntity.OrderInfoBean orderInfo = orderReviewEntity.getOrderInfo();
        mTvMyGoldNum.setText(TextViewUtil.getSizeSpanSpToPx(activity, orderInfo.getJindouDeduct(), 18));
        mTvMySilverNum.setText(TextViewUtil.getSizeSpanSpToPx(activity, orderInfo.getYindouDeduct(), 18));
        // Takes the order id reported by the server, which is the id orderPay will send.
        mOrderId = orderReviewEntity.getOrderInfo().getOrderId();
    }

    @OnClick({R.id.tv_wallet, R.id.tv_confirm_pay, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet:
                showActivity(MyWalletActivity.class);
                break;
            case R.id.tv_confirm_pay:

                // A password type of 0 blocks payment: the user is offered the set-password screen
                // instead, and the confirm dialog is not shown.
                if (App.getInstance().getUserInfoEntity().getPassword_type() == 0) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final AlertDialog alertDialog = builder.create();
                    builder.setMessage("请设置支付密码！");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, UpDataPayPasswordActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.show();
                    // Returns instead of breaking so that the dialog below is skipped.
                    return;
                }
                mConfirmPayDialog.show();
                break;
            case R.id.tv_pay:
                showActivity(PayActivity.class);
                break;
        }
    }

    /**
     * Invoked by ConfirmPayDialog's button, which was registered in initView.
     */
    @Override
    public void onBtnClick() {
        orderPay();
    }

    private void orderPay() {

        // There is no map step here: onNext receives the raw BaseHttpResult, and only its arrival
        // matters.
        Observable<BaseHttpResult> observable = RetrofitFactory.createRetrofit(ShoppingCartApiService.class)
                .orderPay(App.getInstance().getUser_id(), mOrderId);
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<BaseHttpResult>(activity) {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                Intent intent = new Intent(activity, PaySucceedsActivity.class);
                // Request code 0 is never checked in onActivityResult; only the result code
                // decides what happens.
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PaySucceedsActivity sets RESULT_OK in finish, so any return from it closes this screen
        // with RESULT_OK as well.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setUiDataFromIntent() {
        // Missing extras default to 0.00 for the amounts and to null for the id; a totalPrice of
        // 9.5 is shown as "9.50".
        double totalPrice = getIntent().getDoubleExtra("totalPrice", 0.00);
        mPayPoints = getIntent().getDoubleExtra("usage_pay_points", 0.00);
        mOrderId = getIntent().getStringExtra("shoplist_id");
        mTvMyGoldNum.setText(TextViewUtil.getSizeSpanSpToPx(activity, String.format("%.2f", totalPrice), 18));
        mTvMySilverNum.setText(TextViewUtil.getSizeSpanSpToPx(activity, String.format("%.2f", mPayPoints), 18));
        mConfirmPayDialog.setDataUi(String.format("%.2f", totalPrice), String.format("%.2f", mPayPoints));
    }

    /**
     * Back also reports RESULT_OK, so the caller receives RESULT_OK whether or not a payment was
     * made.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
