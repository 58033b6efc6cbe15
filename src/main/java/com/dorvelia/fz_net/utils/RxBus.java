/*
 * Relays each posted object to the current subscribers whose requested class it is an instance of.
 * Only events posted after subscribing arrive, since a PublishSubject keeps nothing.
 */
package com.dorvelia.fz_net.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An event bus: posted objects reach the subscribers of their class.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * The serialized wrapper lets several threads call post without interleaving onNext calls.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
