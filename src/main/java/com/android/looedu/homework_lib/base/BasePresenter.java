/*
 * Gathers a presenter's RxJava subscriptions so BaseActivity.onDestroy can release them in one
 * call.
 */
package com.android.looedu.homework_lib.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the presenter's subscriptions, which the screen releases when it is destroyed.
 */
public class BasePresenter {

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    public void unSubscribe() {
        // clear unsubscribes everything held but leaves the composite open, so subscriptions added
        // later still run.
        mCompositeSubscription.clear();
    }
}
