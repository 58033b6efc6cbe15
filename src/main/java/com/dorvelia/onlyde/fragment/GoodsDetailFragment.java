/*
 * Shows the goods description as HTML in a WebView once the base fragment hands it a
 * BuildingMallDetailEntity.
 */
package com.dorvelia.onlyde.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The goods page's second tab: the goods description.
 */
public class GoodsDetailFragment extends BaseGoodsFragment {

    /**
     * Not private, because the binder class assigns this field directly.
     */
    @BindView(R.id.wb_detail)
    WebView mWbDetail;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_detail, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding runs after super.initView and must happen before setUiData, which reads
        // mWbDetail.
        ButterKnife.bind(this, view);
    }

    @Override
    void setUiData(BuildingMallDetailEntity entity) {
        // A null description renders an empty page. With a null base URL, relative links and
        // images in the HTML resolve against about:blank.
        mWbDetail.loadDataWithBaseURL(null, entity.getGoodsDesc() == null ? "" : entity.getGoodsDesc(), "text/html", "utf-8", null);
    }
}
