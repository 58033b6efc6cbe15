package com.dorvelia.fz_net.http;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and delivers its result on the main thread.
 */
public class HttpMethod {

    private static final HttpMethod INSTANCE = new HttpMethod();

    public static HttpMethod getInstance() {
        return INSTANCE;
    }

    public <T> void getNetData(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
