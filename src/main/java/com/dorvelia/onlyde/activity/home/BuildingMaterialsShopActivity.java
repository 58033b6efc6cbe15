/*
 * Shows building-material goods in a two-column staggered grid. A header view holds a banner and a
 * sort radio group. initView binds the views and builds the adapter before the header, because
 * initHead adds the header to that adapter; initData then fetches page 1. The fields page, mType
 * and isLoadMore are shared between the sort listener, onLoadMoreRequested and the getNetData
 * callbacks. Together they decide which page and order are requested and whether the reply
 * replaces the list or is appended to it.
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
 * 类描述: 建材商城
 */
public class BuildingMaterialsShopActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, RBannerView.onLoadUiData<BannerDataEntity> {
    /**
     * Filled by ButterKnife.bind in initView, so it is null until then; initAdapter and initHead
     * both rely on it.
     */
    @BindView(R.id.rl_shop)
    RecyclerView mRlShop;
    private BuildingMaterialsMallAdapter mBuildingMaterialsMallAdapter;
    private RBannerView mBannerView;
    /**
     * 排序规则
     */
    String mType="is_new";
    /**
     * True only from a load-more request until its reply or failure; onNext reads it to choose
     * between appending and replacing.
     */
    private boolean isLoadMore=false;
    /**
     * One-based page number sent to the server. It is raised before each load-more fetch, reset to
     * 1 on a sort change, and lowered again when a load-more fails with a non-API error.
     */
    private  int page=1;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("建材商城");
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before initAdapter, which sets the layout manager and adapter on
        // mRlShop.
        ButterKnife.bind(this);
        setRightIcon(R.mipmap.nav_class);
        initAdapter(R.layout.item_home_goods);
        // Must run after initAdapter because it calls addHeaderView on
        // mBuildingMaterialsMallAdapter.
        initHead();
    }

    @Override
    public void initData() {
        super.initData();
        getNetData();
    }

    /**
     * 初始化头部
     */
    private void initHead() {
        // The RecyclerView is passed as parent only for layout params; attachToRoot is false
        // because the adapter places the header itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_building_materials_shop_head, mRlShop, false);
        mBuildingMaterialsMallAdapter.addHeaderView(view);
        mBannerView = (RBannerView) ButterKnife.findById(view, R.id.banner);

        RadioGroup rgFiltraye = (RadioGroup) ButterKnife.findById(view, R.id.rg_filtrate);
        rgFiltraye.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Cleared before the switch so a sort change issued during a pending load-more is
                // treated as a fresh list.
                isLoadMore = false;
                switch (checkedId) {
                    case R.id.rb_new:
                        // Every sort option restarts from page 1 with isLoadMore cleared, so
                        // the reply replaces the list instead of being appended.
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
        // Registers loopLoadUiData as the image loader before any banner data is set.
        mBannerView.setOnLoadUiData(this);
        getBannerData();
    }

    /**
     *获取购物数据
     */
    private  void getNetData(){
        GoodsMethod.getInstance().getBuildingMaterialsMall(page, mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsMallEntity> buildingMaterialsMallEntities) {
                // A load-more reply: an empty list shows the end footer; otherwise the items are
                // appended and the footer is re-armed. For example, if page 3 comes back empty,
                // the list stops paging.
                if(isLoadMore){
                    if(buildingMaterialsMallEntities.isEmpty()){
                        mBuildingMaterialsMallAdapter.loadMoreEnd();
                    }else {
                        mBuildingMaterialsMallAdapter.addData(buildingMaterialsMallEntities);
                        mBuildingMaterialsMallAdapter.loadMoreComplete();
                    }
                    isLoadMore=false;
                }else {
                    // A first-page or sort reply replaces everything. disableLoadMoreIfNotFullPage
                    // then switches load-more off when the items do not fill the RecyclerView, so
                    // a short list does not trigger paging.
                    mBuildingMaterialsMallAdapter.setNewData(buildingMaterialsMallEntities);
                    mBuildingMaterialsMallAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                }

            }

            @Override
            public void onApiError(ApiException ex) {
                super.onApiError(ex);
                // An API error ends paging with the end footer; page is not rolled back on this
                // path.
                mBuildingMaterialsMallAdapter.loadMoreEnd();
                isLoadMore=false;
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // ApiException returns here, so page and the footer are left as onApiError set
                // them; only other errors reach the rollback below.
                if(ex instanceof ApiException){
                    return;
                }
                if (isLoadMore) {
                    // Undoes the page++ from onLoadMoreRequested, so a retry asks for the same
                    // page. For example, a failed page 3 sets page back to 2, and the next request
                    // raises it to 3 again.
                    page--;
                }
                mBuildingMaterialsMallAdapter.loadMoreFail();
                isLoadMore=false;

            }
        });
    }

    /**
     * 跳转类型列表
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens TypeActivity with no extras.
        showActivity(TypeActivity.class);
    }

    /**
     * 初始化适配器
     */
    public void initAdapter(int id) {
        mBuildingMaterialsMallAdapter = new BuildingMaterialsMallAdapter();
        // The RecyclerView is handed over so the adapter can raise onLoadMoreRequested as the list
        // scrolls to its end.
        mBuildingMaterialsMallAdapter.setOnLoadMoreListener(this, mRlShop);// 加载更多
        mBuildingMaterialsMallAdapter.setEnableLoadMore(true);
        //两列显示
        mRlShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRlShop.setAdapter(mBuildingMaterialsMallAdapter);
        mRlShop.addItemDecoration(new ItemDecoration(15, 2, true));
        mBuildingMaterialsMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked goods id and a type extra of 1 are passed to GoodsDetailsActivity.
                BuildingMaterialsMallEntity item = mBuildingMaterialsMallAdapter.getItem(position);
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The Handler is created on the calling thread's looper. Its 100 ms delay means page is
        // raised and isLoadMore set only when the fetch is actually issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore=true;
                page++;
                getNetData();
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 获取广告图
     */
    private void getBannerData() {
        BannerHelper bannerHelper = new BannerHelper();
        // BANNER_TYPE index 4 selects this screen's banner group.
        bannerHelper.getBannerData(Constants.BANNER_TYPE[4], new ProgressSubscriber<List<BannerDataEntity>>(activity) {
            @Override
            public void onNext(List<BannerDataEntity> bannerDataEntities) {
                // The banner receives its list only after the header and loader are in place,
                // because initHead registers the loader first.
                mBannerView.setData(bannerDataEntities);
            }
        });
    }

    @Override
    public void loopLoadUiData(Context context, BannerDataEntity model, ImageView backView) {
        // Loads each banner picture into its slot and shows img_banner if loading fails.
        Glide.with(activity).load(model.getPicture()).error(R.mipmap.img_banner).into(backView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops banner playback when the screen is destroyed; mBannerView is set in initHead, so
        // initView must have run first.
        mBannerView.StopPlay();
    }
}
