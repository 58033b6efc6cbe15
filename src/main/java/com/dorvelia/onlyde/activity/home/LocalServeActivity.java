/*
 * Lists local-city service items in a two-column grid under a banner header and loads further
 * pages as the user scrolls. initView builds the adapter and its header; initData then starts the
 * first page and the banner request. mType stays "is_new" because this screen has no filter.
 * Paging follows the same page and isLoadMore handling as the holiday screen. On a first load,
 * load-more is enabled only when more than 20 items arrive.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.model.Constants;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.LocalCityServiceAdapter;
import com.dorvelia.onlyde.entity.BannerDataEntity;
import com.dorvelia.onlyde.entity.BuildingMaterialsMallEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.presenter.BannerHelper;
import com.dorvelia.onlyde.utils.ItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalServeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, RBannerView.onLoadUiData<BannerDataEntity> {


    @BindView(R.id.lv_local)
    RecyclerView mLvLocal;
    private LocalCityServiceAdapter mLocalCityServiceAdapter;
    private RBannerView mBannerView;
    /**
     * Nothing in this class changes it, so every request uses "is_new".
     */
    String mType;
    private boolean isLoadMore = false;
    private int page = 1;

    {
        mType = "is_new";
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_local_serve);
        setTitle("同城服务");

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setRightIcon(R.mipmap.nav_class);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts with an empty list, so the grid and header can show before the first
        // response.
        List<BuildingMaterialsMallEntity> data = new ArrayList<>();
        mLocalCityServiceAdapter = new LocalCityServiceAdapter(R.layout.item_home_goods, data);
        mLocalCityServiceAdapter.setOnLoadMoreListener(this, mLvLocal);
        mLocalCityServiceAdapter.setEnableLoadMore(true);
        mLvLocal.setLayoutManager(new GridLayoutManager(activity, 2));
        mLvLocal.setAdapter(mLocalCityServiceAdapter);
        mLvLocal.addItemDecoration(new ItemDecoration(15, 2, true));

        mLocalCityServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuildingMaterialsMallEntity buildingMaterialsMallEntity = mLocalCityServiceAdapter.getItem(position);
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", buildingMaterialsMallEntity.getGoodsId());
                intent.putExtra("type", 0);

                startActivity(intent);
            }
        });
        // The header is created after the adapter exists, because addHeaderView is called on that
        // adapter below.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_experience_shop_head, mLvLocal, false);
        mBannerView = view.findViewById(R.id.banner);
        // Registers this activity so that loopLoadUiData fills each banner image.
        mBannerView.setOnLoadUiData(this);
        mLocalCityServiceAdapter.addHeaderView(view);

    }

    @Override
    public void initData() {
        super.initData();
        // Both requests start together, and each subscriber updates its own view in onNext.
        getNetData();
        getBannerData();
    }


    @Override
    protected void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent(activity, TypeActivity.class);
        intent.putExtra("typelist", 0);
        startActivity(intent);
    }


    private void getNetData() {
        GoodsMethod.getInstance()
                .getLocalCityServiceList(page, mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {
                    @Override
                    public void onNext(List<BuildingMaterialsMallEntity> list) {
                        if (isLoadMore) {
                            if (list.isEmpty()) {
                                mLocalCityServiceAdapter.loadMoreEnd();

                            } else {
                                mLocalCityServiceAdapter.addData(list);
                                mLocalCityServiceAdapter.loadMoreComplete();
                            }
                            isLoadMore = false;
                        } else {
                            // Example: a first response of 20 items turns load-more off and one of
                            // 21 turns it on; the flag is set before setNewData replaces the list.
                            if (list.size() > 20){
                                mLocalCityServiceAdapter.setEnableLoadMore(true);
                            }else{
                                mLocalCityServiceAdapter.setEnableLoadMore(false);
                            }

                            // Replaces any earlier list. isLoadMore is false on this path, so
                            // nothing is appended.
                            mLocalCityServiceAdapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        // Ends the load-more footer and clears the flag; page keeps its current
                        // value.
                        mLocalCityServiceAdapter.loadMoreEnd();
                        isLoadMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            return;
                        }
                        if (isLoadMore) {
                            // Undoes the increment made in onLoadMoreRequested, so the next
                            // attempt asks for the same page.
                            page--;
                        }
                        mLocalCityServiceAdapter.loadMoreFail();
                        isLoadMore = false;

                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // After a 100 ms delay the runnable sets the flag, advances the page and fetches, all on
        // the thread that owns this Handler.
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
        // The banner category is index 3 of Constants.BANNER_TYPE; this subscriber also passes
        // false to ProgressSubscriber, unlike the list request.
        bannerHelper.getBannerData(Constants.BANNER_TYPE[3],
                new ProgressSubscriber<List<BannerDataEntity>>(activity, false) {

                    @Override
                    public void onNext(List<BannerDataEntity> s) {
                        mBannerView.setData(s);
                    }

                });
    }

    @Override
    public void loopLoadUiData(Context context, BannerDataEntity bannerDataEntity, ImageView mImageView) {
        // Glide falls back to img_banner when the picture fails to load.
        Glide.with(activity).load(bannerDataEntity.getPicture()).error(R.mipmap.img_banner).into(mImageView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops banner auto-play when the screen is destroyed.
        mBannerView.StopPlay();
    }
}
