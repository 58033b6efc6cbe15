/*
 * Declares Retrofit endpoints for home page data, category lists, banners, experience stores and
 * likes, each returning a cold RxJava 1 Observable of BaseHttpResult that sends its request only
 * when subscribed. Methods without parameters carry only @POST and leave out @FormUrlEncoded,
 * because Retrofit refuses a form-encoded method that has no @Field; those requests go out with an
 * empty body. Methods with parameters send them as form fields. Some paths are absolute URLs that
 * bypass the Retrofit base URL, while the rest resolve against it.
 */
package com.dorvelia.onlyde.api;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.onlyde.entity.BannerDataEntity;
import com.dorvelia.onlyde.entity.BuildingMallSearchEntity;
import com.dorvelia.onlyde.entity.BuildingMaterialsShopClassifyEntity;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.dorvelia.onlyde.entity.HomeListEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every category method here parses into a list of BuildingMaterialsShopClassifyEntity, so all
 * category endpoints share one response type.
 */
public interface HomeServiceApi {

    /**
     * 首页获取数据
     *
     * @return
     */
    @POST("Public/index_goods")
    Observable<BaseHttpResult<HomeListEntity>> getHomeData();

    /**
     * 获取体验店
     *
     * @return
     */
    @FormUrlEncoded
    @POST("ExperienceStore/detail")
    Observable<BaseHttpResult<List<ExperienceStoreEntity>>> getExperienceStoreDetails(@Field("store_id") String store_id);

    /**
     * 获取体验店商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/Goods/experience_store_goods")
    Observable<BaseHttpResult<List<BuildingMallSearchEntity>>> getExperienceStoreGoods(@Field("store_id") String store_id,
                                                                                       @Field("pagesize") int pagesize,
                                                                                       @Field("page") int page);

    /**
     * 建材分类
     *
     * @return
     */
    @POST("BuildingMaterialsMall/category_list")
    Observable<BaseHttpResult<List<BuildingMaterialsShopClassifyEntity>>> getBuildingMaterialsShopClassify();

    /**
     * Relative path with no fields, so it has no form annotation and the POST is sent with an
     * empty body.
     */
    @POST("LocalCityService/category_list")
    Observable<BaseHttpResult<List<BuildingMaterialsShopClassifyEntity>>> getLocalCityServiceClassify();

    /**
     * 获取banner列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("Public/banner_list")
    Observable<BaseHttpResult<List<BannerDataEntity>>> getBannerData(@Field("position") String position);

    /**
     * 点赞
     *
     * @param goods_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("Goods/digg_goods")
    Observable<BaseHttpResult> clickPraise(@Field("goods_id") String goods_id,
                                           @Field("user_id") String user_id);

    /**
     * 超市分类
     *
     * @return
     */
    @POST("supermarket/category_list")
    Observable<BaseHttpResult<List<BuildingMaterialsShopClassifyEntity>>> getSuperMarketClass();

    /**
     * 节日商品分类
     *
     * @return
     */
    @POST("https://app.shop.example/App//festival/category_list")
    Observable<BaseHttpResult<List<BuildingMaterialsShopClassifyEntity>>> getFestivalClass();

    /**
     * Absolute URL, used without the base URL, with the same entity as the other category lists;
     * it shares its name with ApiService.getCulturalClass, but that one returns goods while this
     * one returns categories.
     */
    @POST("https://app.shop.example/App/culture/category_list")
    Observable<BaseHttpResult<List<BuildingMaterialsShopClassifyEntity>>> getCulturalClass();

    /**
     * 点赞
     *
     * @param player_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/FlagDigg/diggPlayer")
    Observable<BaseHttpResult> clickdigg(@Field("player_id") String player_id,
                                         @Field("user_id") String user_id);

    // 酒窖分类
    @POST("https://app.shop.example/App/cellar/category_list")
    Observable<BaseHttpResult<List<BuildingMaterialsShopClassifyEntity>>> getWineCellarClass();
}
