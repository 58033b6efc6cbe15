/*
 * Lists experience stores in a vertical list with a banner header. initData builds the adapter and
 * header, then requests the first store page and the banner. Unlike the goods screens, page is
 * advanced inside onNext after each successful reply, so it always holds the next page to request.
 * A reply with fewer than 20 stores ends paging, and each tapped store is passed whole to
 * ExperienceShopShowActivity.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorvelia.onlyde.adapter.ExperienceStoreAdapter;
import com.dorvelia.onlyde.entity.BannerDataEntity;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.presenter.BannerHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 类描述: 体验店专区
 */
public class ExperienceShopActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, RBannerView.onLoadUiData<BannerDataEntity> {
    @BindView(R.id.lv_experience)
    RecyclerView mLvExperience;
    private RBannerView mBannerView;
    private ExperienceStoreAdapter mExperienceStoreAdapter;

    /**
     * Next page to fetch, starting at 1; it moves only on success, so a failed request is retried
     * with the same number.
     */
    int page=1;
    /**
     * Set by onLoadMoreRequested so onNext appends instead of replacing; only onNext clears it.
     */
    boolean isLoadMore=false;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_experience_shop);
        setTitle("体验店专区");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The right icon leads to SearchExperienceActivity through onRightClick.
        setRightIcon(R.mipmap.e_stores_search);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter and mBannerView must exist before the request callbacks below touch them.
        initAdapter();
        getNetData();
        getBannerData();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mExperienceStoreAdapter=new ExperienceStoreAdapter(R.layout.item_experience_shop);
        // Given the RecyclerView so the adapter can raise onLoadMoreRequested when the end of the
        // list is reached.
        mExperienceStoreAdapter.setOnLoadMoreListener(this,mLvExperience);//加载更多
        mLvExperience.setLayoutManager(new LinearLayoutManager(activity));
        mLvExperience.setAdapter(mExperienceStoreAdapter);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_experience_shop_head, mLvExperience, false);
        // The banner is found inside the inflated header, not the activity layout.
        mBannerView = view.findViewById(R.id.banner);
        mBannerView.setOnLoadUiData(this);
        mExperienceStoreAdapter.addHeaderView(view);
        mExperienceStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExperienceStoreEntity item = mExperienceStoreAdapter.getItem(position);
                Intent intent=new Intent(activity,ExperienceShopShowActivity.class);
                // The whole entity is put into the Intent, which compiles only because it is
                // Serializable or Parcelable.
                intent.putExtra("data",item);
                startActivity(intent);
            }
        });

    }
    /**
     * 获取网络数据
     */
    private void getNetData()
    {
        GoodsMethod.getInstance().getExperienceStoreList(page, new ProgressSubscriber<List<ExperienceStoreEntity>>(activity) {
            @Override
            public void onNext(List<ExperienceStoreEntity> experienceStoreEntities) {
                // Raised for first and appended pages alike. For example, the first request asks
                // for 1 and leaves page at 2, so the next load-more asks for 2.
                page++;
                if(isLoadMore){
                    // Items are appended before the size check, so a short final page is still
                    // shown.
                    mExperienceStoreAdapter.addData(experienceStoreEntities);
                    // A page of fewer than 20 items is the last one.
                    if (experienceStoreEntities.size() < 20) {
                        mExperienceStoreAdapter.loadMoreEnd();
                    } else {
                        mExperienceStoreAdapter.loadMoreComplete();
                    }
                    isLoadMore=false;
                }else {
                    mExperienceStoreAdapter.setNewData(experienceStoreEntities);
                    // A first page under 20 items disables load-more completely.
                    if(experienceStoreEntities.size()<20){
                       mExperienceStoreAdapter.setEnableLoadMore(false);
                    }
                }

            }

            @Override
            public void onApiError(ApiException ex) {
                super.onApiError(ex);
                // An API error shows the end footer, and page stays where it was.
                mExperienceStoreAdapter.loadMoreEnd();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // A network error shows the retry footer; because page was not raised, the retry
                // repeats the same page.
                mExperienceStoreAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        showActivity(SearchExperienceActivity.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // No delay or page change is needed here, since onNext has already advanced page.
        isLoadMore=true;
        getNetData();
    }

    /**
     * 获取广告图
     */
    private void getBannerData() {
        BannerHelper bannerHelper = new BannerHelper();
        // BANNER_TYPE index 5 picks this screen's banner group.
        bannerHelper.getBannerData(Constants.BANNER_TYPE[5], new ProgressSubscriber<List<BannerDataEntity>>(activity) {
            @Override
            public void onNext(List<BannerDataEntity> data) {
                mBannerView.setData(data);
            }
        });
    }

    @Override
    public void loopLoadUiData(Context context, BannerDataEntity model, ImageView backView) {
        // Loads each banner picture with Glide and shows img_banner if loading fails.
        Glide.with(activity).load(model.getPicture()).error(R.mipmap.img_banner).into(backView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's playback along with the activity.
        mBannerView.StopPlay();
    }
}
