/*
 * Shows a fixed how-to-play web page for group buying in a WebView. The page loads once when the
 * view is set up, and the goods data is ignored.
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

public class GroupBuyingPlayFragment extends BaseGroupBuyingDetailsFragment {
    @BindView(R.id.wb_how_play)
    WebView mWbHowPlay;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_buying_play, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // Loaded in initView right after binding, so it does not wait for any entity.
        mWbHowPlay.loadUrl("http://app.mall.example/App/GroupBuying/how_play");
    }


    @Override
    void setUiData(GroupBuyingDetailsEntity detailsEntity) {

    }
}
