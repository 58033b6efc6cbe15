/*
 * Runs order, group-buy order, coupon and merchant requests, each through the shared LoadDataUtil
 * with the caller's tag and a value taken from App's current user id. Each constructor stores the
 * context and one view, chosen by the static type of the second argument. Each request reports
 * only to its own view field, and the success path skips the call when that field is null. For the
 * list and merchant requests, both onFailed and onError end in the view's onErrorView, so the
 * screen shows a single error state for either.
 */
package com.dorvelia.onlyde.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.LoadDataUtil;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.CouponEntity;
import com.dorvelia.onlyde.entity.CouponsEntity;
import com.dorvelia.onlyde.entity.GroupDetailEntity;
import com.dorvelia.onlyde.entity.GroupEntity;
import com.dorvelia.onlyde.entity.MerchantListEntity;
import com.dorvelia.onlyde.entity.MyCouponEntity;
import com.dorvelia.onlyde.entity.OrderDetailEntity;
import com.dorvelia.onlyde.entity.OrderEntity;
import com.dorvelia.onlyde.presenter.interfaceview.ICouponsView;
import com.dorvelia.onlyde.presenter.interfaceview.ICouponshopView;
import com.dorvelia.onlyde.presenter.interfaceview.IGroupOrderView;
import com.dorvelia.onlyde.presenter.interfaceview.IMerchantCode;
import com.dorvelia.onlyde.presenter.interfaceview.IMerchantView;
import com.dorvelia.onlyde.presenter.interfaceview.IOrderDetailView;
import com.dorvelia.onlyde.presenter.interfaceview.IOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单、优惠券及商户相关业务逻辑
 */

public class OrderHelper extends Presenter {
    /**
     * Context passed to every LoadDataUtil call.
     */
    private Context mContext;
    private IOrderView orderView;
    private IOrderDetailView orderDetailView;
    private IGroupOrderView groupOrderView;
    private ICouponsView couponsView;
    private IMerchantView merchantView;
    private ICouponshopView couponshopView;
    private IMerchantCode merchantCode;

    /**
     * Constructor overloads differ only in which view they fill. The rest stay null, so an
     * instance serves just the requests aimed at that one view.
     */
    public OrderHelper(Context mContext, IMerchantCode merchantCode) {
        this.mContext = mContext;
        this.merchantCode = merchantCode;
    }

    public OrderHelper(Context mContext, IOrderView orderView) {
        this.mContext = mContext;
        this.orderView = orderView;
    }

    public OrderHelper(Context mContext, IOrderDetailView orderDetailView) {
        this.mContext = mContext;
        this.orderDetailView = orderDetailView;
    }

    public OrderHelper(Context mContext, IGroupOrderView groupOrderView) {
        this.mContext = mContext;
        this.groupOrderView = groupOrderView;
    }

    public OrderHelper(Context mContext, ICouponsView couponsView) {
        this.mContext = mContext;
        this.couponsView = couponsView;
    }


    public OrderHelper(Context mContext, IMerchantView merchantView) {
        this.mContext = mContext;
        this.merchantView = merchantView;
    }

    //    获取订单列表
    public void orderList(String type, int page, String tag) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty covers both null and "", so in either case the request carries no type
        // key at all.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("page", page);
        // Ten orders per page; page is not validated and goes out exactly as the caller gives it.
        params.put("pagesize", 10);
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Order/order_list", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (orderView != null) {
                    orderView.onOrderListView(data.getList(OrderEntity.class));
                }
            }


            // onFailed and onError both end in onErrorView, each after the base handling has run.
            @Override
            public void onFailed() {
                super.onFailed();
                if (orderView != null) {
                    orderView.onErrorView();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (orderView != null) {
                    orderView.onErrorView();
                }
            }
        });

    }

    //    获取商户中心信息
    public void getMerchantInfo(String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/merchant/getMerInfo", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (merchantView != null) {
                    // The merchant-centre reply is read as one MerchantListEntity.
                    merchantView.onMerInfo(data.getBean(MerchantListEntity.class));
                }
            }
            @Override
            public void onFailed() {
                super.onFailed();
                merchantView.onErrorView();
            }
            @Override
            public void onError(String msg) {
                super.onError(msg);
                merchantView.onErrorView();
            }
        });
    }

    //    获取订单详情
    public void orderDetail(String order_id, String tag) {
        Map<String, Object> params = new HashMap<>();
        // The order id is sent alongside the user id. No failure handler is overridden, so errors
        // get only ResultCallBack's default handling.
        params.put("order_id", order_id);
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Order/order_detail", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (orderDetailView != null) {
                    orderDetailView.onOrderDetailView(data.getBean(OrderDetailEntity.class));
                }
            }
        });

    }


    //    获取团购订单列表
    public void orderGroupList(String type, int page, String tag) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("page", page);
        params.put("pagesize", 10);
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Order/groupbuy_order_list", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (groupOrderView != null) {
                    groupOrderView.onOrderListView(data.getList(GroupEntity.class));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                if (groupOrderView != null) {
                    groupOrderView.onErrorView();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (groupOrderView != null) {
                    groupOrderView.onErrorView();
                }
            }
        });

    }

    //    获取团购订单详情
    public void orderGroupDetail(String order_id, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("user_id", App.getInstance().getUser_id());
        // Uses groupOrderView as orderGroupList does, so one view receives both the group list and
        // the group detail.
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Order/groupbuy_order_detail", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (groupOrderView != null) {
                    groupOrderView.onOrderDetailView(data.getBean(GroupDetailEntity.class));
                }
            }
        });

    }


    /**
     * Fetches the user's coupons filtered by status and expired, both put into the map as the
     * given strings, and delivers them as MyCouponEntity rows to couponsView.
     */
    public void CouponList(String status, String expired, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("expired", expired);
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/users/getCouponList", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (couponsView != null) {
                    couponsView.onCouponsListView(data.getList(MyCouponEntity.class));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                couponsView.onErrorView();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                couponsView.onErrorView();
            }
        });

    }

    /**
     * Delivers CouponEntity rows through merchantView's onCouponsListView, the same view that
     * getMerchantInfo feeds, so one merchant screen can receive both.
     */
    public void getMerchantList(String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/merchant/getCoupons", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (merchantView != null) {
                    merchantView.onCouponsListView(data.getList(CouponEntity.class));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                merchantView.onErrorView();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                merchantView.onErrorView();
            }
        });

    }

    //    获取商家优惠券列表

    public void CouponShopList(int page, String tag) {
        // Paged at 10 rows per page like the order lists; results go to couponshopView as
        // CouponsEntity rows.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", 10);
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "coupon/couponExchangedList", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (couponshopView != null) {
                    couponshopView.onCouponsListView(data.getList(CouponsEntity.class));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                if (couponshopView != null) {
                    couponshopView.onErrorView();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (couponshopView != null) {
                    couponshopView.onErrorView();
                }
            }
        });

    }

    //    领取商家优惠券列表

    public void CouponReceiveList(int page, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", 10);
        params.put("user_id", App.getInstance().getUser_id());
        // Takes the same parameters and handling as CouponShopList and differs only in the
        // endpoint, so both fill the same view.
        LoadDataUtil.getInstance().loadData(mContext, "coupon/couponList", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (couponshopView != null) {
                    couponshopView.onCouponsListView(data.getList(CouponsEntity.class));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                if (couponshopView != null) {
                    couponshopView.onErrorView();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (couponshopView != null) {
                    couponshopView.onErrorView();
                }
            }
        });

    }

    /**
     * Clears the three order views; later callbacks aimed at them find null and do nothing.
     */
    @Override
    public void onDestroy() {
        if (orderView != null) {
            orderView = null;
        }
        if (orderDetailView != null) {
            orderDetailView = null;
        }
        if (groupOrderView != null) {
            groupOrderView = null;
        }
    }
}
