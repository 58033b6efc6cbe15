package com.dorvelia.onlyde.net;

import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.onlyde.api.ApiService;

import rx.Observable;
import rx.Subscriber;

/**
 * The base of GoodsMethod and UserMethod: the shop's ApiService and the way its requests run.
 */
public class BaseHttpMethod {

    protected ApiService mApiService = RetrofitFactory.createRetrofit(ApiService.class);

    protected <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        HttpMethod.getInstance().getNetData(observable, subscriber);
    }
}
