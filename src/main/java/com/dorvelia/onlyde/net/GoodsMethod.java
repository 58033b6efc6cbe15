/*
 * Issues goods, vote, coupon, merchant and cart requests through one lazily created shared
 * instance. Each method asks the inherited mApiService for an Observable, usually maps it with
 * HttpResultFunc to the payload type, and passes it with the caller's subscriber to the inherited
 * toSubscribe. Paged list methods always send a fixed page size of 20 together with the caller's
 * page number. Methods that need the current user read App.getInstance().getUser_id() at call
 * time, so the id sent is whatever App holds at that moment.
 */
package com.dorvelia.onlyde.net;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.onlyde.base.App;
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
import com.dorvelia.onlyde.entity.VoteCommentEntity;
import com.dorvelia.onlyde.entity.VoteDetailEntity;
import com.dorvelia.onlyde.entity.VoteListEntity;

import java.util.List;

import rx.Subscriber;

public class GoodsMethod extends BaseHttpMethod {
    /**
     * Shared instance, null until the first getInstance call. It is volatile so that a thread
     * reading it without the lock sees a fully built object, which the double-checked locking
     * below depends on.
     */
    private static volatile GoodsMethod defaultHttpMethod;

    private static final int DEFAULT_TIMEOUT = 5;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, so every
     * later call returns without synchronizing.
     */
    public static GoodsMethod getInstance() {
        // Reads the volatile field once into a local, so the fast path costs a single volatile
        // read.
        GoodsMethod httpMethod = defaultHttpMethod;
        if (httpMethod == null) {
            synchronized (GoodsMethod.class) {
                // Reads again under the lock: another thread may have created the instance between
                // the first check and getting the lock, and skipping this would build a second
                // one.
                httpMethod = defaultHttpMethod;
                if (httpMethod == null) {
                    httpMethod = new GoodsMethod();
                    // Publishes the instance only after its constructor has returned, so no thread
                    // sees a partly built object through the field.
                    defaultHttpMethod = httpMethod;
                }
            }
        }
        return httpMethod;
    }


    /**
     * Page size is fixed at 20 here and in every other paged method of this class; only page and
     * categoryId vary per call.
     */
    public void getBuildingMaterialsMall(int page, String categoryId, Subscriber<List<BuildingMaterialsMallEntity>> subscriber) {
        toSubscribe(mApiService.getBuildingMaterialsMall(20, page, categoryId)
                .map(new HttpResultFunc<List<BuildingMaterialsMallEntity>>()), subscriber);
    }

    /**
     * Sends the current user id along with goods_id, unlike getLocalCityServiceDetail, which
     * yields the same entity type without any user id.
     */
    public void getBuildingMallDetail(String goods_id, Subscriber<BuildingMallDetailEntity> subscriber) {
        toSubscribe(mApiService.getBuildingMallDetail(goods_id, App.getInstance().getUser_id())
                .map(new HttpResultFunc<BuildingMallDetailEntity>()), subscriber);
    }

    /**
     * Only the fixed size 20 and the page number reach the request.
     */
    public void getVoteList(int page, String categoryId, Subscriber<List<VoteListEntity>> subscriber) {
        toSubscribe(mApiService.getVoteList(20, page)
                        .map(new HttpResultFunc<List<VoteListEntity>>()),
                subscriber);
    }

    public void getVoteDetail(String id, Subscriber<VoteDetailEntity> subscriber) {
        toSubscribe(mApiService.getVoteDetail(id)
                .map(new HttpResultFunc<VoteDetailEntity>()), subscriber);
    }

    /**
     * Both ids are passed through unchanged, and the reply is unwrapped to a single VoteListEntity
     * rather than a list.
     */
    public void getDiggPlayer(String id, String cid, Subscriber<VoteListEntity> subscriber) {
        toSubscribe(mApiService.getDiggPlayer(id, cid)
                .map(new HttpResultFunc<VoteListEntity>()), subscriber);
    }

    public void getGroupBuyingList(int page, String categoryId, Subscriber<List<GroupBuyingEntity>> subscriber) {
        toSubscribe(mApiService.getGroupBuyingList(20, page, categoryId)
                .map(new HttpResultFunc<List<GroupBuyingEntity>>()), subscriber);
    }

    public void getGroupBuyingDetails(String goods_id, Subscriber<GroupBuyingDetailsEntity> subscriber) {
        toSubscribe(mApiService.getGroupBuyingDetails(goods_id)
                .map(new HttpResultFunc<GroupBuyingDetailsEntity>()), subscriber);
    }

    /**
     * Local service goods reuse BuildingMaterialsMallEntity, as do the supermarket, culture, wine,
     * festival and promotion lists below.
     */
    public void getLocalCityServiceList(int page, String categoryId, Subscriber<List<BuildingMaterialsMallEntity>> subscriber) {
        toSubscribe(mApiService.getLocalCityServiceList(20, page, categoryId)
                .map(new HttpResultFunc<List<BuildingMaterialsMallEntity>>()), subscriber);
    }

    public void getSuperMarketList(int page, String categoryId, Subscriber<List<BuildingMaterialsMallEntity>> subscriber) {
        toSubscribe(mApiService.getSuperMarketList(20, page, categoryId)
                .map(new HttpResultFunc<List<BuildingMaterialsMallEntity>>()), subscriber);
    }

    public void getCulturalClass(int page, String categoryId, Subscriber<List<BuildingMaterialsMallEntity>> subscriber) {
        toSubscribe(mApiService.getCulturalClass(20, page, categoryId)
                .map(new HttpResultFunc<List<BuildingMaterialsMallEntity>>()), subscriber);
    }

    public void getWineCellarList(int page, String categoryId, Subscriber<List<BuildingMaterialsMallEntity>> subscriber) {
        toSubscribe(mApiService.getWineCellarList(20, page, categoryId)
                .map(new HttpResultFunc<List<BuildingMaterialsMallEntity>>()), subscriber);
    }

    /**
     * Takes a ProgressSubscriber rather than a plain Subscriber, as do the coupon list and the
     * three merchant methods after it.
     */
    public void getCouponExchangedList(int page, ProgressSubscriber<List<CouponsEntity>> subscriber) {
        toSubscribe(mApiService.getCouponExchangedList(20, page)
                .map(new HttpResultFunc<List<CouponsEntity>>()), subscriber);

    }

    public void getCouponList(int page, ProgressSubscriber<List<CouponsEntity>> subscriber) {
        toSubscribe(mApiService.getCouponList(20, page)
                .map(new HttpResultFunc<List<CouponsEntity>>()), subscriber);

    }

    /**
     * money goes through as the caller's string together with the current user id; no parsing or
     * range check happens here.
     */
    public void getMerchantCode(String money, ProgressSubscriber<MerchantCodeEntity> subscriber) {
        toSubscribe(mApiService.getMerchantCode(money, App.getInstance().getUser_id())
                .map(new HttpResultFunc<MerchantCodeEntity>()), subscriber);
    }


    public void getMerchantInfo(ProgressSubscriber<MerchantListEntity> subscriber) {
        toSubscribe(mApiService.getMerchantInfo(App.getInstance().getUser_id())
                .map(new HttpResultFunc<MerchantListEntity>()), subscriber);
    }

    public void getMerchantList(ProgressSubscriber<CouponEntity> subscriber) {
        toSubscribe(mApiService.getMerchantList(App.getInstance().getUser_id())
                .map(new HttpResultFunc<CouponEntity>()), subscriber);
    }

    public void getFestivalList(int page, String categoryId, Subscriber<List<BuildingMaterialsMallEntity>> subscriber) {
        toSubscribe(mApiService.getFestivalList(20, page, categoryId)
                .map(new HttpResultFunc<List<BuildingMaterialsMallEntity>>()), subscriber);
    }

    public void getProMotron(int page, String categoryId, Subscriber<List<BuildingMaterialsMallEntity>> subscriber) {
        toSubscribe(mApiService.getProMotron(20, page, categoryId)
                .map(new HttpResultFunc<List<BuildingMaterialsMallEntity>>()), subscriber);
    }

    /**
     * Argument order differs: the API call takes goods_id first, then size 20, page and grade,
     * while this method takes page first. goods_id is an int here but a String in
     * getOneGoodsComment.
     */
    public void getGoodsComment(int page, int goods_id, String grade, Subscriber<List<CommentGoodsEntity>> subscriber) {
        toSubscribe(mApiService.getGoodsComment(goods_id, 20, page, grade)
                        .map(new HttpResultFunc<List<CommentGoodsEntity>>()),
                subscriber);
    }

    public void getVoteComment(int page, String pid, Subscriber<List<VoteCommentEntity>> subscriber) {
        toSubscribe(mApiService.getVoteComment(20, page, pid)
                        .map(new HttpResultFunc<List<VoteCommentEntity>>()),
                subscriber);
    }

    public void getOneGoodsComment(String goods_id, Subscriber<CommentGoodsEntity> subscriber) {
        toSubscribe(mApiService.getOneGoodsComment(goods_id)
                .map(new HttpResultFunc<CommentGoodsEntity>()), subscriber);
    }

    public void getLocalCityServiceDetail(String goods_id, Subscriber<BuildingMallDetailEntity> subscriber) {
        toSubscribe(mApiService.getLocalCityServiceDetail(goods_id)
                .map(new HttpResultFunc<BuildingMallDetailEntity>()), subscriber);
    }

    public void getExperienceStoreList(int page, Subscriber<List<ExperienceStoreEntity>> subscriber) {
        toSubscribe(mApiService.getExperienceStoreList(20, page)
                        .map(new HttpResultFunc<List<ExperienceStoreEntity>>()),
                subscriber);
    }

    /**
     * 加入到购物车
     */
    public void addShoppingCar(String goods_id, String goods_spec_id, String num, String add_type, Subscriber<BaseHttpResult> subscriber) {
        // No HttpResultFunc mapping here, so the subscriber gets the whole BaseHttpResult wrapper
        // instead of an unwrapped payload. The user id is placed first, before the caller's four
        // arguments.
        toSubscribe(mApiService.addShoppingCar(App.getInstance().getUser_id(),goods_id,goods_spec_id,num,add_type),subscriber);
    }



}
