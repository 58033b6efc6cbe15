/*
 * Recharge screen: the user types an amount, picks one of two payment types and taps pay. The
 * amount is converted to fen and sent with the user id and the type through ApiDao.getWxpay. The
 * parsed WxPayEntity is then handed to Wechat.pay together with the WeChat SDK API registered in
 * initView. onTextChanged trims the input as it is typed, and afterTextChanged toggles the hint
 * while the field is empty. payType is the state shared between the selector clicks and the pay
 * request.
 */
package com.dorvelia.onlyde.activity.money;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.WxPayEntity;
import com.dorvelia.onlyde.pay.Constants;
import com.dorvelia.onlyde.pay.wechat.Wechat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 充值界面
 */
public class PayActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.activity_pay)
    LinearLayout activityPay;
    @BindView(R.id.tv_aliPay)
    TextView tvAliPay;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    /**
     * Created and registered with Constants.WX_APP_ID in initView and reused by each payment, so
     * pay must not run before initView.
     */
    IWXAPI msgApi;
    /**
     * Starts as "wxpay" to match tvWx being selected in initView; the two selector clicks keep
     * this string and the selected states in step.
     */
    String payType = "wxpay";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_pay);
        setTitle("金豆充值");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The activity is its own TextWatcher, so the three callbacks below run on every edit of
        // etMoney, including the setText calls made inside onTextChanged.
        etMoney.addTextChangedListener(this);
        tvWx.setSelected(true);
        msgApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        msgApi.registerApp(Constants.WX_APP_ID);
    }

    @OnClick({R.id.tv_wx, R.id.tv_aliPay, R.id.bt_pay})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_wx:
                tvAliPay.setSelected(false);
                tvWx.setSelected(true);
                payType = "wxpay";
                break;
            case R.id.tv_aliPay:
                tvAliPay.setSelected(true);
                tvWx.setSelected(false);
                payType = "zhifubao";
                break;
            case R.id.bt_pay:
                // Only an empty or blank field is rejected here; any other text goes on to the
                // parse below.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    ShowToast("请输入正确的金额！");
                    return;
                }
                // Yuan to whole fen, rounded, e.g. "12.5" is sent as "1250" and "0.29" as "29".
                long fen = Math.round(Double.valueOf(etMoney.getText().toString()) * 100);
                // The request carries the fen string, the current user id and payType; only the
                // success callback is overridden here.
                ApiDao.getInstance().getWxpay(activity, String.valueOf(fen), App.getInstance().getUser_id(), payType, new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData jsonData) {
                        // The response body is mapped to WxPayEntity and passed on with msgApi.
                        WxPayEntity model = jsonData.getBean(WxPayEntity.class);
                        Wechat wechat = new Wechat(PayActivity.this);
                        wechat.pay(model, msgApi);

                    }
                });
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().contains(".")) {  //判断是否包含，“.”

            // Counts the digits after the point: for "3.456" the length 5, minus 1, minus index 1
            // gives 3, which is more than 2, so the text is cut at index 1+1+2 = 4, giving "3.45".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                //判断“.”后是否超过2个数字，超过就截取到2位

                s = s.toString().subSequence(0, s.toString().indexOf(".") + 1 + 2);
                // setText runs the watcher again with the shortened text, and the cursor is then
                // put back at its end.
                etMoney.setText(s);

                etMoney.setSelection(s.length());  //设置光标位置

            }
        }
        // 判断小数点前是否是为空，并且输入的是“·”。自动前面加 0
        if (s.toString().trim().equals(".")) {
            // A lone "." becomes "0.", and the cursor goes after both characters, at index 2.
            s = "0" + s;
            etMoney.setText(s);
            etMoney.setSelection(2);
        }

        // 如果小数点前面输入0后，后面继续输入数字的，自动把0删除
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // For "05" the second character is not a point, so the field is set to its first
            // character, "0", and the method stops; "0.5" passes unchanged.
            if (!s.toString().substring(1, 2).equals(".")) {
                //如果0后面的数字不是小数点，将0删除
                etMoney.setText(s.subSequence(0, 1));
                etMoney.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // tvHint is visible exactly when the field holds no characters, so it returns once all
        // input is deleted.
        if (TextUtils.isEmpty(s.toString())) {
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }
}
