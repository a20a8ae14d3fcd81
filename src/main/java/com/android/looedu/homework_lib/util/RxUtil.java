/*
 * Gives a reusable transformer, applied with compose, that runs the source on the io scheduler and
 * delivers results on the Android main thread.
 */
package com.android.looedu.homework_lib.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn sets where the source runs, and observeOn sets where everything
                // downstream runs.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
