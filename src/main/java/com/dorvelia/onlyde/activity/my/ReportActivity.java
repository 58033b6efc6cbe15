/*
 * Shows a form for reporting a merchant by name, address and description, and submits it through
 * ApiDao once all three are filled. setRootView sets the layout before initView binds the views,
 * so the bound fields exist by the time the submit tap reads them. Validation checks the fields in
 * order and stops at the first empty one, with a toast naming that field.
 */
package com.dorvelia.onlyde.activity.my;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.utils.ToastUtils;

//举报商家
public class ReportActivity extends BaseActivity {


    @BindView(R.id.ev_merchant_name)
    EditText evMerchantName;
    @BindView(R.id.ev_merchant_address)
    EditText evMerchantAddress;
    @BindView(R.id.ev_merchant_msg)
    EditText evMerchantMsg;
    @BindView(R.id.btn_jubao)
    Button btnJubao;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_report);
        setTitle("举报商家");
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must follow super.initView and the layout set in setRootView, or the @BindView
        // fields stay unset.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_jubao)
    public void onViewClicked() {

        // Each value is trimmed, so text of only spaces counts as empty. For example, a name of "
        // " becomes "" and shows the name prompt without sending anything.
        final String merchantName = evMerchantName.getText().toString().trim();
        String merchantAddress = evMerchantAddress.getText().toString().trim();
        String reportContent = evMerchantMsg.getText().toString().trim();

        if (TextUtils.isEmpty(merchantName)) {

            ToastUtils.ShowToastUtilsNo(this, "请输入您要举报的商家名称");
            return;
        } else if (TextUtils.isEmpty(merchantAddress)) {

            ToastUtils.ShowToastUtilsNo(this, "请输入您要举报的商家地址");
            return;
        } else if (TextUtils.isEmpty(reportContent)) {

            ToastUtils.ShowToastUtilsNo(this, "请输入您要举报的商家内容");
            return;

        } else {

            // The three trimmed values go to getReport together with this activity. Only onSuccess
            // is overridden here.
            ApiDao.getInstance().getReport(activity, merchantName, merchantAddress, reportContent, new ResultCallBack() {
                @Override
                public void onSuccess(JsonData jsonData) {

                    ToastUtils.ShowToastUtils(activity,jsonData.getMessage());

                    // The screen closes only after success, and only after the server's message
                    // has been toasted.
                    finish();
                }
            });

        }

    }


}
