/*
 * Fetches carousel data for one position through the Retrofit HomeServiceApi and hands the stream
 * to HttpMethod with the caller's ProgressSubscriber; nothing is stored between calls.
 */
package com.dorvelia.onlyde.presenter;

import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.entity.BannerDataEntity;

import java.util.List;

import rx.Observable;

/**
 * 获取轮播图
 */
public class BannerHelper extends Presenter {


    public BannerHelper() {
    }

    /**
     * 获取轮播图数据
     * @param position
     * @param progressSubscriber
     */
    public void getBannerData(String position, ProgressSubscriber<List<BannerDataEntity>> progressSubscriber){
        // The map step applies HttpResultFunc to each emitted response, typed to yield
        // List<BannerDataEntity>, before HttpMethod subscribes the caller's subscriber.
        Observable<List<BannerDataEntity>> observable = RetrofitFactory.createRetrofit(HomeServiceApi.class)
                .getBannerData(position).map(new HttpResultFunc<List<BannerDataEntity>>());
        HttpMethod.getInstance().getNetData(observable, progressSubscriber);
    }

    /**
     * Holds no view or state, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
