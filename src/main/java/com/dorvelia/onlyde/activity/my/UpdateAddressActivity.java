/*
 * Collects the consignee, mobile and address, checks them in that order, and sends either an add
 * or an edit through AddressHelper, depending on whether an entity extra was passed. AddressHelper
 * reports back through the IAddressView callbacks, and only the no-argument onSuccess acts on the
 * result here.
 */
package com.dorvelia.onlyde.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.AddressEntity;
import com.dorvelia.onlyde.presenter.AddressHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IAddressView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Adds an address (no extras) or edits the one in "entity"; returns RESULT_OK once it is saved.
 */
public class UpdateAddressActivity extends BaseActivity implements IAddressView {

    @BindView(R.id.et_consignee)
    EditText mEtConsignee;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    private AddressEntity entity;
    private AddressHelper addressHelper;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_update_address);
        String title = getIntent().getStringExtra("title");
        // Without a title extra the add title is used, even when an entity is passed.
        setTitle(title == null ? "新增收货地址" : title);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        addressHelper = new AddressHelper(this, this);
        // A null extra means add mode; entity then stays null and onSave picks addressAdd.
        entity = getIntent().getParcelableExtra("entity");
        if (entity != null) {
            mEtConsignee.setText(entity.getConsignee());
            mEtMobile.setText(entity.getMobile());
            mEtAddress.setText(entity.getAddress());
            // The default checkbox is hidden in edit mode, and addressEdit receives no default
            // flag, so an edit never changes that setting here.
            mCbDefault.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bt_save)
    public void onSave() {
        String consignee = mEtConsignee.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        // Only the first failing field shows a toast; nothing is sent until all three checks pass.
        if (TextUtils.isEmpty(consignee)) {
            ShowToast("请输入收货人");
            return;
        }
        if (!StrUtil.isMobileNO(mobile)) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ShowToast("请输入详细地址");
            return;
        }
        if (entity == null) {
            addressHelper.addressAdd(consignee, mobile, address, mCbDefault.isChecked(), "保存中");
        } else {
            // Edits are keyed by the entity's address_id, and the same text argument goes to both
            // helper calls.
            addressHelper.addressEdit(entity.getAddress_id(), consignee, mobile, address, "保存中");
        }
    }

    @Override
    public void onSuccess() {
        // The result is set before finish() so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(List<AddressEntity> list) {
    }

    @Override
    public void onSuccess(Integer position) {
    }

    @Override
    public void onError() {
    }
}
