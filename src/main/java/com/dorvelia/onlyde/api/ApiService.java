/*
 * Declares Retrofit endpoints, run as RxJava 1 Observables, for registration and login, the user
 * profile and daily sign-in, product lists and details, comments, cart additions, image upload,
 * coupons, the payment password, voting and merchant lookups. Every method posts a form-encoded
 * body in which each @Field value becomes one name=value pair, and a null passed to a @Field is
 * left out of the body. Relative paths resolve against the base URL of the Retrofit instance that
 * creates this interface, while full URLs ignore it. Each Observable is cold, so a request is only
 * sent on subscribe, and every result arrives wrapped in BaseHttpResult.
 */
package com.dorvelia.onlyde.api;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;
import com.dorvelia.onlyde.entity.BuildingMaterialsMallEntity;
import com.dorvelia.onlyde.entity.CommentGoodsEntity;
import com.dorvelia.onlyde.entity.CouponEntity;
import com.dorvelia.onlyde.entity.CouponsEntity;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.dorvelia.onlyde.entity.GroupBuyingDetailsEntity;
import com.dorvelia.onlyde.entity.GroupBuyingEntity;
import com.dorvelia.onlyde.entity.MerchantCodeEntity;
import com.dorvelia.onlyde.entity.MerchantListEntity;
import com.dorvelia.onlyde.entity.SignEntity;
import com.dorvelia.onlyde.entity.UpLoadEntity;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.entity.VoteCommentEntity;
import com.dorvelia.onlyde.entity.VoteDetailEntity;
import com.dorvelia.onlyde.entity.VoteListEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Implemented at runtime by the proxy that Retrofit's create call builds; the interface holds no
 * state, so calls share nothing but the Retrofit client behind that proxy.
 */
public interface ApiService {

    /**
     * 注册
     *
     * @param pwdMd5
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("Users/register")
    Observable<BaseHttpResult<UserInfoEntity>> getRegister(@Field("pwd_md5")String pwdMd5,
                                                           @Field("mobile")String mobile);

    /**
     * Sends the same two fields as registration, pwd_md5 and mobile, to the login path; the
     * password value is posted exactly as passed, since this method does not transform it.
     */
    @FormUrlEncoded
    @POST("Users/login")
    Observable<BaseHttpResult<UserInfoEntity>> getLogin(@Field("pwd_md5")String pwdMd5,
                                                        @Field("mobile")String mobile);
    /**
     * Fetches the profile for one user_id and parses it into the same UserInfoEntity type that
     * login and registration return.
     */
    @FormUrlEncoded
    @POST("Users/user_info")
    Observable<BaseHttpResult<UserInfoEntity>> getUserInfo(@Field("user_id")String user_id);

    @FormUrlEncoded
    @POST("Users/edit_info")
    Observable<BaseHttpResult<UserInfoEntity>> editInfo(@FieldMap Map<String,Object> map);

    /**
     * Daily sign-in for one user_id, with the payload parsed into SignEntity.
     */
    @FormUrlEncoded
    @POST("Users/daily_sign")
    Observable<BaseHttpResult<SignEntity>> dailySign(@Field("user_id")String user_id);

    /**
     * user_id travels alongside goods_id; if it is null it is left out of the body rather than
     * sent as an empty value.
     */
    @FormUrlEncoded
    @POST("Goods/goods_detail")
    Observable<BaseHttpResult<BuildingMallDetailEntity>> getBuildingMallDetail(@Field("goods_id")String goods_id,@Field("user_id")String user_id);


    /**
     * The result is the raw BaseHttpResult with no payload type, so callers get the wrapper
     * without any typed data inside it.
     */
    @FormUrlEncoded
    @POST("Users/callback_password")
    Observable<BaseHttpResult> getCallbackPassword(@Field("pwd_md5")String pwdMd5,
                                                  @Field("mobile")String mobile);

    /**
     * Paged listing: the int fields are sent as decimal text, e.g. pagesize 10 and page 2 post
     * pagesize=10&page=2, and being primitives they are always present, while the type string is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("GroupBuying/goods_list")
    Observable<BaseHttpResult<List<GroupBuyingEntity>>>getGroupBuyingList(@Field("pagesize")int pagesize,
                                                                         @Field("page")int page,
                                                                          @Field("type")String type);

    /**
     * The Java parameter limit is posted under the field name pagesize, so the wire name, not the
     * Java name, is what the server receives.
     */
    @FormUrlEncoded
    @POST("BuildingMaterialsMall/goods_list")
    Observable<BaseHttpResult<List<BuildingMaterialsMallEntity>>> getBuildingMaterialsMall(@Field("pagesize")int limit,
                                                                                           @Field("page")int page,
                                                                                           @Field("type")String type);
    /**
     * number is a String here, and the attr_id argument travels under the plural name
     * goods_attr_ids as one string value; any null among the five arguments is simply omitted from
     * the form.
     */
    @FormUrlEncoded
    @POST("Cart/add_cart")
    Observable<BaseHttpResult> addShoppingCar(@Field("user_id")String user_id,
                                              @Field("goods_id")String goods_id,
                                              @Field("number")String number,
                                              @Field("goods_attr_ids")String attr_id,
                                              @Field("product_id")String product_id);
    /**
     * Sends the image as a form field named img, not as a multipart part, so the whole image must
     * already be text inside the String and is URL-encoded again into the body; a large image
     * therefore makes a large request body.
     */
    @FormUrlEncoded
    @POST("Upload/image_upload")
    Observable<BaseHttpResult<UpLoadEntity>> upLoad(@Field("type")String type,@Field("img")String img);

    /**
     * Group-buy detail is keyed by the form field activity_id, although the Java parameter is
     * named id.
     */
    @FormUrlEncoded
    @POST("GroupBuying/goods_detail")
    Observable<BaseHttpResult<GroupBuyingDetailsEntity>> getGroupBuyingDetails(@Field("activity_id")String id);

    /**
     * Returns a single CommentGoodsEntity rather than a list, unlike getGoodsComment below, which
     * pages through the same entity type.
     */
    @FormUrlEncoded
    @POST("Comment/goods_latest_one_comment")
    Observable<BaseHttpResult<CommentGoodsEntity>> getOneGoodsComment(@Field("goods_id")String id);

    /**
     * Comment page for one goods_id; rank is an int, so a rank of 0 is posted as rank=0 rather
     * than omitted, because primitives cannot be null.
     */
    @FormUrlEncoded
    @POST("Comment/goods_comment_list")
    Observable<BaseHttpResult<List<CommentGoodsEntity>>> getGoodsComment(@Field("rank")int rank,
                                                                        @Field("pagesize")int pagesize,
                                                                        @Field("page")int page,
                                                                        @Field("goods_id")String goods_id);

    /**
     * Paged store list with no type field; both ints are always sent.
     */
    @FormUrlEncoded
    @POST("ExperienceStore/store_list")
    Observable<BaseHttpResult<List<ExperienceStoreEntity>>> getExperienceStoreList(@Field("pagesize")int pagesize,
                                                                                   @Field("page")int page);
    /**
     * Reuses BuildingMaterialsMallEntity as the list element, so this response is parsed with the
     * same field mapping as the building-materials list.
     */
    @FormUrlEncoded
    @POST("supermarket/goods_list")
    Observable<BaseHttpResult<List<BuildingMaterialsMallEntity>>> getSuperMarketList(@Field("pagesize")int limit,
                                                                                           @Field("page")int page,
                                                                                           @Field("type")String type);
    /**
     * Same three fields and the same entity type as the other goods lists; only the path differs.
     */
    @FormUrlEncoded
    @POST("happyShop/goodslist")
    Observable<BaseHttpResult<List<BuildingMaterialsMallEntity>>> getProMotron(@Field("pagesize")int limit,
                                                                                     @Field("page")int page,
                                                                                     @Field("type")String type);

    /**
     * Coupon list paged by pagesize and page; no user id is posted with it.
     */
    @FormUrlEncoded
    @POST("coupon/couponList")
    Observable<BaseHttpResult<List<CouponsEntity>>> getCouponList(@Field("pagesize")int limit,
                                                                                     @Field("page")int page);

    /**
     * Same fields and CouponsEntity list type as getCouponList, sent to a separate path.
     */
    @FormUrlEncoded
    @POST("coupon/couponExchangedList")
    Observable<BaseHttpResult<List<CouponsEntity>>> getCouponExchangedList(@Field("pagesize")int limit,
                                                                 @Field("page")int page);
    /**
     * Uses an absolute URL, so Retrofit ignores the configured base URL for this call;
     * pay_password is posted in the form body exactly as given.
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/Users/set_pay_password")
    Observable<BaseHttpResult> getPayPassword(@Field("user_id")String user_id,
                                              @Field("pay_password")String pass);
    /**
     * Goods list with the same fields and element type as the other goods lists, on its own
     * relative path.
     */
    @FormUrlEncoded
    @POST("LocalCityService/goods_list")
    Observable<BaseHttpResult<List<BuildingMaterialsMallEntity>>> getLocalCityServiceList(@Field("pagesize")int limit,
                                                                                           @Field("page")int page,
                                                                                           @Field("type")String type);


    /**
     * Detail by goods_id only: unlike getBuildingMallDetail no user_id is sent, yet the same
     * BuildingMallDetailEntity parses the result.
     */
    @FormUrlEncoded
    @POST("LocalCityService/goods_detail")
    Observable<BaseHttpResult<BuildingMallDetailEntity>> getLocalCityServiceDetail(@Field("goods_id")String goods_id);


    //**************************** 非卖品游艺 *****************************

    /**
     * 非卖品游艺 - 投票展示列表
     *
     * @param pagesize 每页数量
     * @param page     当前页码
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/FlagCompetitor/playerList")
    Observable<BaseHttpResult<List<VoteListEntity>>> getVoteList(@Field("pagesize") int pagesize, @Field("page") int page);

    /**
     * 非卖品游艺 - 投票详情
     * @param player_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/FlagCompetitor/playerDetail")
    Observable<BaseHttpResult<VoteDetailEntity>> getVoteDetail(@Field("player_id") String player_id);

    /**
     * 非卖品游艺 - 投票评论
     * @param limit 每页数量
     * @param page 第几页
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/FlagComment/commentList")
    Observable<BaseHttpResult<List<VoteCommentEntity>>> getVoteComment(@Field("pagesize") int limit, @Field("page") int page,
                                                                       @Field("player_id") String player_id);

    /**
     * 非卖品游艺 - 点赞
     * @param player_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/FlagDigg/diggPlayer")
    Observable<BaseHttpResult<VoteListEntity>> getDiggPlayer(@Field("player_id") String player_id,
                                                       @Field("user_id") String user_id);

    /**
     * 节日商品列表
     * @param pagesize
     * @param page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App//festival/goods_list")
    Observable<BaseHttpResult<List<BuildingMaterialsMallEntity>>> getFestivalList(@Field("pagesize")int pagesize,
                                                                                  @Field("page")int page,
                                                                                  @Field("type")String type);


    /**
     * 文化类商品列表
     * @param pagesize
     * @param page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/Culture/goods_list")
    Observable<BaseHttpResult<List<BuildingMaterialsMallEntity>>> getCulturalClass(@Field("pagesize")int pagesize,
                                                                                  @Field("page")int page,
                                                                                  @Field("type")String type);


    /**
     * 获取商家优惠券
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/merchant/getCoupons")
    Observable<BaseHttpResult<CouponEntity>> getMerchantList(@Field("product_id") String product_id);

    /**
     * 获取商家信息
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/merchant/getMerInfo")
    Observable<BaseHttpResult<MerchantListEntity>> getMerchantInfo(@Field("product_id") String product_id);

    /**
     * 商家扫码
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/merchant/scan")
    Observable<BaseHttpResult<MerchantCodeEntity>> getMerchantCode(@Field("serial_number") String serial_number,
                                                                 @Field("user_id") String user_id);


    // 酒窖商品列表
    @FormUrlEncoded
    @POST("https://app.shop.example/App/cellar/goods_list")
    Observable<BaseHttpResult<List<BuildingMaterialsMallEntity>>> getWineCellarList(@Field("pagesize") int limit,
                                                                                 @Field("page") int page,
                                                                                 @Field("type") String type);
}
