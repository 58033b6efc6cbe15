/*
 * Reviews an order before it is placed and then starts payment. On start it loads the user's
 * default address and, chosen by the "type" extra, one of three order reviews: cart, single goods,
 * or group buy. Each review response is cached in mOrderInfo and drawn by setUiData, which also
 * stores the cart ids, order number and silver-bean cap that later steps read. The plus and minus
 * buttons resend the quantity through modifyNumber, which patches the cached entity and redraws.
 * Submit goes through createOrder to a create-order request or, for crowd funding, straight to
 * OrderPayActivity; a RESULT_OK from payment closes this screen.
 */
package com.dorvelia.onlyde.activity.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.adapter.abslistview.ListViewCommonAdapter;
import com.dorvelia.fz_tools.adapter.abslistview.ListViewHolder;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.view.NoScrollerListView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.my.AddressActivity;
import com.dorvelia.onlyde.api.ShoppingCartApiService;
import com.dorvelia.onlyde.api.UserApiService;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.AddressEntity;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;
import com.dorvelia.onlyde.entity.CartListEntity;
import com.dorvelia.onlyde.entity.CreateOrderEntity;
import com.dorvelia.onlyde.entity.OrderInfoEntity;
import com.dorvelia.onlyde.entity.ProductsEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Values of the "type" extra. In initData each one picks a review request and which rows are
     * shown, and in createOrder it picks the submit path.
     */
    public static final int BUILDING_MATERIALS_SHOP = 1011;
    /**
     * 同城服务
     */
    public static final int LOCAL_CITY_SERVICE = 1012;
    /**
     * 拼团
     */
    public static final int GROUPBUY_ORDER_REVIEW = 1013;
    /**
     * 众筹订单确认页面
     */
    public static final int CROWD_FUNDING_ORDER_REVIEW = 1014;

    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_sum_money)
    TextView mTvSumMoney;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_no_address)
    TextView mTvNoAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.lv_order)
    NoScrollerListView mLvOrder;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.tv_delivered2)
    TextView mTvDelivered2;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.et_silver)
    EditText mEtSilver;
    @BindView(R.id.ll_silver)
    LinearLayout mLlSilver;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.ll_number)
    LinearLayout mLlNumber;
    @BindView(R.id.et_number)
    TextView mEtNumber;
    List<OrderInfoEntity.GoodsListBean> goodsListBeans;
    private ListViewCommonAdapter<OrderInfoEntity.GoodsListBean> mAdapter;
    ProductsEntity mProducts;
    private String userMoney;
    private String mCartIds;
    private BuildingMallDetailEntity buildingMallDetailEntity;
    private String mOrderSn;
    private String mNumber;
    private double silver;

    /**
     * Set once in initData and read again at submit; -1 means the launching intent had no "type"
     * extra, which is the cart flow started from a fragment.
     */
    private int mType;

    /**
     * Shows or hides the quantity row. Every branch of initData passes false.
     */
    public void isNumberShow(boolean isShow) {
        mLlNumber.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the silver-bean input row. Only the building-materials flow and the cart flow
     * pass true.
     */
    public void isSilverShow(boolean isShow) {
        mLlSilver.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_confirm_order)
        ;
        setTitle("确认订单");
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before the listener and adapter setup, since both use bound views.
        ButterKnife.bind(this);
        // The two-decimal filter on the silver field acts on every edit, in every flow.
        mEtSilver.addTextChangedListener(this);
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts before the type is read, so the address loads in every flow, alongside the order
        // review request; its result only fills the address row and mAddressList.
        getDefaultAddress(RetrofitFactory.createRetrofit(UserApiService.class));
        mType = getIntent().getIntExtra("type", -1);
        if (mType != -1) {
            switch (mType) {
                case BUILDING_MATERIALS_SHOP:
                    // 建材购物
                    isNumberShow(false)
                    ;
                    isSilverShow(true);
                    // The quantity from the launching intent is written to the view first, because
                    // getBuildingGoodsInfo reads it back from mEtNumber rather than from the
                    // intent.
                    mEtNumber.setText(getIntent().getStringExtra("number"));
                    getBuildingGoodsInfo();
                    break;
                case LOCAL_CITY_SERVICE:
                    // 同城服务 type = 1012
                    isNumberShow(false);
                    isSilverShow(false);
                    mEtNumber.setText(getIntent().getStringExtra("number"));
                    getBuildingGoodsInfo();
                    break;
                case GROUPBUY_ORDER_REVIEW:
                    // 跳转时 type = 1013
                    isNumberShow(false);
                    isSilverShow(false);
                    mEtNumber.setText(getIntent().getStringExtra("number"));
                    getGroupBuyGoodsInfo();
                    break;
                case CROWD_FUNDING_ORDER_REVIEW:
                    break;
            }
        } else {
            // 没有type则默认为商城
            isNumberShow(false);
            isSilverShow(true);
            // Cart flow: the ids come from the "cartIds" extra set by the Fragment overload of
            // openActivity.
            getOrderInfo();
        }
    }

    private void initAdapter() {
        // The adapter starts with no data; setUiData supplies the goods list after each review or
        // quantity response.
        mAdapter = new ListViewCommonAdapter<OrderInfoEntity.GoodsListBean>(activity,
                R.layout.item_goods, null) {

            @Override
            protected void convert(ListViewHolder holder, OrderInfoEntity.GoodsListBean goodsListBean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                Glide.with(mContext).load(goodsListBean.getGoodsThumb()).into(imageView);
                // Price text is the product price plus the "金豆" suffix, passed to
                // TextViewUtil.getSizeSpanSpToPx with size 12. The quantity cell shows, for
                // example, "x3" for a goods number of "3".
                String msotney=goodsListBean.getProductPrice()+"金豆";
                holder.setText(R.id.tv_name, goodsListBean.getGoodsName())
                        .setText(R.id.tv_type, goodsListBean.getProductAttrs())
                        .setText(R.id.tv_money, TextViewUtil.getSizeSpanSpToPx(mContext,msotney,12))
                        .setText(R.id.tv_number, String.format("x%s", goodsListBean.getGoodsNumber()));
            }
        };

        mLvOrder.setAdapter(mAdapter);
    }

    /**
     * Cart-flow entry. It puts no "type" extra, so mType becomes -1. The result comes back to the
     * calling fragment, and this screen returns RESULT_OK after a paid order.
     */
    public static void openActivity(Fragment activity, String data, boolean isNumber, boolean noSilver) {
        Intent intent = new Intent(activity.getActivity(), ConfirmOrderActivity.class)
                .putExtra("cartIds", data).putExtra("isNumber", isNumber).putExtra("no_silver", noSilver);
        activity.startActivityForResult(intent, 0x000000E9);
    }

    /**
     * Building-materials or local-service entry; the caller passes the type constant. The goods,
     * product and quantity extras feed getBuildingGoodsInfo.
     */
    public static void openActivity(Context mContext, String number, String goodsAttrId, String goods_id, String productId, int type) {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class)
                .putExtra("goods_attr_ids", goodsAttrId).putExtra("number", number).putExtra
                        ("type", type)
                .putExtra("goods_id",goods_id)
                .putExtra("product_id",productId);
        mContext.startActivity(intent);
    }

    /**
     * Group-buy entry. It sets no "curr_ladder" extra, so getGroupBuyGoodsInfo sends ladder 0 when
     * launched this way.
     */
    public static void openActivity(Context mContext, String activityId, String number, double deposit, int type) {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class)
                .putExtra("activity_id", activityId)
                .putExtra("number", number)
                .putExtra("deposit", deposit)
                .putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Requests a review of the cart ids, then caches and draws the response. mCartIds is kept for
     * modifyNumber and createGoodsOrder.
     */
    private void getOrderInfo() {
        mCartIds = getIntent().getStringExtra("cartIds");
        Observable<OrderInfoEntity> observable = RetrofitFactory.createRetrofit(ShoppingCartApiService.class)
                .orderReview(App.getInstance().getUser_id(), mCartIds)
                .map(new HttpResultFunc<OrderInfoEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<OrderInfoEntity>
                (activity) {
            @Override
            public void onNext(OrderInfoEntity o) {
                mOrderInfo = o;
                setUiData(mOrderInfo);
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // After the base handler runs, an API status of 2 or of 0 closes the screen; other
                // statuses leave it open with whatever is drawn.
                if (e.getStatus()==2) {
                    finish();
                }
                if(e.getStatus()==0){
                    finish();
                }
            }
        });
    }

    /**
     * 建材 / 同城
     */
    private void getBuildingGoodsInfo() {
        Intent intent = getIntent();
        String number = mEtNumber.getText().toString();
        String goods_id = intent.getStringExtra("goods_id");
        String productId = intent.getStringExtra("product_id");
        mEtNumber.setText(number);
        // Reviews a single product by goods id, quantity and product id, for both the
        // building-materials and the local-service types.
        Observable<OrderInfoEntity> observable = RetrofitFactory.createRetrofit(ShoppingCartApiService.class).
                goodsOrderReview(App.getInstance().getUser_id(), goods_id, number, productId)
                .map(new HttpResultFunc<OrderInfoEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<OrderInfoEntity>
                (activity) {
            @Override
            public void onNext(OrderInfoEntity mOrderInfo) {
                // The response must carry at least one goods entry. The first entry's cart id
                // becomes mCartIds, so later quantity changes and the order creation refer to that
                // cart line.
                mCartIds = mOrderInfo.getGoodsList().get(0).getCartId();
                ConfirmOrderActivity.this.mOrderInfo = mOrderInfo;
                setUiData(ConfirmOrderActivity.this.mOrderInfo);
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                if (e.getStatus()==2) {
                    finish();
                }
                if(e.getStatus()==0){
                    finish();
                }
            }
        });
    }

    /**
     * 拼团
     */
    private void getGroupBuyGoodsInfo() {
        // The available-silver hint is hidden in the group-buy flow only; setUiData still sets its
        // text.
        mTvDelivered2.setVisibility(View.GONE);
        Intent intent = getIntent();
        String activityId = intent.getStringExtra("activity_id");
        String number = mEtNumber.getText().toString();
        // Ladder defaults to 0 when the intent has no "curr_ladder" extra.
        int currLadder = intent.getIntExtra("curr_ladder", 0);
        Observable<OrderInfoEntity> observable = RetrofitFactory.createRetrofit(ShoppingCartApiService.class).
                goodsGroupBuyReview(App.getInstance().getUser_id(), activityId, number, currLadder)
                .map(new HttpResultFunc<OrderInfoEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<OrderInfoEntity>
                (activity) {
            @Override
            public void onNext(OrderInfoEntity mOrderInfo) {
                // As in the single-goods review, the first goods entry supplies the cart id used
                // later by modifyNumber and createGroupBuyOrder.
                mCartIds = mOrderInfo.getGoodsList().get(0).getCartId();
                ConfirmOrderActivity.this.mOrderInfo = mOrderInfo;
                setUiData(ConfirmOrderActivity.this.mOrderInfo);
            }
        });
    }

    OrderInfoEntity mOrderInfo;
    private double mPayPointDiscount;
    private double mUserMoney;
    private double mTotalPrice;


    /**
     * Rebuilds every view from the entity and caches the values used at submit:
     * mPayPointDiscount (silver cap), mUserMoney, mTotalPrice and mOrderSn. It runs after the
     * first load and after every quantity change.
     */
    private void setUiData(OrderInfoEntity mOrderInfo) {
        mAdapter.setData(mOrderInfo.getGoodsList());

        //set 抵扣银豆/还可用银豆
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red));
        // The balance sentence and the limit sentence are joined into one text, so the red span's
        // end is the balance length.
        String balance = String.format("当前账户银豆余额：%s银豆", mOrderInfo.getUserInfo().getPayPoints());
        // The same discount value fills both slots, so the limit reads as one silver bean per gold
        // bean.
        String limit = String.format("(本次最多使用%s银豆抵扣%s金豆)", mOrderInfo.getPayPointDiscount(),
                mOrderInfo.getPayPointDiscount());
        SpannableStringBuilder spannableString = new SpannableStringBuilder(balance + limit);
        // Only the balance sentence is red. The bracketed limit keeps the default color.
        spannableString.setSpan(foregroundColorSpan, 0, balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDiscount.setText(spannableString);

        //set 共计{{件}}商品小计：
        int total= 0;
        // Adds the quantities, not the lines. Each goods number is a string parsed with
        // Integer.valueOf, so non-numeric text throws. Two lines with "2" and "3" give total 5,
        // the text "共计5件商品小计：", and a red span from 2 to 3 covering just "5".
        for (int i = 0; i < mOrderInfo.getGoodsList().size(); i++) {
            //总共件数
            total+= Integer.valueOf(mOrderInfo.getGoodsList().get(i).getGoodsNumber());
        }
        String count = String.valueOf(total);
        SpannableStringBuilder countText = new SpannableStringBuilder("共计" + count + "件商品小计：");
        countText.setSpan(foregroundColorSpan, 2, 2 + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNum.setText(countText);

        String money = mOrderInfo.getTotalPrice() + "金豆";
        SpannableString moneyText = TextViewUtil.getSizeSpanSpToPx(activity, money, 12);
        mTvSumMoney.setText(moneyText);
        // mTvSum shows the number of goods lines, 2 in the example above, while mTvNum shows the
        // quantity sum; both money views share one sized span.
        mTvSum.setText(String.valueOf(mOrderInfo.getGoodsList().size()));
        mTvMoney.setText(moneyText);
        mTvDelivered2.setText(String.format("(可用%s银豆)", mOrderInfo.getPayPointDiscount()));
        mTvOrderSn.setText(String.format("订单号:%s", mOrderInfo.getOrderSn()));

        mPayPointDiscount = mOrderInfo.getPayPointDiscount();
        // The balance arrives as a string and is parsed to a double for the group-buy and
        // crowd-funding balance checks.
        mUserMoney = Double.valueOf(mOrderInfo.getUserInfo().getUserMoney());
        mTotalPrice = mOrderInfo.getTotalPrice();
        mOrderSn = mOrderInfo.getOrderSn();
    }

    AddressEntity mAddressList;

    /**
     * Fetches the user's address list, flattens it and passes on only entries with is_default
     * equal to 1.
     */
    private void getDefaultAddress(UserApiService apiService) {
        Observable<AddressEntity> observable = apiService
                .getUserAddressList(App.getInstance().getUser_id())
                .map(new HttpResultFunc<List<AddressEntity>>())
                .flatMap(new Func1<List<AddressEntity>, Observable<AddressEntity>>() {
                    @Override
                    public Observable<AddressEntity> call(List<AddressEntity> alarmListBeen) {
                        return Observable.from(alarmListBeen).filter(new Func1<AddressEntity, Boolean>() {
                            @Override
                            public Boolean call(AddressEntity addressEntity) {
                                return addressEntity.getIs_default() == 1;
                            }
                        });
                    }
                });
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<AddressEntity>(activity, false) {
            @Override
            public void onNext(AddressEntity o) {
                // Each default entry overwrites the previous one, so if several are marked default
                // the last one wins. If none is, onNext never runs and mAddressList stays null.
                mAddressList = o;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The address row is filled only once the stream has finished, and only when a
                // default was found.
                if (mAddressList != null) {
                    setAddress();
                }
            }

            // Errors are ignored here; mAddressList stays null, so a submit then asks the user to
            // choose an address.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    private void setAddress() {
        mLlAddress.setVisibility(View.VISIBLE);
        mTvAddress.setText(String.format("收货地址：%s", mAddressList.getAddress()));
        mTvAddressName.setText(String.format("收货人：%s", mAddressList.getConsignee()));
        mTvAddressPhone.setText(mAddressList.getMobile());
    }

    @OnClick({R.id.tv_no_address, R.id.ll_address, R.id.iv_add, R.id.iv_minus, R.id.tv_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_address:
            case R.id.ll_address:
                // Both the empty-address prompt and the filled address row open the address
                // screen.
                AddressActivity.startActivity(activity, AddressActivity.Back);
                break;
            case R.id.iv_add://加号
                //数量
                int number = Integer.valueOf(mEtNumber.getText().toString()) + 1;
                // The view shows the new count before the request is sent; modifyNumber then sends
                // it, so "3" becomes 4.
                mEtNumber.setText(String.valueOf(number));
                modifyNumber(mCartIds,number);
                break;
            case R.id.iv_minus://减号
                int numbers = Integer.valueOf(mEtNumber.getText().toString());
                // Quantity never goes below 1 from this button: at 1 the tap does nothing, and at
                // 2 it sends 1.
                if (numbers == 1) {
                    return;
                }
                mEtNumber.setText(String.valueOf(--numbers));
                modifyNumber(mCartIds,numbers);
                break;
            case R.id.tv_commit:
                createOrder();
                break;
        }
    }

    /**
     * 修改购物车中的商品数量
     */
    public void modifyNumber(String cartIds, int number) {
        // Sends the new quantity for the cart line, then patches the cached entity with the
        // returned subtotal, silver cap and quantity. It then redraws, which also refreshes the
        // cached values used at submit.
        Observable<CartListEntity> observable = RetrofitFactory.createRetrofit(
                ShoppingCartApiService.class)
                .modifyNumber(App.getInstance()
                        .getUser_id(), cartIds, number)
                .map(new HttpResultFunc<CartListEntity>());
        HttpMethod.getInstance().getNetData(observable, new
                ProgressSubscriber<CartListEntity>(activity, false) {

            @Override
            public void onNext(CartListEntity cartListEntity) {
                mOrderInfo.setTotalPrice(cartListEntity.getSubtotal());
                mOrderInfo.setPayPointDiscount(cartListEntity.getDeductionYindou());
                // Only the first goods entry is updated, matching the single cart line that the
                // plus and minus buttons target.
                mOrderInfo.getGoodsList().get(0).setGoodsNumber(String.valueOf(cartListEntity.getGoodsNumber()));
                setUiData(mOrderInfo);
            }
        });
    }

    private void createOrder() {
        // For -1 the switch below matches no case, so each tap runs exactly one submit path.
        if (mType==-1) {
            createGoodsOrder();
        }
        switch (mType) {
            case BUILDING_MATERIALS_SHOP:// 建材店 1011
            case LOCAL_CITY_SERVICE:// 同城服务 1012
                createGoodsOrder();
                break;
            case GROUPBUY_ORDER_REVIEW:// 拼团 1013
                createGroupBuyOrder();
                break;
            case CROWD_FUNDING_ORDER_REVIEW:// 众筹项目 1014
                createCrowdFundingOrder();
                break;

        }
    }

    private void createGoodsOrder() {
        // Checks run in order: address first, then the silver cap; either failure shows a toast
        // and sends nothing.
        if (mAddressList == null) {
            ShowToast("请选择收货地址！");
            return;
        }
        String remark = mEtRemark.getText().toString().trim();
        String silverInput = mEtSilver.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("cart_ids", mCartIds);
        params.put("user_id", App.getInstance().getUser_id());
        params.put("address_id", mAddressList.getAddress_id());
        params.put("order_sn", mOrderSn);
        if (!TextUtils.isEmpty(remark)) {
            params.put("message", remark);
        }
        // With a cap of 50.0 and an input of "60", the toast reads "最多使用50.0个银豆" and the order is
        // not sent. Valid input is sent as typed, and the text watcher limits it to two decimals.
        if (!TextUtils.isEmpty(silverInput)) {
            if (Double.valueOf(silverInput) > mPayPointDiscount) {
                ShowToast("最多使用" + mPayPointDiscount + "个银豆");
                return;
            }
            params.put("pay_point_discount", silverInput);
        } else {
            // An empty field sends the number 0 rather than an empty string.
            params.put("pay_point_discount", 0);
        }
        Observable<CreateOrderEntity> observable = RetrofitFactory.createRetrofit(ShoppingCartApiService.class).
                createOrder(params).map(new HttpResultFunc<CreateOrderEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<CreateOrderEntity>(activity) {
                    @Override
                    public void onNext(CreateOrderEntity o) {
                        // Payment is started with request code 0, which onActivityResult uses to
                        // close this screen after a successful payment.
                        Intent intent = new Intent(activity, OrderPayActivity.class);
                        intent.putExtra("data", o);
                        startActivityForResult(intent, 0);
                    }
                }
        );

    }

    private void createGroupBuyOrder() {
        // The balance check comes first here, so a short balance is reported even when no address
        // is set.
        if (mTotalPrice > mUserMoney) {
            ShowToast("金豆不足！");
            return;
        }
        if (mAddressList == null) {
            ShowToast("请选择收货地址！");
            return;
        }
        Intent intent = getIntent();
        String activityId = intent.getStringExtra("activity_id");
        String remark = mEtRemark.getText().toString().trim();
        String silverInput = mEtSilver.getText().toString().trim();
        if (!TextUtils.isEmpty(silverInput)){
            if (Double.valueOf(silverInput) > mPayPointDiscount) {
                ShowToast("最多使用" + mPayPointDiscount + "个银豆");
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();
        // The group-buy request names its fields differently: "cart_id" for the single cart line,
        // "integral" for the silver amount, plus "activity_id".
        params.put("cart_id", mCartIds);
        params.put("user_id", App.getInstance().getUser_id());
        params.put("address_id", mAddressList.getAddress_id());
        params.put("order_sn", mOrderSn);
        if (!TextUtils.isEmpty(remark)) {
            params.put("message", remark);
        }

        // The silver amount is sent under "integral", with 0 when the field is empty.
        if (!TextUtils.isEmpty(silverInput)){
            if (Double.valueOf(silverInput) > mPayPointDiscount) {
                ShowToast("最多使用" + mPayPointDiscount + "个银豆");
                return;
            }else {
                params.put("integral",silverInput);
            }
        }else {
            params.put("integral",0);
        }

        params.put("activity_id", activityId);
        Observable<CreateOrderEntity> observable = RetrofitFactory.createRetrofit(ShoppingCartApiService.class).
                createGroupBuyOrder(params).map(new HttpResultFunc<CreateOrderEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<CreateOrderEntity>(activity) {
                    @Override
                    public void onNext(CreateOrderEntity o) {
                        Intent intent = new Intent(activity, OrderPayActivity.class);
                        intent.putExtra("data", o);
                        startActivityForResult(intent, 0);
                    }
                }
        );

    }

    private void createCrowdFundingOrder() {
        if (mTotalPrice > mUserMoney) {
            ShowToast("金豆不足！");
            return;
        }
        if (mAddressList == null) {
            ShowToast("请选择收货地址！");
            return;
        }
        // mOrderInfo is only set by a review response; without one the submit does nothing and
        // shows no message.
        if(mOrderInfo==null) return;

        Intent intent = getIntent();
        //商品ID
        String shoplistId = intent.getStringExtra("shoplist_id");
        String remark = mEtRemark.getText().toString().trim();
        //银豆 数量
        String silverInput = mEtSilver.getText().toString().trim();
        // An empty field becomes "0.00", which parses to 0.0 and always passes the cap check.
        if (TextUtils.isEmpty(silverInput)){
            silverInput="0.00";
        }
        double silver = Double.valueOf(silverInput);
        if (silver>mPayPointDiscount){
            ShowToast("最多使用" + mPayPointDiscount + "个银豆");
            return;
        }
        Intent payIntent = new Intent(activity, OrderPayActivity.class);
        payIntent.putExtra("usage_pay_points",silver);
        payIntent.putExtra("shoplist_id",shoplistId);
        payIntent.putExtra("addressId",mAddressList.getAddress_id());
        payIntent.putExtra("remark",remark);
        payIntent.putExtra("number",mNumber);
        // No create-order request is made here; the payment screen gets the total minus the silver
        // used, so a total of 200.0 with 30.5 silver passes 169.5.
        payIntent.putExtra("totalPrice",mOrderInfo.getTotalPrice()-silver);
        payIntent.putExtra("orderSn",mOrderInfo.getOrderSn());
        startActivityForResult(payIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the payment screen. RESULT_OK is passed on to this screen's caller and
        // the screen closes. Request 200 carries a picked address as the "entity" parcelable.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 200:
                if (resultCode == RESULT_OK) {
                    mAddressList = data.getParcelableExtra("entity");
                    setAddress();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Keeps the silver input a well-formed decimal. Each setText below fires this listener again,
     * and the rewritten text then passes every check, so the calls stop.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().contains(".")) {
            // Counts digits after the first dot. For "12.345" that is 6 - 1 - 2 = 3, so the text
            // is cut to "12.34" and the cursor is moved to the end.
            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                charSequence = charSequence.toString().subSequence(0,
                        charSequence.toString().indexOf(".") + 1 + 2);
                mEtSilver.setText(charSequence);
                mEtSilver.setSelection(charSequence.length());
            }
        }
        // A lone dot becomes "0." with the cursor placed after the dot.
        if (charSequence.toString().trim().equals(".")) {
            charSequence = "0" + charSequence;
            mEtSilver.setText(charSequence);
            mEtSilver.setSelection(2);
        }

        // A leading zero not followed by a dot is cut back to "0", so "05" becomes "0", not "5";
        // the method returns at once after this rewrite.
        if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
            if (!charSequence.toString().substring(1, 2).equals(".")) {
                mEtSilver.setText(charSequence.subSequence(0, 1));
                mEtSilver.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
