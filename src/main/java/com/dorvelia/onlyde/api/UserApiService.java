/*
 * Declares Retrofit endpoints for a user's addresses, balance, rank, payment password check,
 * merchant application and merchant status, all form-encoded POSTs returning cold RxJava 1
 * Observables; some paths are absolute URLs that bypass the base URL.
 */
package com.dorvelia.onlyde.api;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.onlyde.entity.AddressEntity;
import com.dorvelia.onlyde.entity.ApplyJoinEntity;
import com.dorvelia.onlyde.entity.UserBalanceEntity;
import com.dorvelia.onlyde.entity.UserRankEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getApplyJoin alone parses the body straight into ApplyJoinEntity instead of a BaseHttpResult
 * wrapper.
 */
public interface UserApiService {
    /**
     * 获取会员地址列表
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/Users/address_list")
    Observable<BaseHttpResult<List<AddressEntity>>> getUserAddressList(@Field("user_id") String user_id);

    /**
     * Relative path, so unlike the absolute URLs around it, this call depends on the base URL of
     * the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("Users/user_balance")
    Observable<BaseHttpResult<UserBalanceEntity>> getUserBalance(@Field("user_id") String user_id);

    /**
     * 会员等级
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/Users/user_rank")
    Observable<BaseHttpResult<UserRankEntity>> getUserRank(@Field("user_id") String user_id);

    /**
     * Raw BaseHttpResult with no payload type; pay_password is posted exactly as passed.
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/Users/check_password")
    Observable<BaseHttpResult> getCheckPassword(@Field("user_id") String user_id,
                                                @Field("pay_password") String pay_password);

    /**
     * 申请入驻
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://app.shop.example/App/Users/apply_join")
    Observable<ApplyJoinEntity> getApplyJoin(@Field("user_id") String user_id);

    /**
     * 获取是否入驻
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("merchant/isMerchant")
    Observable<BaseHttpResult> getMerchant(@Field("user_id") String user_id);
}
