/*
 * Shows a paged list of goods for one experience store and opens a goods detail screen when an
 * item is tapped. initData reads the store id from the "id" extra and fetches page 1. Each later
 * page is fetched when the adapter asks for more. The page counter is the shared state: it
 * advances only after a successful response, so after a failed request the next load-more asks for
 * the same page again. Tapped items are opened with type 1, which the detail screen routes to its
 * building-materials order kind.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.DividerItemDecoration;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.BuildMallSearchAdapter;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.entity.BuildingMallSearchEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Observable;

public class ExperienceShopListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Next page to request, starting at 1. It is incremented in onNext after each successful
     * response and never on error.
     */
    int page = 1;
    /**
     * Sent to the server as the page size. It is also the threshold for more pages: a page with
     * fewer than 10 items is treated as the last one.
     */
    int pageSize = 10;
    private String mStoreId;
    @BindView(R.id.rl_experience_shop)
    RecyclerView mRlExperienceShop;
    private BuildMallSearchAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_experience_shop_list);
        setTitle("体验店商品");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mAdapter = new BuildMallSearchAdapter(R.layout.item_search_goods);
        mRlExperienceShop.setLayoutManager(new LinearLayoutManager(activity));
        mRlExperienceShop.setAdapter(mAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested, which calls getNetData again
        // with the current page.
        mAdapter.setOnLoadMoreListener(this, mRlExperienceShop);
        mRlExperienceShop.addItemDecoration(new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.divider_recycler_1dp));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added to this adapter, so the click position is used directly as an
                // index into its data list.
                BuildingMallSearchEntity entity = mAdapter.getData().get(position);
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", entity.getGoods_id());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Must be set before getNetData, which sends it as the store id with every page request.
        mStoreId = getIntent().getStringExtra("id");
        getNetData();
    }

    private void getNetData() {
        Observable observable = RetrofitFactory.
                createRetrofit(HomeServiceApi.class).getExperienceStoreGoods(mStoreId, pageSize, page).map(new HttpResultFunc<List<BuildingMallSearchEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<BuildingMallSearchEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMallSearchEntity> list) {
                // The first page replaces the list. Load-more stays on only for a full page.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    // Example: 7 items on page 1 gives 7 >= 10 false, so load-more is switched off
                    // and no second request is made. 10 items keeps it on.
                    mAdapter.setEnableLoadMore(list.size() >= pageSize);
                } else {
                    if (list.size() < pageSize) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // The load-more state is updated before the items are appended, so a short
                    // last page still shows its items.
                    mAdapter.addData(list);
                }
                // Advancing the page here rather than in onLoadMoreRequested means it names the
                // next unfetched page only after a success. A successful page 1 makes it 2.
                page++;
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // An API error ends load-more for good. A network error (below) marks it failed
                // instead, which lets the user retry the same page.
                mAdapter.loadMoreEnd();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                mAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getNetData();
    }
}
