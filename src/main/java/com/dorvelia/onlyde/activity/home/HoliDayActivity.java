/*
 * Shows a two-column product grid for a festival listing, with a banner and a sort filter in a
 * header above the grid, and loads more pages as the user scrolls. initView builds the adapter
 * first, then initHead inflates the header, wires the RadioGroup and requests the banner; initData
 * then fetches the first page. getNetData serves the first load, filter changes and load-more
 * alike. The fields page, mType and isLoadMore tell its onNext whether to replace the list or
 * append to it. A load-more request raises page before fetching, and a non-API failure lowers it
 * again so the same page is asked for next time.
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
 * Implements the adapter's load-more callback and the banner's per-image callback; the
 * View.OnClickListener part has an empty body.
 */
public class HoliDayActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,  View.OnClickListener, RBannerView.onLoadUiData<BannerDataEntity> {


    @BindView(R.id.rl_shop)
    RecyclerView mRlShop;
    private BuildingMaterialsMallAdapter mBuildingMaterialsMallAdapter;
    private RBannerView mBannerView;
    /**
     * Sort key sent with every list request; the instance initializer sets it to "is_new", which
     * matches the rb_new button.
     */
    String mType;
    /**
     * True only between a load-more request and its response; it is the switch in onNext between
     * appending and replacing.
     */
    private boolean isLoadMore = false;
    /**
     * Page numbers start at 1; load-more raises this, a filter change resets it to 1, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    {
        mType = "is_new";
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("节日专区");

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setRightIcon(R.mipmap.nav_class);
        // Must run before initHead, which adds the header to mBuildingMaterialsMallAdapter; both
        // rely on ButterKnife.bind having already set mRlShop.
        initAdapter(R.layout.item_home_goods);

        initHead();
    }

    @Override
    public void initData() {
        super.initData();
        getNetData();

    }

    private void initHead() {
        // The RecyclerView is passed as parent only so layout params resolve; attachToRoot is
        // false because the adapter places the view as its header.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_building_materials_shop_head, mRlShop, false);
        mBuildingMaterialsMallAdapter.addHeaderView(view);
        mBannerView = ButterKnife.findById(view, R.id.banner);
        RadioGroup rg_filtrate = ButterKnife.findById(view, R.id.rg_filtrate);

        rg_filtrate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                isLoadMore = false;
                // An id not listed below changes nothing and sends no request.
                switch (i) {
                    case R.id.rb_new:
                        // Any filter change restarts at page 1. isLoadMore is cleared, so onNext
                        // replaces the list rather than appending.
                        page = 1;
                        mType = "is_new";
                        getNetData();
                        break;
                    case R.id.rb_hot:
                        page = 1;
                        mType = "is_popular";
                        getNetData();
                        break;
                    case R.id.rb_low:
                        page = 1;
                        mType = "price_down";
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
        mBannerView.setOnLoadUiData(this);
        // The banner is fetched once here; filter changes reload only the product list.
        getBannerData();
    }

    @Override
    public void onClick(View v) {

    }

    private void getNetData() {
        GoodsMethod.getInstance()
                .getFestivalList(page, mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {
                    @Override
                    public void onNext(List<BuildingMaterialsMallEntity> list) {
                        // Example: the first load has isLoadMore false and replaces the data;
                        // after a scroll, page is 2 and isLoadMore is true, so an empty list marks
                        // the end and a non-empty one is appended.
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
                            // Per BaseQuickAdapter, this turns load-more off when the first page
                            // does not fill the RecyclerView, so the footer does not fire again at
                            // once.
                            mBuildingMaterialsMallAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        // The load-more footer is set to its end state and the flag is cleared;
                        // page keeps its current value here.
                        mBuildingMaterialsMallAdapter.loadMoreEnd();
                        isLoadMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An ApiException returns here, leaving its handling to onApiError; only
                        // other failures reach the page rollback below.
                        if (e instanceof ApiException) {
                            return;
                        }
                        if (isLoadMore) {
                            // Example: a load-more raised page from 1 to 2 and the request failed,
                            // so page returns to 1 and the next load-more asks for 2 again.
                            page--;
                        }
                        // Shows the adapter's failed-load footer, from which the user can retry.
                        mBuildingMaterialsMallAdapter.loadMoreFail();
                        isLoadMore = false;

                    }
                });

    }




    @Override
    protected void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent(activity, TypeActivity.class);
        // Sends typelist 3; LocalServeActivity sends 0 for the same extra.
        intent.putExtra("typelist", 3);
        startActivity(intent);
    }

    public void initAdapter(int item) {
        mBuildingMaterialsMallAdapter = new BuildingMaterialsMallAdapter();
        mBuildingMaterialsMallAdapter.setOnLoadMoreListener(this, mRlShop);
        mBuildingMaterialsMallAdapter.setEnableLoadMore(true);
        // Two columns, stacked vertically; the staggered manager lets cells differ in height.
        mRlShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRlShop.setAdapter(mBuildingMaterialsMallAdapter);
        mRlShop.addItemDecoration(new ItemDecoration(15, 2, true));
        mBuildingMaterialsMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuildingMaterialsMallEntity buildingMaterialsMallEntity = mBuildingMaterialsMallAdapter.getItem(position);
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", buildingMaterialsMallEntity.getGoodsId());
                // This screen sends type 1 with the goods id; LocalServeActivity sends 0.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onLoadMoreRequested() {

        // A Handler created here posts to this thread's looper. The flag, the page increment and
        // the fetch all run together 100 ms later, so onNext sees isLoadMore set for the page it
        // asked for.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = true;
                page++;
                getNetData();
            }
        }, 100L);
    }


    private void getBannerData() {

        BannerHelper bannerHelper = new BannerHelper();
        // The banner category comes from the shared Constants.BANNER_TYPE table at index 10.
        bannerHelper.getBannerData(Constants.BANNER_TYPE[10], new ProgressSubscriber<List<BannerDataEntity>>(activity) {

            @Override
            public void onNext(List<BannerDataEntity> s) {
                mBannerView.setData(s);
            }

        });
    }

    @Override
    public void loopLoadUiData(Context context, BannerDataEntity locadata, ImageView mImageView) {
        // Glide loads the banner picture into the slot and shows img_banner if the load fails.
        Glide.with(activity).load(locadata.getPicture()).error(R.mipmap.img_banner).into(mImageView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops banner auto-play; mBannerView is assigned in initHead during initView.
        mBannerView.StopPlay();
    }
}
