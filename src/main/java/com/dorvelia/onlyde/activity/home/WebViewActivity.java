/*
 * Shows the details of one coupon fetched with the "result" string from the launching intent.
 * initView binds the views and sends that string to GoodsMethod.getMerchantCode. On success,
 * setUiData fills in the name, amount, validity range and description. An API error with status 1
 * only puts its message on the bottom button, while any other status hides the detail block and
 * shows a modal dialog whose button closes the screen.
 */
package com.dorvelia.onlyde.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.MerchantCodeEntity;
import com.dorvelia.onlyde.net.GoodsMethod;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.coupon_restrict)
    TextView couponRestrict;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.coupon_code)
    ImageView couponCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Null until getMerchantCode delivers an entity.
     */
    MerchantCodeEntity merchantCode;
    /**
     * Created once in initView, then filled and shown only on the error path.
     */
    private Dialog mAlertDialog;
    private String result;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_coupon_detail);
        setTitle("优惠券详情");
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before any bound field is used below, because ButterKnife assigns those fields
        // through WebViewActivity_ViewBinding.
        ButterKnife.bind(this);
        mAlertDialog = new Dialog(activity);
        llBtn.setVisibility(View.VISIBLE);
        btnDown.setOnClickListener(this);
        // Null if the extra is absent; it is passed to the request unchanged.
        result = getIntent().getStringExtra("result");
        GoodsMethod.getInstance().getMerchantCode(result, new ProgressSubscriber<MerchantCodeEntity>(activity) {

            @Override
            public void onNext(MerchantCodeEntity entity) {
                merchantCode = entity;
                setUiData(merchantCode);
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // Status 1 keeps the detail layout visible and shows the message as the button
                // label. Every other status hides the details and opens the dialog.
                if (e.getStatus() == 1) {
                    btnDown.setText(e.getMessage());
                } else {
                    llDetail.setVisibility(View.GONE);
                    View view = LayoutInflater.from(activity).inflate(R.layout.layout_alertdialog, null);
                    TextView tvMessage = view.findViewById(R.id.dl_text1);
                    TextView btn = view.findViewById(R.id.dl_btn);
                    tvMessage.setText(e.getMessage());
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                            finish();
                        }
                    });
                    mAlertDialog.setContentView(view);
                    Window dialogWindow = mAlertDialog.getWindow();
                    // The width and height below are pixel sizes for the dialog window, so the
                    // dialog's physical size changes with screen density.
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = 800; // 宽度
                    lp.height = 480; // 高度
                    dialogWindow.setAttributes(lp);
                    mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Back cannot dismiss the dialog. Its own button, which also finishes the
                    // activity, is the only way out.
                    mAlertDialog.setCancelable(false);
                    mAlertDialog.show();
                }
            }

        });
    }

    @SuppressLint("SetTextI18n")
    private void setUiData(MerchantCodeEntity merchantCode) {
        couponName.setText(merchantCode.getCoupon_name());
        couponPrice.setText(merchantCode.getMoney());
        // Start and end times are read as whole seconds and scaled to milliseconds before
        // formatting, e.g. "1500000000" becomes 1500000000000. The two formatted dates are joined
        // by "-". A null or non-numeric value makes Long.valueOf throw NumberFormatException.
        couponTime.setText(TimeUtil.getFormatTime(Long.valueOf(merchantCode.getStart_time()) * 1000, "yyyy.MM.dd")
                + "-" + TimeUtil.getFormatTime(Long.valueOf(merchantCode.getEnd_time()) * 1000, "yyyy.MM.dd"));
        couponRestrict.setText(merchantCode.getDescription());
    }

    @Override
    public void onClick(View v) {
        // Only the bottom button is registered with this listener, and it closes the screen in
        // both the success and the status-1 error state.
        switch (v.getId()) {
            case R.id.btn_down:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
