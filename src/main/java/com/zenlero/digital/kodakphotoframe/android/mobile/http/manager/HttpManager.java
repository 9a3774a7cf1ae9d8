package com.zenlero.digital.kodakphotoframe.android.mobile.http.manager;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Runs the managers' requests on an io thread and hands the reply (or the transport error) to the
 * callback on the main thread.
 */
public class HttpManager {

    private static final Scheduler MAIN_THREAD = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    public interface CallBack<T> {
        void onSuccess(T t);

        void onError(Throwable e);
    }

    public interface FileCallBack<T> extends CallBack<T> {
        void onProgress(long progress, long total);
    }

    protected <T> Subscription request(Observable<T> observable, CallBack<T> callBack) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(callBack::onSuccess, callBack::onError);
    }

    protected <T> Subscription requestFile(Observable<T> observable, FileCallBack<T> callBack) {
        return request(observable, callBack);
    }
}
