/*
 * Shows one experience store: its title, its address text and a web page loaded from the store's
 * URL. The store either arrives whole as a Parcelable "data" extra or, when that extra is absent,
 * is fetched by the "id" extra, and the first element of the response is used. mItem is the shared
 * state. Both click actions return early while it is null, that is, before a fetch has finished.
 * Tapping the address opens an external map app at the store's coordinates, and tapping the shop
 * link opens the goods list for the store.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;

import java.util.List;

import rx.Observable;

public class ExperienceShopShowActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.wb_detail)
    WebView mWbDetail;
    private ExperienceStoreEntity mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_experience_shop_show);

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A passed Parcelable skips the network call. openActivity passes only an id, so screens
        // started through it always take the fetch branch.
        mItem = getIntent().getParcelableExtra("data");
        if (mItem == null) {
            getNetData();
        } else {
            setTitle(mItem.getTitle());
            mTvAddress.setText(mItem.getAddress());
            mWbDetail.loadUrl(mItem.getUrl());
        }
    }

    private void getNetData() {
        String storeId = getIntent().getStringExtra("id");
        Observable observable = RetrofitFactory.
                createRetrofit(HomeServiceApi.class).getExperienceStoreDetails(storeId).map(new HttpResultFunc<List<ExperienceStoreEntity>>());
        HttpMethod.getInstance()
                .getNetData(observable, new ProgressSubscriber<List<ExperienceStoreEntity>>(activity) {
                    @Override
                    public void onNext(List<ExperienceStoreEntity> list) {
                        // Only the first element is used, so the response list must hold at least
                        // one store.
                        mItem = list.get(0);
                        setTitle(mItem.getTitle());
                        mTvAddress.setText(mItem.getAddress());
                        mWbDetail.loadUrl(mItem.getUrl());
                    }
                });
    }

    @OnClick({R.id.tv_address, R.id.tv_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                if (mItem == null) {
                    return;
                }
                // startActivity throws when no installed app handles this map URI scheme. That
                // case is caught and reported with a toast instead of crashing the screen.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/marker?location=+" + mItem.getLatitude() + "," + mItem.getLongitude()
                            + "&title=" + mItem.getAddress() + "&content=&traffic=on"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowToast("没有安装百度地图！");
                }
                break;
            case R.id.tv_shop:
                if (mItem == null) {
                    return;
                }
                Intent intent = new Intent(activity, ExperienceShopListActivity.class);
                // Sends the store's own id from the loaded entity, which
                // ExperienceShopListActivity reads back as its "id" extra.
                intent.putExtra("id", mItem.getStoreId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts this screen with only a store id, so initData will fetch the details.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, ExperienceShopShowActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
