/*
 * Shows a paged two-column staggered grid of promotion goods, filtered by a radio-button header.
 * getNetData fetches the current page for the filter key in mType. Its callback replaces the list
 * on a first page or appends on load-more, as the isLoadMore flag decides. A radio change resets
 * page and the flag before refetching. Tapping a goods item opens its detail screen.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.BuildingMaterialsMallAdapter;
import com.dorvelia.onlyde.entity.BuildingMaterialsMallEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.utils.ItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 活动专区
 */
public class HeppyShowActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.rl_shop)
    RecyclerView mRlShop;
    private BuildingMaterialsMallAdapter mBuildingMaterialsMallAdapter;
    /**
     * 分类标识
     */
    String mType = "is_new";
    /**
     * Set only by the load-more runnable. It tells onNext to append rather than replace, and every
     * response path clears it.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page sent with each request. A filter change sets it to 1, load-more raises it,
     * and a non-API failure during load-more lowers it again.
     */
    private int page = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("活动专区");
    }


    /**
     * initAdapter must run before initHead, since initHead adds its header to the adapter that
     * initAdapter creates.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        initAdapter(R.layout.item_home_goods);
        initHead();
    }

    @Override
    public void initData() {
        super.initData();
        getNetData();
    }

    /**
     * The header's radio group drives filtering. Each checked button maps to one sort key, and an
     * id outside the four cases only clears isLoadMore.
     */
    private void initHead() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_promotron, mRlShop, false);
        mBuildingMaterialsMallAdapter.addHeaderView(view);
        RadioGroup rg = ButterKnife.findById(view, R.id.rg_filtrate);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                isLoadMore = false;
                switch (id) {
                    case R.id.rb_new:
                        // Each filter restarts at page 1. isLoadMore is cleared, so the response
                        // replaces the list.
                        page = 1;
                        mType = "is_new";
                        getNetData();
                        break;
                    case R.id.rb_hot:

                        page = 1;
                        mType = "is_popular";
                        getNetData();
                        break;
                    case R.id.rb_high:

                        page = 1;
                        mType = "price_up";
                        getNetData();
                        break;
                    case R.id.rb_low:

                        page = 1;
                        mType = "price_down";
                        getNetData();
                        break;
                }
            }
        });
    }


    /**
     * Uses the current page and mType, so callers set both before calling.
     */
    private void getNetData() {
        GoodsMethod.getInstance().getProMotron(page, mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsMallEntity> list) {
                if (isLoadMore) {
                    if (list.isEmpty()) {
                        mBuildingMaterialsMallAdapter.loadMoreEnd();
                    } else {
                        mBuildingMaterialsMallAdapter.addData(list);
                        mBuildingMaterialsMallAdapter.loadMoreComplete();
                    }
                    isLoadMore = false;
                } else {
                    mBuildingMaterialsMallAdapter.setNewData(list);
                    // After a first page, the library turns load-more off if the items do not fill
                    // the RecyclerView, so a short list does not immediately request page 2.
                    mBuildingMaterialsMallAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                }

            }

            // An API error ends load-more outright and, unlike onError, keeps page at its advanced
            // value.
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                mBuildingMaterialsMallAdapter.loadMoreEnd();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    return;
                }
                if (isLoadMore) {
                    page--;
                }
                mBuildingMaterialsMallAdapter.loadMoreFail();
                isLoadMore = false;
            }
        });
    }


    /**
     * Sets up the adapter, two-column vertical staggered layout, spacing and click handling before
     * any data arrives. The list stays empty until the first getNetData response.
     */
    public void initAdapter(int layoutID) {
        mBuildingMaterialsMallAdapter = new BuildingMaterialsMallAdapter();
        mBuildingMaterialsMallAdapter.setOnLoadMoreListener(this, mRlShop);
        mBuildingMaterialsMallAdapter.setEnableLoadMore(true);
        mRlShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRlShop.setAdapter(mBuildingMaterialsMallAdapter);

        mRlShop.addItemDecoration(new ItemDecoration(15, 2, true));
        // Opens the goods detail screen for the tapped item, passing its goodsId and a fixed type
        // of 1.
        mBuildingMaterialsMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuildingMaterialsMallEntity item = mBuildingMaterialsMallAdapter.getItem(position);
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * After a 100 ms delay on the current thread's looper, marks the request as load-more,
     * advances page and fetches.
     */
    @Override
    public void onLoadMoreRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = true;
                page++;
                getNetData();
            }
        }, 100);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
