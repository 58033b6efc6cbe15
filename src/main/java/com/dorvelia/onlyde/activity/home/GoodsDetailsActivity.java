/*
 * Shows one product in three swipeable tabs and drives buying and adding to cart through a
 * quantity and spec dialog. initData reads the "goodsId" and "type" extras and fetches the
 * product. The result is stamped with the type, posted on the RxBus, handed to the dialog, and
 * kept for stock checks. The buy and cart buttons open the same dialog and record in isClickBuy
 * which button was pressed. When the dialog calls back through addShoppingCar, that flag chooses
 * between a cart request and the order confirmation screen. An activity result of RESULT_OK closes
 * this screen and passes RESULT_OK on.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_net.utils.RxBus;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.common.ConfirmOrderActivity;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.adapter.GoodsPagerAdapter;
import com.dorvelia.onlyde.dialog.ShoppingNumberDialog;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;
import com.dorvelia.onlyde.fragment.GoodsDetailFragment;
import com.dorvelia.onlyde.fragment.GoodsEvaluateFragment;
import com.dorvelia.onlyde.fragment.GoodsFragment;
import com.dorvelia.onlyde.net.GoodsMethod;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends BaseActivity implements ShoppingNumberDialog.AddShoppingCarListener, ShoppingNumberDialog.DiffPriceListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_add_cart)
    TextView mTvCart;

    private BuildingMallDetailEntity mBuildingMallDetail;
    public ShoppingNumberDialog mShoppingNumberDialog;
    /**
     * Set only after a successful fetch. Until then it is null, and the buy and cart buttons do
     * nothing.
     */
    BuildingMallDetailEntity mBuildingMallDetailEntity;
    /**
     * Type extra from the opener, 0 when absent. It is copied onto the fetched entity and used to
     * pick the order kind.
     */
    private int mType;
    /**
     * True when the add-to-cart button opened the dialog and false for the buy button. It is read
     * when the dialog reports its choice.
     */
    boolean isClickBuy = false;

    @Override
    public void setRootView() {
        setContentViewNoTitle(R.layout.activity_goods_details);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        GoodsFragment goodsFragment = new GoodsFragment();
        GoodsDetailFragment detailFragment = new GoodsDetailFragment();
        GoodsEvaluateFragment evaluateFragment = new GoodsEvaluateFragment();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(goodsFragment);
        fragments.add(detailFragment);
        fragments.add(evaluateFragment);

        GoodsPagerAdapter adapter = new GoodsPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 3 keeps every fragment alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(3);
        // The dialog must exist before any fetch completes, because setUiData passes the entity to
        // it.
        initDialog();
    }

    private void initDialog() {
        mShoppingNumberDialog = new ShoppingNumberDialog(activity);
        mShoppingNumberDialog.addShoppingCarListener(this);
        mShoppingNumberDialog.setDiffPriceListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        final String goodsId = getIntent().getStringExtra("goodsId");
        mType = getIntent().getIntExtra("type", 0);
        getBuildingMallDetail(goodsId);
    }

    private void getBuildingMallDetail(String goodsId) {
        GoodsMethod.getInstance().getBuildingMallDetail(goodsId, new ProgressSubscriber<BuildingMallDetailEntity>(activity) {
            @Override
            public void onNext(BuildingMallDetailEntity buildingMallDetailEntity) {
                // setUiData runs before the field is set, so the bus and the dialog receive the
                // data first. The buttons start working only after this assignment.
                setUiData(buildingMallDetailEntity);
                mBuildingMallDetailEntity = buildingMallDetailEntity;
            }
        });
    }

    @Deprecated
    private void getLocalCityService(String goodsId) {
        GoodsMethod.getInstance()
                .getLocalCityServiceDetail(goodsId, new ProgressSubscriber<BuildingMallDetailEntity>(activity) {
                    @Override
                    public void onNext(BuildingMallDetailEntity buildingMallDetailEntity) {
                        setUiData(buildingMallDetailEntity);
                    }
                });
    }

    private void setUiData(BuildingMallDetailEntity buildingMallDetailEntity) {
        // Set before posting, so the posted entity and the dialog both carry the opener's type.
        buildingMallDetailEntity.setType(mType);
        // Posts the entity to any RxBus subscriber, then the same object fills the dialog.
        RxBus.getInstance().post(buildingMallDetailEntity);
        mShoppingNumberDialog.setUiData(buildingMallDetailEntity);
    }

    public void SwitchDetailPage() {
        // Index 1 is the detail fragment, following the order the fragments were added in
        // initView.
        mViewPager.setCurrentItem(1);
    }

    public void SwitchEvaluate() {
        // Index 2 is the evaluation fragment.
        mViewPager.setCurrentItem(2);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.tv_cart, R.id.tv_buy, R.id.tv_add_cart, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                //在线客服
                if (checkApkExist(this, "com.tencent.mobileqq")) {
                    // Reached only after the package check, so the chat URI is fired only when
                    // that app is installed. Otherwise a toast is shown.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                } else {
                    Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cart:
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_buy:
                // Marks the buy path. The dialog callback then reads false and opens order
                // confirmation instead of the cart.
                isClickBuy = false;
                // Login state is read from shared preferences, and a missing value counts as
                // logged out.
                if (!SPUtil.getInstance(activity).read("is_login", false)) {
                    showLoginDialog();
                    return;
                }
                // Stock is compared as a string, so only exactly "0" blocks the dialog.
                // Nothing to choose from until the goods details have loaded.
                if (mBuildingMallDetailEntity == null) {
                    return;
                }
                if ("0".equals(mBuildingMallDetailEntity.getGoodsNumber())) {
                    ToastUtil.showToast(this, "库存不足");
                    return;
                }
                mShoppingNumberDialog.show();
                // tv_add is hidden each time the dialog opens, on both the buy and cart paths.
                mShoppingNumberDialog.findViewById(R.id.tv_add).setVisibility(View.GONE);
                break;
            case R.id.tv_add_cart:
                // Marks the cart path. The dialog callback then sends an add-to-cart request.
                isClickBuy = true;
                if (!SPUtil.getInstance(activity).read("is_login", false)) {
                    showLoginDialog();
                    return;
                }
                // Nothing to choose from until the goods details have loaded.
                if (mBuildingMallDetailEntity == null) {
                    return;
                }
                // Same stock rule as the buy path: only the exact string "0" counts as out of
                // stock, so a null or empty count still opens the dialog.
                if ("0".equals(mBuildingMallDetailEntity.getGoodsNumber())) {
                    ToastUtil.showToast(this, "库存不足");
                    return;
                }
                mShoppingNumberDialog.show();
                mShoppingNumberDialog.findViewById(R.id.tv_add).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 检测应用是否安装
     *
     * @param packageName          要检测的应用包名
     * @return true 为已安装
     */
    private boolean checkApkExist(GoodsDetailsActivity goodsDetailsActivity, String packageName) {
        // A null or empty name counts as not installed, without asking the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that
            // exception is the not-installed signal.
            goodsDetailsActivity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returned with RESULT_OK closes this screen and passes RESULT_OK to its
        // caller. Other results leave it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void addShoppingCar(String id, String number, String spec, String typeId) {
        // On success the server's message is shown. On an API error the message is shown, and a
        // status of 0 also closes the screen.
        GoodsMethod.getInstance().addShoppingCar(id, number, spec, typeId, new ProgressSubscriber<BaseHttpResult>(activity) {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                ShowToast(baseHttpResult.getMessage());
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                ShowToast(e.getMessage());
                if (e.getStatus() == 0) finish();
            }
        });
    }

    @Override
    public void showActivityLogin() {
        // Overrides BaseActivity's login hook to open LoginActivity.
        showActivity(LoginActivity.class);
    }

    /**
     * @param id 商品id
     */
    public static void openActivity(String id, Context context, int type) {
        // Puts the same "goodsId" and "type" extras that initData reads back.
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void addShoppingCar(boolean shopingCar, String id, String number, String spec, String typeId) {
        // isClickBuy is true only for the add-to-cart button, so this branch sends the cart
        // request and the buy button goes to order confirmation.
        if (isClickBuy) {
            //加入购物车
            addShoppingCar(id, number, spec, typeId);
        } else {
            // mType 1 selects the building-materials order kind. Any other value, including the
            // default 0, selects local city service.
            if (mType == 1) {//线下商户
                ConfirmOrderActivity.openActivity(activity, number, spec, id, typeId, ConfirmOrderActivity.BUILDING_MATERIALS_SHOP);
            } else {
                ConfirmOrderActivity.openActivity(activity, number, spec, id, typeId, ConfirmOrderActivity.LOCAL_CITY_SERVICE);
            }
        }
    }

    @Override
    public void diffPrice(int type) {
    }
}
