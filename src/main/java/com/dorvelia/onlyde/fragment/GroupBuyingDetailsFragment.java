/*
 * Shows the group-buying goods description as a web page: setUiData loads the entity's description
 * URL into the WebView bound in initView.
 */
package com.dorvelia.onlyde.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.GroupBuyingDetailsEntity;

public class GroupBuyingDetailsFragment extends BaseGroupBuyingDetailsFragment {
    @BindView(R.id.wb_detail)
    WebView mWbDetail;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_buying_details, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    void setUiData(GroupBuyingDetailsEntity detailsEntity) {
        // Needs mWbDetail already bound by initView; the page reloads each time new data arrives.
        mWbDetail.loadUrl(detailsEntity.getGoodsDescUrl());
    }
}
