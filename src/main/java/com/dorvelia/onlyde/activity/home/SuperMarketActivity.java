/*
 * Shows a paged two-column staggered list of shop goods under a header that holds a banner and a
 * row of sort options. The sort options and the load-more hook both change the shared page, mType
 * and isLoadMore fields and then call getNetData, whose callback reads isLoadMore to decide
 * whether the response replaces or extends the list. The banner is filled once through
 * BannerHelper, each image is loaded with Glide in loopLoadUiData, and its playback is stopped in
 * onDestroy. The right action opens TypeActivity with typelist 1, and tapping a good opens
 * GoodsDetailsActivity with its id.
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

public class SuperMarketActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener, RBannerView.onLoadUiData<BannerDataEntity> {

    @BindView(R.id.rl_shop)
    RecyclerView mRlShop;
    /**
     * Sort key sent with every list request; the header's sort options set it to is_popular,
     * is_new, price_up or price_down.
     */
    String mType="is_new";
    /**
     * Set by onLoadMoreRequested and cleared by the callbacks and by a sort change; while it is
     * true, results are appended instead of replacing the list.
     */
    private boolean isLoadMore;
    private int page=1;
    private BuildingMaterialsMallAdapter mBuildingMaterialsMallAdapter;
    private RBannerView mBannerView;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("便利店");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setRightIcon(R.mipmap.nav_class);
        // initAdapter has to run before initHead, because initHead adds its header to the adapter
        // created here.
        initAdapter(R.layout.item_home_goods);
        initHead();
    }

    @Override
    public void initData() {
        super.initData();
        getNetData();
    }

    private void initHead() {
        // Inflating against mRlShop without attaching gives the header the RecyclerView's layout
        // params; the adapter then holds it as a header view.
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_building_materials_shop_head, mRlShop, false);
        mBuildingMaterialsMallAdapter.addHeaderView(headView);
        mBannerView = ButterKnife.findById(headView, R.id.banner);
        RadioGroup mRgFiltrate = ButterKnife.findById(headView, R.id.rg_filtrate);
        mRgFiltrate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Each sort option clears isLoadMore and resets page to 1, so its response
                // replaces the list rather than extending it.
                isLoadMore = false;
                switch (i){
                    case R.id.rb_hot:
                        page=1;
                        mType="is_popular";
                        getNetData();
                        break;
                    case R.id.rb_new:
                        page=1;
                        mType="is_new";
                        getNetData();
                        break;
                    case R.id.rb_high:
                        page=1;
                        mType="price_up";
                        getNetData();
                        break;
                    case R.id.rb_low:
                        page=1;
                        mType="price_down";
                        getNetData();
                        break;
                }

            }
        });
        mBannerView.setOnLoadUiData(this);
        getBannerData();
    }

    private void getNetData() {
        GoodsMethod.getInstance().getSuperMarketList(page,mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsMallEntity> entities) {
                if (isLoadMore) {
                    // Within a load-more, an empty page ends load-more, and a non-empty one is
                    // appended and leaves load-more open, so paging stops on the first empty
                    // response.
                    if(entities.isEmpty()){
                        mBuildingMaterialsMallAdapter.loadMoreEnd();
                    }else{
                        mBuildingMaterialsMallAdapter.addData(entities);
                        mBuildingMaterialsMallAdapter.loadMoreComplete();
                    }
                    isLoadMore = false;
                } else {
                    mBuildingMaterialsMallAdapter.setNewData(entities);
                    // After a fresh list, load-more is turned off when the items don't fill the
                    // screen, so a short first page doesn't trigger another request.
                    mBuildingMaterialsMallAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                }
            }
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // An API error ends load-more and leaves page as it is.
                mBuildingMaterialsMallAdapter.loadMoreEnd();
                isLoadMore = false;
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // ApiException is left to onApiError. For every other load-more failure, page is
                // rolled back so that the loadMoreFail retry asks for the same page again. For
                // example, if page 3 fails, page drops to 2, and the retry increments it back to 3.
                if(e instanceof ApiException)return;
                if (isLoadMore) {
                    --page;
                }
                mBuildingMaterialsMallAdapter.loadMoreFail();
                isLoadMore = false;
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent(activity, TypeActivity.class);
        // typelist 1 makes TypeActivity load its categories through getSuperMarketClass.
        intent.putExtra("typelist",1);
        startActivity(intent);
    }

    public void initAdapter(int layoutId) {
        mBuildingMaterialsMallAdapter = new BuildingMaterialsMallAdapter();
        mBuildingMaterialsMallAdapter.setOnLoadMoreListener(this, mRlShop);
        mBuildingMaterialsMallAdapter.setEnableLoadMore(true);
        mRlShop.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        mRlShop.setAdapter(mBuildingMaterialsMallAdapter);
        mRlShop.addItemDecoration(new ItemDecoration(15,2,true));
        mBuildingMaterialsMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
        // The request is posted after 100 ms; the flag and page change only when the runnable
        // runs, and page moves up by one for each request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = true;
                ++page;
                getNetData();
            }
        },100);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    /**
     *  banner请求方法
     */
    private void getBannerData() {
        BannerHelper bannerHelper = new BannerHelper();
        // setData hands the list to the banner, which was given this activity as its image loader
        // in initHead.
        bannerHelper.getBannerData(Constants.BANNER_TYPE[6], new ProgressSubscriber<List<BannerDataEntity>>(activity) {
            @Override
            public void onNext(List<BannerDataEntity> entities) {
                mBannerView.setData(entities);
            }
        });
    }
    /**
     * 轮播图设置数据
     *
     * @param context 上下文;
     * @param t       数据;
     * @param view    图片控件;
     */
    @Override
    public void loopLoadUiData(Context context, BannerDataEntity t, ImageView view) {
        // A failed image load shows the img_banner image instead.
        Glide.with(activity).load(t.getPicture()).error(R.mipmap.img_banner).into(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBannerView is assigned in initHead, so this call relies on initView having run.
        mBannerView.StopPlay();

    }
}
