/*
 * Shows a paged two-column grid of group-buying items under a header that holds a banner and four
 * sort controls (new, hot, price, time). getNetData fetches the current page for the current sort
 * key in mType, and its callback either replaces the list or appends to it, depending on
 * isLoadMore. onLoadMoreRequested advances page and sets that flag. Each sort change resets the
 * flag and sets page to 1 before refetching. The price and time controls flip between two sort
 * keys on repeated taps, with a rotating arrow tracking the direction, and restorationState
 * returns every control and arrow to its neutral state.
 */
package com.dorvelia.onlyde.activity.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.model.Constants;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.GroupBuyingAdapter;
import com.dorvelia.onlyde.entity.BannerDataEntity;
import com.dorvelia.onlyde.entity.GroupBuyingEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.presenter.BannerHelper;
import com.dorvelia.onlyde.utils.ItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购专区
 */
public class GroupPurchaseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, RBannerView.onLoadUiData<BannerDataEntity> {
    @BindView(R.id.lv_group_purchase)
    RecyclerView mLvGroupPurchase;
    private GroupBuyingAdapter mGroupBuyingAdapter;
    private TextView mTvNew;
    private TextView mTvHot;
    private ImageView mIvPrice;
    private TextView mTvPrice;
    private TextView mTvTime;
    private ImageView mIvTime;
    private RBannerView mBannerView;
    /**
     * 分类标识
     */
    String mType = "is_new";
    /**
     * Set only inside the load-more runnable. onNext reads it to append instead of replace, and
     * every response path and sort change clears it again.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page sent with each request. Load-more raises it by one, a sort change sets it
     * back to 1, and a non-API failure during load-more takes it back down.
     */
    private int page = 1;
    /**
     * 价格筛选
     */
    private int isPrice = -1;
    /**
     * 时间筛选
     */
    private int isTime = -1;

    private String code;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_group_purchase);
        setTitle("团购专区");
    }

    /**
     * ButterKnife must bind before initAdapter, because initAdapter uses mLvGroupPurchase.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        initAdapter();
    }

    /**
     * The adapter starts with an empty list that the first getNetData response fills. The header
     * views are looked up from the inflated header, not from the activity layout.
     */
    private void initAdapter() {

        ArrayList<GroupBuyingEntity> list = new ArrayList<>();

        mGroupBuyingAdapter = new GroupBuyingAdapter(R.layout.item_home_goods, list);
        mGroupBuyingAdapter.setOnLoadMoreListener(this, mLvGroupPurchase);
        mGroupBuyingAdapter.setEnableLoadMore(true);
        mLvGroupPurchase.setLayoutManager(new GridLayoutManager(activity, 2));
        mLvGroupPurchase.setAdapter(mGroupBuyingAdapter);
        mLvGroupPurchase.addItemDecoration(new ItemDecoration(15, 2, true));

        // Opens the detail screen for the tapped item, passing its activityId and a fixed type of
        // 1.
        mGroupBuyingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupBuyingEntity item = mGroupBuyingAdapter.getItem(position);
                Intent intent = new Intent(activity, GroupBuyingDetailsActivity.class);
                intent.putExtra("activityId", item.getActivityId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        // The header is inflated against the RecyclerView for layout params but not attached,
        // because the adapter adds it as its header row.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_group_purchase_head, mLvGroupPurchase, false);
        mGroupBuyingAdapter.addHeaderView(view);
        mBannerView = ButterKnife.findById(view, R.id.banner);
        mBannerView.setOnLoadUiData(this);
        mTvNew = ButterKnife.findById(view, R.id.tv_new);
        mTvHot = ButterKnife.findById(view, R.id.tv_hot);
        mTvPrice = ButterKnife.findById(view, R.id.tv_price);
        mTvTime = ButterKnife.findById(view, R.id.tv_time);
        mIvPrice = ButterKnife.findById(view, R.id.iv_price);
        mIvTime = ButterKnife.findById(view, R.id.iv_time);
        // The "new" tab starts selected to match the default mType of "is_new".
        mTvNew.setSelected(true);
        ButterKnife.findById(view, R.id.ll_price).setOnClickListener(this);
        ButterKnife.findById(view, R.id.ll_time).setOnClickListener(this);
        mTvNew.setOnClickListener(this);
        mTvHot.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The item list and the banner are requested independently, so either can arrive first.
        super.initData();
        getNetData();
        getBannerData();

    }

    /**
     * Each call uses whatever page and mType hold at that moment, so callers set both before
     * calling.
     */
    private void getNetData() {
        GoodsMethod.getInstance().getGroupBuyingList(page, mType, new ProgressSubscriber<List<GroupBuyingEntity>>(activity) {
            @Override
            public void onNext(List<GroupBuyingEntity> list) {
                if (isLoadMore) {
                    if (list.isEmpty()) {
                        mGroupBuyingAdapter.loadMoreEnd();
                    } else {
                        mGroupBuyingAdapter.addData(list);
                        mGroupBuyingAdapter.loadMoreComplete();
                    }
                    isLoadMore = false;
                } else {
                    mGroupBuyingAdapter.setNewData(list);
                    // A first page larger than 20 items turns load-more off, while 20 or fewer
                    // keeps it on. For example, 21 items disables it and 12 enables it.
                    if (list.size() > 20) {
                        mGroupBuyingAdapter.setEnableLoadMore(false);
                    } else {
                        mGroupBuyingAdapter.setEnableLoadMore(true);
                    }
                }

            }

            // An API error ends load-more outright and, unlike onError, leaves page at its
            // advanced value.
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                mGroupBuyingAdapter.loadMoreEnd();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // ApiException is left to onApiError. Only other failures roll a load-more's
                // page back, so a retry asks for the same page again.
                if (e instanceof ApiException) {
                    return;
                }
                if (isLoadMore) {
                    page--;
                }
                mGroupBuyingAdapter.loadMoreFail();
                isLoadMore = false;
            }
        });
    }

    /**
     * The 100 ms delay is posted on the current thread's looper, and the flag and page change only
     * when the runnable runs, just before the request.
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

        // Hot and new return early if already selected, so tapping the active tab does not
        // refetch. Price and time always refetch, because each tap flips direction.
        switch (view.getId()) {
            case R.id.tv_hot:
                if (mTvHot.isSelected()) {
                    return;
                }
                // Every sort change clears isLoadMore, so its first page replaces the list.
                isLoadMore = false;
                restorationState();
                mTvHot.setSelected(true);

                mType = "is_popular";
                page = 1;
                getNetData();

                break;
            case R.id.tv_new:
                if (mTvNew.isSelected()) {
                    return;
                }
                isLoadMore = false;
                restorationState();
                mTvNew.setSelected(true);

                mType = "is_new";
                page = 1;
                getNetData();

                break;
            // isPrice goes -1 → 1 ("price_down", no animation), then 1 → 0 ("price_up", arrow
            // turns to 180°), then 0 → 1 ("price_down", arrow back to 0°). Coming from another
            // control, restorationState first resets isPrice to -1, so the first tap is always
            // "price_down".
            case R.id.ll_price:
                isLoadMore = false;
                if (!mTvPrice.isSelected()) {
                    restorationState();
                    mTvPrice.setSelected(true);
                    mIvPrice.setSelected(true);
                }
                if (isPrice == 1) {
                    isPrice = 0;
                    mType = "price_up";
                    page = 1;
                    rotateArrowUpAnimation(mIvPrice);
                    getNetData();

                } else if (isPrice == 0) {
                    isPrice = 1;
                    mType = "price_down";
                    page = 1;
                    rotateArrowDownAnimation(mIvPrice);
                    getNetData();
                } else {
                    isPrice = 1;
                    mType = "price_down";
                    page = 1;
                    getNetData();
                }


                break;
            // Same cycle as price, with isTime: the first tap gives "end_time", the next gives
            // "start_time" with the arrow turned to 180°, and the one after that gives "end_time"
            // with the arrow back to 0°.
            case R.id.ll_time:

                isLoadMore = false;
                if (!mTvTime.isSelected()) {
                    restorationState();
                    mTvTime.setSelected(true);
                    mIvTime.setSelected(true);
                }
                if (isTime == 1) {
                    isTime = 0;
                    mType = "start_time";
                    page = 1;
                    rotateArrowUpAnimation(mIvTime);
                    getNetData();

                } else if (isTime == 0) {
                    isTime = 1;
                    mType = "end_time";
                    page = 1;
                    rotateArrowDownAnimation(mIvTime);
                    getNetData();

                } else {
                    isTime = 1;
                    mType = "end_time";
                    page = 1;
                    getNetData();
                }
                break;

        }
    }

    /**
     * 箭头从0度旋转到180度
     */
    public static void rotateArrowUpAnimation(final ImageView view) {
        if (view == null) {
            return;
        }
        // The animation always starts from 0°, so the arrow jumps there before turning. Callers
        // invoke it only when the state shows the arrow at 0°.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0, 180f);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        anim.start();
    }

    public static void rotateArrowDownAnimation(final ImageView view) {
        if (view == null) {
            return;
        }
        // The mirror of the up rotation, from 180° back to 0° over 200 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 180f, 0);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        anim.start();
    }

    /**
     * 恢复初始状态，需要复位的位置
     */
    private void restorationState() {
        // Deselects all four labels and both arrows, so the caller can then select exactly one.
        mTvHot.setSelected(false);
        mTvNew.setSelected(false);
        mTvPrice.setSelected(false);
        mTvTime.setSelected(false);
        mIvTime.setSelected(false);
        mIvPrice.setSelected(false);
        // A state of 0 means the arrow was last turned to 180°, so it is rotated back before the
        // state returns to -1. A state of 1 or -1 leaves it at 0°.
        if (isPrice == 0) {
            rotateArrowDownAnimation(mIvPrice);
        }
        isPrice = -1;
        if (isTime == 0) {
            rotateArrowDownAnimation(mIvTime);
        }
        isTime = -1;
    }

    private void getBannerData() {
        BannerHelper helper = new BannerHelper();
        // Loads the banner entries for the second configured banner type and passes them to the
        // banner view, which then calls loopLoadUiData for each image.
        helper.getBannerData(Constants.BANNER_TYPE[1], new ProgressSubscriber<List<BannerDataEntity>>(activity, false) {
            @Override
            public void onNext(List<BannerDataEntity> list) {
                mBannerView.setData(list);
            }
        });
    }

    @Override
    public void loopLoadUiData(Context context, BannerDataEntity entity, ImageView view) {
        // Loads each banner entry's picture into the banner's image view, falling back to the
        // default banner image if loading fails.
        Glide.with(activity).load(entity.getPicture()).error(R.mipmap.img_banner).into(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic playback when the screen is destroyed.
        mBannerView.StopPlay();
    }

}
