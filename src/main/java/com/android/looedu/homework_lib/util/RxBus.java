/*
 * A process-wide event bus: one lazily created instance wraps a single subject that every post
 * feeds and every type filter reads.
 */
package com.android.looedu.homework_lib.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus: posted events reach the subscribers of their type.
 */
public class RxBus {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RxBus instance;
    /**
     * Serialized so that posts from several threads reach subscribers one at a time; subscribers
     * get only the events posted after they subscribe.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> tObservable(Class<T> eventType) {
        // ofType filters by instanceof, so subclasses of eventType are delivered too.
        return mBus.ofType(eventType);
    }
}
