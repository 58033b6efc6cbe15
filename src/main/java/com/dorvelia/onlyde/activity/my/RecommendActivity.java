/*
 * Shows the recommendation intro screen; tapping tv_form, bound by ButterKnife in initView, opens
 * RecommendFormActivity.
 */
package com.dorvelia.onlyde.activity.my;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;

public class RecommendActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recommend);
        setTitle("推荐申请");
    }
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_form)
    public void onClick() {
        showActivity(RecommendFormActivity.class);
    }
}
