/*
 * Shows a payment confirmation with the gold and silver amounts to be deducted, and collects a pay
 * password. On confirm, checkPassword validates the entry locally, sends its MD5 hash with the
 * current user id to the server, and fires the click listener only after the server responds.
 * getContentView looks up the views that setDataUi and checkPassword read, so it must have run
 * before either is called.
 */
package com.dorvelia.onlyde.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.RBaseDialog;
import com.dorvelia.fz_tools.dialog.listener.OnBtnClickL;
import com.dorvelia.fz_tools.utils.Md5Util;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.api.UserApiService;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.OrderReviewEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;

import rx.Observable;

public class ConfirmPayDialog extends RBaseDialog implements View.OnClickListener {

    private View mView;
    private TextView mTvGold;
    private TextView mTvSilver;
    private EditText mEtPayPassword;

    private OnBtnClickL onBtnClickL;
    /**
     * Set only by the OrderReviewEntity overload of setDataUi, so getOrderInfo returns null if
     * only the string overload was used.
     */
    private OrderReviewEntity.OrderInfoBean mOrderInfo;

    public OrderReviewEntity.OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public void setOnBtnClickL(OnBtnClickL onBtnClickL) {
        this.onBtnClickL = onBtnClickL;
    }

    public ConfirmPayDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        // Both buttons route to onClick below; the three fields looked up here are null until this
        // method runs.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_confirm_pay, null);
        TextView tvConfirm = mView.findViewById(R.id.tv_confirm);
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        mTvSilver = ButterKnife.findById(mView, R.id.tv_silver);
        mTvGold = ButterKnife.findById(mView, R.id.tv_gold);
        mEtPayPassword = ButterKnife.findById(mView, R.id.etPayPassword);
        return mView;
    }

    public void setDataUi(OrderReviewEntity orderReviewEntity) {
        mOrderInfo = orderReviewEntity.getOrderInfo();
        String yindouDeduct = mOrderInfo.getYindouDeduct();
        // The span runs from the dot to the end, so for "12.50" the dot is at index 2 and ".50"
        // gets size 14 while "12" keeps the view's size.
        int silverPoint = yindouDeduct.indexOf(".");
        CharSequence spSilver = TextViewUtil.getSizeSpanSpToPx(context, yindouDeduct, silverPoint,
                yindouDeduct.length(), 14);
        mTvSilver.setText(spSilver);

        String jindouDeduct = mOrderInfo.getJindouDeduct();
        int goldPoint = jindouDeduct.indexOf(".");
        CharSequence spGold = TextViewUtil.getSizeSpanSpToPx(context, jindouDeduct, goldPoint,
                jindouDeduct.length(), 14);
        mTvGold.setText(spGold);
    }

    /**
     * Unlike the other overload, this styles each whole string at size 14 and leaves mOrderInfo
     * unchanged.
     */
    public void setDataUi(String gold, String silver) {
        CharSequence silverSpan = TextViewUtil.getSizeSpanSpToPx(context, silver, 14);
        mTvSilver.setText(silverSpan);
        CharSequence goldSpan = TextViewUtil.getSizeSpanSpToPx(context, gold, 14);
        mTvGold.setText(goldSpan);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm does nothing without a listener, because onNext below calls onBtnClickL
                // with no null check.
                if (onBtnClickL != null)
                checkPassword();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void checkPassword() {
        // The entry is trimmed first, so spaces alone count as empty and get the first toast.
        String pwd = mEtPayPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any trimmed entry shorter than 6 characters is rejected here before a request is made;
        // longer entries pass.
        if (pwd.length() < 6) {
            Toast.makeText(context, "密码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        UserApiService apiService = RetrofitFactory.createRetrofit(UserApiService.class);
        // Only the MD5 hash of the password leaves the device, paired with the current user id.
        Observable<BaseHttpResult> checkPassword = apiService.getCheckPassword(App.getInstance().getUser_id(), Md5Util.getStringMD5(pwd));

        // The cast requires the dialog to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        HttpMethod.getInstance().getNetData(checkPassword, new ProgressSubscriber<BaseHttpResult>((Activity)context) {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // The listener runs before dismiss, so it still sees the dialog showing;
                // onApiError does not dismiss.
                onBtnClickL.onBtnClick();
                dismiss();
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
            }
        });
    }
}
