/*
 * Sets up the share-order screen with its layout, a title and a right-side submit label, then
 * binds views through ButterKnife; it declares no bound fields or handlers.
 */
package com.dorvelia.onlyde.activity.common;

import butterknife.ButterKnife;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;

/**
 * 提交晒单
 */

public class SubmitShareOrderActivity extends BaseActivity {


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_submit_share_order);
        setTitle("晒单");
        setRight("提交");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
    }
}
