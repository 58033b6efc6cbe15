/*
 * Lists goods from getWineCellarList in a two-column staggered grid, with a header that holds a
 * banner and a RadioGroup of sort options. Every request reads the shared fields page and mType.
 * The isLoadMore flag decides whether a response replaces the list or is appended to it. initView
 * must build the adapter before initHead, because the header is added to that adapter; initData
 * then loads page 1. onLoadMoreRequested advances page, and a failed load-more rolls page back so
 * the same page is requested again.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.model.Constants;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.BuildingMaterialsMallAdapter;
import com.dorvelia.onlyde.entity.BannerDataEntity;
import com.dorvelia.onlyde.entity.BuildingMaterialsMallEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.presenter.BannerHelper;
import com.dorvelia.onlyde.utils.ItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 酒库
 */

public class WineCellarActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener,
        RBannerView.onLoadUiData<BannerDataEntity> {

    @BindView(R.id.rl_shop)
    RecyclerView mRlShop;
    /**
     * Sort key sent with each page request. A RadioGroup choice replaces it and restarts from page
     * 1.
     */
    String mType = "is_new";
    private BuildingMaterialsMallAdapter mBuildingMaterialsMallAdapter;
    private RBannerView mBannerView;
    /**
     * True only while a load-more request is pending. Every response and error path resets it to
     * false.
     */
    private boolean isLoadMore = false;

    /**
     * One-based number of the page last requested.
     */
    private int page = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("酒库");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        // Tapping this icon runs onRightClick below.
        setRightIcon(R.mipmap.nav_class);
        initAdapter(R.layout.item_home_goods);
        initHead();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent(activity, TypeActivity.class);
        intent.putExtra("typelist", 4);
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches page 1 with the default "is_new" key. isLoadMore is still false here, so the
        // result replaces the list.
        getData();
    }

    private void getData() {
        GoodsMethod.getInstance().getWineCellarList(page, mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {

            @Override
            public void onNext(List<BuildingMaterialsMallEntity> buildingMaterialsMallEntities) {

                // For a load-more result, an empty page ends paging and anything else is appended.
                // A plain load replaces the list instead, and turns load-more off when the first
                // page does not fill the screen.
                if (isLoadMore) {
                    if (buildingMaterialsMallEntities.isEmpty()) {
                        mBuildingMaterialsMallAdapter.loadMoreEnd();
                    } else {
                        mBuildingMaterialsMallAdapter.addData(buildingMaterialsMallEntities);
                        mBuildingMaterialsMallAdapter.loadMoreComplete();

                    }
                    isLoadMore = false;
                } else {
                    mBuildingMaterialsMallAdapter.setNewData(buildingMaterialsMallEntities);
                    mBuildingMaterialsMallAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // An API error ends paging instead of showing a retry footer.
                mBuildingMaterialsMallAdapter.loadMoreEnd();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An ApiException leaves page unchanged here and shows no fail footer.
                if (e instanceof ApiException) {
                    return;
                }
                if (isLoadMore) {
                    // Undoes the increment from onLoadMoreRequested. For example, a failed request
                    // for page 3 leaves page at 2, so the next load-more asks for page 3 again.
                    page = page - 1;
                }
                mBuildingMaterialsMallAdapter.loadMoreFail();
                isLoadMore = false;
            }
        });
    }

    private void initHead() {

        // Inflated with mRlShop as parent but not attached to it, so the adapter can place it as
        // its header.
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_building_materials_shop_head, mRlShop, false);
        mBuildingMaterialsMallAdapter.addHeaderView(headView);
        mBannerView = ButterKnife.findById(headView, R.id.banner);
        RadioGroup rGroup = ButterKnife.findById(headView, R.id.rg_filtrate);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each option restarts at page 1. isLoadMore is cleared, so the response
                // replaces the whole list.
                isLoadMore = false;
                // An id outside these four still clears isLoadMore but sends no request.
                switch (checkedId) {
                    case R.id.rb_new:
                        page = 1;
                        mType = "is_new";
                        getNetData();
                        break;
                    case R.id.rb_low:
                        page = 1;
                        mType = "price_down";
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
                }
            }
        });
        // Registers this activity as the banner's loopLoadUiData implementation.
        mBannerView.setOnLoadUiData(this);
        getBannerData();
    }

    private void getBannerData() {
        BannerHelper bannerHelper = new BannerHelper();
        bannerHelper.getBannerData(Constants.BANNER_TYPE[11], new ProgressSubscriber<List<BannerDataEntity>>(activity) {
            @Override
            public void onNext(List<BannerDataEntity> bannerDataEntities) {
                mBannerView.setData(bannerDataEntities);
            }
        });
    }

    private void getNetData() {
        // Same request and response handling as getData. Sort changes and load-more use this path.
        GoodsMethod.getInstance().getWineCellarList(page, mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {

            @Override
            public void onNext(List<BuildingMaterialsMallEntity> buildingMaterialsMallEntities) {

                if (isLoadMore) {
                    if (buildingMaterialsMallEntities.isEmpty()) {
                        mBuildingMaterialsMallAdapter.loadMoreEnd();
                    } else {
                        mBuildingMaterialsMallAdapter.addData(buildingMaterialsMallEntities);
                        mBuildingMaterialsMallAdapter.loadMoreComplete();

                    }
                    isLoadMore = false;
                } else {
                    mBuildingMaterialsMallAdapter.setNewData(buildingMaterialsMallEntities);
                    mBuildingMaterialsMallAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                }
            }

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
                    page = page - 1;
                }
                mBuildingMaterialsMallAdapter.loadMoreFail();
                isLoadMore = false;
            }
        });
    }

    private void initAdapter(int i) {
        mBuildingMaterialsMallAdapter = new BuildingMaterialsMallAdapter();
        mBuildingMaterialsMallAdapter.setOnLoadMoreListener(this, mRlShop);
        // Load-more requests from the adapter arrive at onLoadMoreRequested on this activity.
        mBuildingMaterialsMallAdapter.setEnableLoadMore(true);
        mRlShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRlShop.setAdapter(mBuildingMaterialsMallAdapter);
        mRlShop.addItemDecoration(new ItemDecoration(15, 2, true));
        mBuildingMaterialsMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped goods, passing its id.
                BuildingMaterialsMallEntity buildingMaterials = mBuildingMaterialsMallAdapter.getItem(position);

                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", buildingMaterials.getGoodsId());
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void loopLoadUiData(Context context, BannerDataEntity data, ImageView imageView) {
        // Loads the picture into the banner slot, or shows the default banner image if loading
        // fails.
        Glide.with(activity).load(data.getPicture()).error(R.mipmap.img_banner).into(imageView);

    }

    @Override
    public void onLoadMoreRequested() {
        // The new Handler posts to the calling thread's looper. The flag and page change happen
        // only after the 100 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before the request so its response is appended. For example, page goes from
                // 1 to 2 and the second page is added below the first.
                isLoadMore = true;
                page = page + 1;
                getNetData();
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBannerView.StopPlay();

    }
}
