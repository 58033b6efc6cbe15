/*
 * Declares Retrofit endpoints for the cart and orders: listing cart items, changing their quantity
 * and deleting them, reviewing an order built from goods, a group buy or cart items, creating
 * orders and settling them. Every method is form-encoded and returns a cold RxJava 1 Observable
 * wrapped in BaseHttpResult, so nothing is sent until a subscriber arrives. All paths are relative
 * and resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.dorvelia.onlyde.api;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.onlyde.entity.CartListEntity;
import com.dorvelia.onlyde.entity.CreateOrderEntity;
import com.dorvelia.onlyde.entity.OrderInfoEntity;
import com.dorvelia.onlyde.entity.OrderReviewEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShoppingCartApiService {

    /**
     * 购物车
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("Cart/cart_list")
    Observable<BaseHttpResult<List<CartListEntity>>> getCartList(@Field("user_id")String user_id,
                                                                 @Field("pagesize")int pagesize,
                                                                 @Field("page")int page);

    /**
     * 编辑购物车商品数量
     * @param user_id
     * @param cart_id
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("Cart/modify_number")
    Observable<BaseHttpResult<CartListEntity>> modifyNumber(@Field("user_id")String user_id,
                                                        @Field("cart_id")String cart_id,
                                                        @Field("number")int number);
    /**
     * 删除购物车
     * @param user_id
     * @param cart_ids
     * @return
     */
    @FormUrlEncoded
    @POST("Cart/del_cart")
    Observable<BaseHttpResult> delCart(@Field("user_id")String user_id,
                                           @Field("cart_ids")String cart_ids);
    /**
     * 确认订单
     * @param user_id
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("Order/goods_order_review")
    Observable<BaseHttpResult<OrderInfoEntity>> goodsOrderReview(@Field("user_id")String user_id,
                                                                 @Field("goods_id")String goods_id,
                                                                 @Field("number")String number,
                                                                 @Field("product_id")String product_id);

    /**
     * 确认订单
     * @param user_id
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("Order/groupbuy_order_review")
    Observable<BaseHttpResult<OrderInfoEntity>> goodsGroupBuyReview(@Field("user_id")String user_id,
                                                                 @Field("activity_id")String activity_id,
                                                                 @Field("number")String number,
                                                                 @Field("curr_ladder")int curr_ladder);


    /**
     * 下单
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Order/create_order")
    Observable<BaseHttpResult<CreateOrderEntity>> createOrder(@FieldMap Map<String,Object> map);
    /**
     * 团购下单
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Order/create_groupbuy_order")
    Observable<BaseHttpResult<CreateOrderEntity>> createGroupBuyOrder(@FieldMap Map<String,Object> map);

    /**
     * 加入购物车之后确认订单
     * @param user_id
     * @param cart_ids
     * @return
     */
    @FormUrlEncoded
    @POST("Order/cart_order_review")
    Observable<BaseHttpResult<OrderInfoEntity>>orderReview(@Field("user_id")String user_id,
                                                          @Field("cart_ids")String cart_ids);

    /**
     * 订单结算
     * @param user_id
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("Order/order_settlement")
    Observable<BaseHttpResult>orderPay(@Field("user_id")String user_id,
                                             @Field("order_id")String order_id);
    /**
     * 订单结算确认
     * @param user_id
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("Order/order_settlement_review")
    Observable<BaseHttpResult<OrderReviewEntity>>payReview(@Field("user_id")String user_id,
                                       @Field("order_id")String order_id);
}
