/*
 * Shows the merchant coupon screen: a header with the total coupon amount or a disabled-account
 * notice, above a RecyclerView of coupons. getData, run from initData, fetches merchant info
 * through GoodsMethod and writes the header via setUiData. onStart builds an OrderHelper that
 * loads the coupon list and answers through the IMerchantView callbacks. onCouponsListView refills
 * the list the adapter was built on, and onErrorView ends the adapter's load-more state. Load-more
 * requests reuse the helper from onStart, so they depend on onStart having run.
 */
package com.dorvelia.onlyde.activity.my;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.MerchantListAdapter;
import com.dorvelia.onlyde.entity.CouponEntity;
import com.dorvelia.onlyde.entity.MerchantListEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IMerchantView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家服务卡劵
 */

public class MerchantActivity extends BaseActivity implements IMerchantView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mTv_totle)
    TextView mTvTotle;
    @BindView(R.id.rl_shop)
    RecyclerView rlShop;
    private OrderHelper orderHelper;
    private MerchantListEntity merchantList;
    private MerchantListAdapter mAdapter;
    private List<CouponEntity> coupons;
    /**
     * Set to true only when the merchant status is "0".
     */
    private boolean isChange = false;
    private CouponEntity coupon;
    /**
     * Set to 1 in onStart after the first list request is issued.
     */
    private int page = 0;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("商家卡券");
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mTvTotle.setVisibility(View.VISIBLE);
        // onCouponsListView clears and refills this same list and then notifies the adapter.
        coupons = new ArrayList<>();
        mAdapter = new MerchantListAdapter(R.layout.item_my_coupons_no, coupons);
        rlShop.setAdapter(mAdapter);
        rlShop.setLayoutManager(new LinearLayoutManager(this));
    }


    private void getData() {
        GoodsMethod.getInstance().getMerchantInfo(new ProgressSubscriber<MerchantListEntity>(this) {
            @Override
            public void onNext(MerchantListEntity merchantListEntity) {
                setUiData(merchantListEntity);
                merchantList = merchantListEntity;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new helper is created on every onStart, so returning to the screen reloads the list
        // with a loading message; onLoadMoreRequested passes null instead of a message.
        orderHelper = new OrderHelper(this, this);
        orderHelper.getMerchantList("加载中。。。。");
        page = 1;
    }

    @SuppressLint("SetTextI18n")
    public MerchantListEntity setUiData(MerchantListEntity merchantList) {
        // Any status other than "1" shows the disabled notice, and status must be non-null or
        // equals throws; only "0" also sets isChange, so "2" shows the notice but leaves isChange
        // false.
        if (merchantList.getStatus().equals("1")) {
            mTvTotle.setText("卡券总金额为" + merchantList.getTotalAmount() + "元");
        } else {
            mTvTotle.setText("您的商户权限已停用，再次开启请联系商城客服管理员");
        }
        if (merchantList.getStatus().equals("0")) {
            isChange = true;
        }
        return merchantList;
    }

    @Override
    public void onMerInfo(MerchantListEntity merchantList) {

    }

    @Override
    public void onErrorView() {
        // Completing and then ending load-more stops the adapter from asking for more pages after
        // a failure.
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        orderHelper.getMerchantList(null);
    }

    @Override
    public void onCouponsListView(List<CouponEntity> couponEntities) {
        // Each result replaces the whole list rather than appending to it.
        coupons.clear();
        coupons.addAll(couponEntities);
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }
}
