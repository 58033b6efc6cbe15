/*
 * Shows one group buy, looked up by the activityId in the intent, as three tabs: goods, details
 * and rules. initView builds the tabs and the quantity dialog, and initData then loads the
 * details. When they arrive, the entity is stored and posted on RxBus for subscribers, and it is
 * given to the dialog. Buying needs a saved login flag and loaded details. The dialog's callback
 * then opens the confirm-order screen with the chosen goods, quantity and the group buy's deposit.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_net.utils.RxBus;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.common.ConfirmOrderActivity;
import com.dorvelia.onlyde.adapter.GoodsPagerAdapter;
import com.dorvelia.onlyde.dialog.ShoppingNumberDialog;
import com.dorvelia.onlyde.entity.GroupBuyingDetailsEntity;
import com.dorvelia.onlyde.fragment.GroupBuyingDetailsFragment;
import com.dorvelia.onlyde.fragment.GroupBuyingGoodsFragment;
import com.dorvelia.onlyde.fragment.GroupBuyingPlayFragment;
import com.dorvelia.onlyde.net.GoodsMethod;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A group buy: its goods, description and rules as tabs; buying a share goes through the quantity
 * dialog in group mode and on to the confirm screen (type 1013).
 */
public class GroupBuyingDetailsActivity extends BaseActivity implements ShoppingNumberDialog.AddShoppingCarListener {

    /**
     * Tab titles, in the same order as the fragment list in initView.
     */
    private static final String[] TITLES = {"商品", "详情", "玩法"};

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private ShoppingNumberDialog mShoppingNumberDialog;
    private GroupBuyingDetailsEntity mEntity;
    private String mActivityId;

    public static void openActivity(String activityId, Context context) {
        Intent intent = new Intent(context, GroupBuyingDetailsActivity.class);
        intent.putExtra("activityId", activityId);
        // The type extra is not read by this class.
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_group_buying_details);
        setTitle("团购详情");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mActivityId = getIntent().getStringExtra("activityId");
        List<BaseFragment> fragments = Arrays.<BaseFragment>asList(new GroupBuyingGoodsFragment(), new GroupBuyingDetailsFragment(), new GroupBuyingPlayFragment());
        mViewPager.setAdapter(new GoodsPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // A limit of 3 keeps all three tab fragments alive, so switching tabs does not rebuild
        // them.
        mViewPager.setOffscreenPageLimit(3);
        // The tabs take their labels from the adapter, which was given TITLES.
        mTabLayout.setupWithViewPager(mViewPager);
        mShoppingNumberDialog = new ShoppingNumberDialog(activity);
        mShoppingNumberDialog.addShoppingCarListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        GoodsMethod.getInstance().getGroupBuyingDetails(mActivityId, new ProgressSubscriber<GroupBuyingDetailsEntity>(activity) {
            @Override
            public void onNext(GroupBuyingDetailsEntity entity) {
                mEntity = entity;
                // Posting the entity lets subscribers, such as the tab fragments, fill themselves
                // from one request.
                RxBus.getInstance().post(entity);
                mShoppingNumberDialog.setGroupUiData(entity);
            }
        });
    }

    /**
     * Index 1 is the "详情" tab.
     */
    public void SwitchDetailPage() {
        mViewPager.setCurrentItem(1);
    }

    public void showShoppingNumberDialog() {
        // Login is a boolean "is_login" in shared preferences; when it is absent it reads as false
        // and the login dialog is shown.
        if (!SPUtil.getInstance(activity).read("is_login", false)) {
            showLoginDialog();
            return;
        }
        // Taps that come before the details have loaded do nothing, so the dialog never opens
        // without data.
        if (mEntity == null) {
            return;
        }
        mShoppingNumberDialog.show();
    }

    @Override
    public void addShoppingCar(boolean isadd, String goodsId, String number, String goodsattr, String productId) {
        // Only goodsId and number from the dialog are used; the deposit comes from mEntity, which
        // showShoppingNumberDialog requires to be loaded before it opens the dialog.
        ConfirmOrderActivity.openActivity(activity, goodsId, number, mEntity.getDeposit(), ConfirmOrderActivity.GROUPBUY_ORDER_REVIEW);
    }
}
