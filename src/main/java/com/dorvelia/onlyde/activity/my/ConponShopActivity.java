/*
 * Shows a paged market of coupons that can be exchanged for 福气 points, and opens an exchange
 * dialog for a tapped coupon. getData sends two requests. One fetches the user's info, which
 * refreshes the app-wide user and the balance cached in fuqi. The other fetches one page of
 * coupons. page and isLoadMore carry the paging state between onLoadMoreRequested and the coupon
 * callbacks, which either replace the list or append to it.
 */
package com.dorvelia.onlyde.activity.my;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.CouponShopAdapter;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.CouponsEntity;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.net.UserMethod;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.utils.LoadImg;
import com.dorvelia.onlyde.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONObject;

public class ConponShopActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rl_shop)
    RecyclerView rlShop;
    private CouponShopAdapter couponShopAdapter;
    private AlertDialog mAlertDialog;
    /**
     * One-based page number of the coupon list. It rises before each load-more request and steps
     * back when that request fails with a non-API error.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending. The coupon callbacks reset it, so the next
     * response counts as a fresh load.
     */
    private boolean isLoadMore = false;
    private OrderHelper orderHelper;
    private Dialog mNewDialog;
    CouponsEntity couponsEntity;
    /**
     * Balance text from the latest user-info response, shown in the exchange dialog. It stays null
     * until that response arrives.
     */
    private String fuqi;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("券集市");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        initAdapter(R.layout.item_coupion_shop_head);
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    //请求   集市列表
    private void getData() {
        // Sent on every call, including each load-more, so the balance is refreshed whenever a
        // page is fetched.
        UserMethod.getInstance().getUserInfo(App.getInstance().getUser_id(), new ProgressSubscriber<UserInfoEntity>(activity, false) {
            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                App.getInstance().setUserInfoEntity(userInfoEntity);
                fuqi = userInfoEntity.getFuqi();
            }
        });
        GoodsMethod.getInstance().getCouponExchangedList(page, new ProgressSubscriber<List<CouponsEntity>>(activity) {
            @Override
            public void onNext(List<CouponsEntity> couponsList) {
                // Example: on page 3, an empty reply ends paging with loadMoreEnd. A non-empty
                // reply is appended, and the footer resets for the next page.
                if (isLoadMore) {
                    if (couponsList.isEmpty()) {
                        couponShopAdapter.loadMoreEnd();
                    } else {
                        couponShopAdapter.addData(couponsList);
                        couponShopAdapter.loadMoreComplete();
                    }
                    isLoadMore = false;
                } else {
                    // A fresh load replaces the list. Load-more is switched off when the first
                    // page does not fill the screen.
                    couponShopAdapter.setNewData(couponsList);
                    couponShopAdapter.disableLoadMoreIfNotFullPage(rlShop);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // An API error ends paging and leaves page as it is, unlike the network-error path
                // below.
                couponShopAdapter.loadMoreEnd();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // ApiException is already handled in onApiError. Only other failures roll a
                // load-more's page back and show the retry footer.
                if (e instanceof ApiException) {
                    return;
                } else {
                    if (isLoadMore) {
                        // Example: loading page 2 fails, page drops back to 1, and the retry
                        // footer's next request raises it to 2 again.
                        page--;
                    }
                    couponShopAdapter.loadMoreFail();
                    isLoadMore = false;
                }
            }
        });
    }

    private void initAdapter(int headLayout) {
        couponShopAdapter = new CouponShopAdapter();
        // Binds the load-more trigger to rlShop, so scrolling to the end calls
        // onLoadMoreRequested.
        couponShopAdapter.setOnLoadMoreListener(this, rlShop);
        couponShopAdapter.setEnableLoadMore(true);
        rlShop.setLayoutManager(new LinearLayoutManager(this));
        rlShop.setAdapter(couponShopAdapter);
        rlShop.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                CouponsEntity couponsEntity = couponShopAdapter.getItem(position);
                // Only the ll_head child of a row opens the dialog; other child clicks do nothing.
                if (view.getId() == R.id.ll_head) {
                    showNewDialog(couponsEntity);
                }
            }
        });
    }

    //点击券显示
    @SuppressLint("SetTextI18n")
    private void showNewDialog(final CouponsEntity item) {
        // Built for each click so the dialog shows and exchanges the clicked coupon
        mNewDialog = new Dialog(this, R.style.Dialog_Fullscreen);
        mNewDialog.setContentView(R.layout.layout_coupon_dialog);
        Window window = mNewDialog.getWindow();
        // A transparent window background and full-size layout params let the custom layout fill
        // the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        LinearLayout llLoad = mNewDialog.findViewById(R.id.ll_load);
        // Tapping this area, or the detail button below, only closes the dialog and exchanges
        // nothing.
        llLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNewDialog.dismiss();
            }
        });
        TextView tvBalance = mNewDialog.findViewById(R.id.Tv_yu_e);
        TextView tvMoney = mNewDialog.findViewById(R.id.mTv_jin_e);
        TextView tvMessage = mNewDialog.findViewById(R.id.mTv_msg);
        TextView tvLimit = mNewDialog.findViewById(R.id.mTv_xianzhi);
        ImageView ivImage = mNewDialog.findViewById(R.id.mTv_img);
        Button btnDetail = mNewDialog.findViewById(R.id.btn_detil);
        Button btnExchange = mNewDialog.findViewById(R.id.Btn_duihuan);
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNewDialog.dismiss();
            }
        });
        // These texts come from the tapped coupon. The balance is fuqi as it stands when the
        // dialog opens.
        btnExchange.setText("用" + item.getIntegration() + "福气兑换");
        tvMoney.setText(item.getMoney() + "元");
        tvLimit.setText("满" + item.getStart_money() + "元可用");
        tvMessage.setText(item.getDescription());
        Glide.with(activity).load(LoadImg.addHttps(item.getImage())).into(ivImage);
        tvBalance.setText("您的账户余额还有" + fuqi + "福气");
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the coupon template id and its point cost. On a JSONObject success, the
                // server message is toasted, the dialog closes and the activity finishes.
                ApiDao.getInstance().getCoupon(activity, item.getCoupon_tpl_id(), item.getIntegration(), new ResultCallBack() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        String message = result.optString("message");
                        ToastUtils.ShowToastUtilsNo(activity,message);
                        mNewDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onSuccess(JsonData jsonData) {

                    }
                });
            }
        });
        mNewDialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is set before the page bump and the request, so onNext knows to append.
        isLoadMore = true;
        page++;
        getData();
    }

}
