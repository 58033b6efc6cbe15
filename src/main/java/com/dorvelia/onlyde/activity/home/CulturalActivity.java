/*
 * Shows the cultural-section goods in a two-column staggered grid, using the same layout, adapter
 * and header as the building-materials screen. initView binds the views, creates the adapter and
 * then adds the banner and sort header to it; initData loads page 1. The fields page, mType and
 * isLoadMore are shared by the sort listener, the load-more callback and the request callbacks.
 * They decide what is asked for next and whether the reply replaces or extends the list.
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
 * 类描述: 文化专区
 */
public class CulturalActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, RBannerView.onLoadUiData<BannerDataEntity>{

    /**
     * Filled by ButterKnife.bind in initView; it stays null until that call, and the adapter setup
     * depends on it.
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
     * Set only while a load-more request is outstanding; onNext uses it to pick append over
     * replace.
     */
    private boolean isLoadMore=false;
    /**
     * Page sent with each request, starting at 1. It goes up before a load-more fetch, back to 1
     * on a sort change, and down by one after a failed load-more that is not an ApiException.
     */
    private  int page=1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("文化专区");
    }

    @Override
    public void initView() {
        super.initView();
        // Has to precede initAdapter, which attaches the layout manager and adapter to mRlShop.
        ButterKnife.bind(this);
        setRightIcon(R.mipmap.nav_class);
        initAdapter(R.layout.item_home_goods);
        // Placed after initAdapter since the header is added to the adapter created there.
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
        // Passing the RecyclerView with attachToRoot false gives the header proper layout params
        // while leaving placement to the adapter.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_building_materials_shop_head, mRlShop, false);
        mBuildingMaterialsMallAdapter.addHeaderView(view);
        mBannerView = (RBannerView) ButterKnife.findById(view, R.id.banner);

        RadioGroup rgFiltraye = (RadioGroup) ButterKnife.findById(view, R.id.rg_filtrate);
        rgFiltraye.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Reset first so that a sort chosen while a load-more is pending yields a
                // replacing reply.
                isLoadMore = false;
                switch (checkedId) {
                    case R.id.rb_new:
                        // Switching sort starts over at page 1 and clears isLoadMore, so the
                        // result replaces what is shown.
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
        // The banner uses loopLoadUiData to draw images; it is registered before the banner
        // request starts.
        mBannerView.setOnLoadUiData(this);
        getBannerData();
    }

    /**
     *获取购物数据
     */
    private  void getNetData(){
        // Requests the cultural list with the current page and sort key; ProgressSubscriber is
        // tied to this activity.
        GoodsMethod.getInstance().getCulturalClass(page, mType, new ProgressSubscriber<List<BuildingMaterialsMallEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsMallEntity> buildingMaterialsMallEntities) {
                // For load-more replies, an empty list shows the no-more footer; otherwise the
                // items are appended and the footer is reset. For example, an empty page 4 stops
                // further paging.
                if(isLoadMore){
                    if(buildingMaterialsMallEntities.isEmpty()){
                        mBuildingMaterialsMallAdapter.loadMoreEnd();
                    }else {
                        mBuildingMaterialsMallAdapter.addData(buildingMaterialsMallEntities);
                        mBuildingMaterialsMallAdapter.loadMoreComplete();
                    }
                    isLoadMore=false;
                }else {
                    // Fresh lists replace the adapter data. disableLoadMoreIfNotFullPage turns
                    // load-more off if the items do not fill the view, so short results never
                    // page.
                    mBuildingMaterialsMallAdapter.setNewData(buildingMaterialsMallEntities);
                    mBuildingMaterialsMallAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                }

            }

            @Override
            public void onApiError(ApiException ex) {
                super.onApiError(ex);
                // API errors show the end footer and leave page unchanged.
                mBuildingMaterialsMallAdapter.loadMoreEnd();
                isLoadMore=false;
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // ApiException leaves here; the page rollback and failure footer below apply only
                // to other errors.
                if(ex instanceof ApiException){
                    return;
                }
                if (isLoadMore) {
                    // Reverses the increment from onLoadMoreRequested, so retrying fetches the
                    // same page. For example, a failed page 2 goes back to 1 and is raised to 2
                    // again on retry.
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
        Intent intent=new Intent(activity,TypeActivity.class);
        // Opens TypeActivity with typelist set to 2.
        intent.putExtra("typelist",2);
        startActivity(intent);
    }

    /**
     * 初始化适配器
     */
    public void initAdapter(int id) {
        mBuildingMaterialsMallAdapter = new BuildingMaterialsMallAdapter();
        // Given the RecyclerView so the adapter can call onLoadMoreRequested at the end of the
        // list.
        mBuildingMaterialsMallAdapter.setOnLoadMoreListener(this, mRlShop);// 加载更多
        mBuildingMaterialsMallAdapter.setEnableLoadMore(true);
        //两列显示
        mRlShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRlShop.setAdapter(mBuildingMaterialsMallAdapter);
        mRlShop.addItemDecoration(new ItemDecoration(15, 2, true));
        mBuildingMaterialsMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens GoodsDetailsActivity for the clicked goods id with a type extra of 1.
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
        // After a 100 ms delay on the calling thread's looper, the code marks a load-more,
        // advances page and fetches.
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
        // BANNER_TYPE index 9 chooses the banner group for this section.
        bannerHelper.getBannerData(Constants.BANNER_TYPE[9], new ProgressSubscriber<List<BannerDataEntity>>(activity) {
            @Override
            public void onNext(List<BannerDataEntity> bannerDataEntities) {
                mBannerView.setData(bannerDataEntities);
            }
        });
    }

    @Override
    public void loopLoadUiData(Context context, BannerDataEntity model, ImageView backView) {
        // Glide draws each banner picture and falls back to img_banner on error.
        Glide.with(activity).load(model.getPicture()).error(R.mipmap.img_banner).into(backView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends banner playback with the activity; this relies on initHead having assigned
        // mBannerView.
        mBannerView.StopPlay();
    }
}
