/*
 * Shows a paged list of claimable coupons and extends it when the list is scrolled to its end.
 * initView binds the views and builds the adapter, initData loads page 1 through getData, and
 * onLoadMoreRequested advances page and calls getData again. The page counter and the isLoadMore
 * flag are shared with the subscriber callbacks, which use the flag to choose between replacing
 * and appending rows and clear it when the request ends. Tapping a row's head area claims that
 * coupon, and a confirmed dialog sends the row's template id to getCouponsShop and then resets to
 * page 1.
 */
package com.dorvelia.onlyde.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.AlertDialog;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.CouponReceiveAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.CouponsEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.presenter.OrderHelper;
import com.dorvelia.onlyde.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.util.List;

import org.json.JSONObject;

public class CouponReceiveActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, AlertDialog.OnConfirmClickListener{
    /**
     * One-based number of the last requested page; onLoadMoreRequested raises it before the
     * request and onError lowers it again when a load-more fails.
     */
    private int page = 1;
    private OrderHelper orderHelper;
    private CouponReceiveAdapter couponReceiveAdapter;
    /**
     * True only while a load-more request is in flight; tells getData's callbacks to append rather
     * than replace.
     */
    private boolean isLoadMore = false;
    @BindView(R.id.rl_shop)
    RecyclerView rlShop;
    private ArcProgress arcProgress;
    private int total;
    private int received;
    private int amount;
    private AlertDialog mAlertDialog;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("领券中心");
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before initAdapter, which uses rlShop.
        ButterKnife.bind(this);
        initAdapter(R.layout.item_coupion_shop_head);
        mAlertDialog = new AlertDialog(this);
        mAlertDialog.setOnConfirmClickListener(this);
        arcProgress = findViewById(R.id.ap_pro);
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }
    public void getData() {
        GoodsMethod.getInstance().getCouponList(page, new ProgressSubscriber<List<CouponsEntity>>(activity) {
            @Override
            public void onNext(List<CouponsEntity> couponsList) {
                // Load-more result: an empty page means there are no more rows, so loading is
                // ended; otherwise the rows are appended and the footer is reset for the next
                // request.
                if (isLoadMore) {
                    if (couponsList.isEmpty()) {
                        couponReceiveAdapter.loadMoreEnd();
                    } else {
                        couponReceiveAdapter.addData(couponsList);
                        couponReceiveAdapter.loadMoreComplete();
                    }

                    isLoadMore = false;
                } else {
                    // A first or reloaded page replaces all rows; if they do not fill the screen,
                    // load-more is turned off so the footer cannot trigger an immediate extra
                    // request.
                    couponReceiveAdapter.setNewData(couponsList);
                    couponReceiveAdapter.disableLoadMoreIfNotFullPage(rlShop);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // An API error ends loading and leaves page unchanged.
                couponReceiveAdapter.loadMoreEnd();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // ApiException is left to onApiError. For other errors the page is rolled back so
                // a retry asks for it again: a failed request for page 3 sets page to 2, and the
                // next onLoadMoreRequested requests 3 again.
                if (e instanceof ApiException) {
                    return;
                } else {
                    if (isLoadMore) {
                        page -= 1;
                    }
                    couponReceiveAdapter.loadMoreFail();
                    isLoadMore = false;
                }
            }
        });
    }
    private void initAdapter(int resId) {
        couponReceiveAdapter = new CouponReceiveAdapter();
        couponReceiveAdapter.setOnLoadMoreListener(this, rlShop);
        couponReceiveAdapter.setEnableLoadMore(true);
        rlShop.setLayoutManager(new LinearLayoutManager(this));
        rlShop.setAdapter(couponReceiveAdapter);
        rlShop.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Looked up by adapter position, so the row is the one currently shown at the
                // tapped place.
                CouponsEntity couponsItem =  couponReceiveAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_head:
                        // Claims the tapped coupon by its template id, with the fixed second
                        // argument "0", and toasts the "message" field of the JSON reply.
                        ApiDao.getInstance().getCoupon(activity, couponsItem.getCoupon_tpl_id(), "0",new ResultCallBack() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                super.onSuccess(jsonObject);
                                String message = jsonObject.optString("message");
                                ToastUtils.ShowToastUtilsNo(activity, message);
                            }

                            @Override
                            public void onSuccess(JsonData data) {

                            }
                        });
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void onConfirmClick(int position) {
        // position indexes the adapter's current rows, so it must come from the same list the
        // dialog was opened for.
        ApiDao.getInstance().getCouponsShop(this,couponReceiveAdapter.getItem(position).getCoupon_tpl_id(), new ResultCallBack(){
            @Override
            public void onSuccess(JsonData data) {
                ToastUtil.showToast(CouponReceiveActivity.this, data.getMessage());
                // After a successful request the list restarts at page 1.
                page=1;
                orderHelper.CouponReceiveList(page,null);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // The flag is set before getData so that onNext appends the new page instead of replacing
        // the list.
        isLoadMore = true;
        page += 1;
        getData();
    }

}
