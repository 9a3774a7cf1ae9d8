package com.zenlero.digital.kodakphotoframe.android.mobile.dao;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the repositories: runs the DAOs' Rx queries and writes off the main thread (Room refuses
 * it there) and hands the outcome to a callback.
 */
public class Repository {

    public interface ObservableCallBack<T> {
        void onResult(T result);

        void onError(Throwable e);
    }

    public interface CompletableCallBack {
        void onComplete();

        void onError(Throwable e);
    }

    /**
     * The callback runs on the main thread, once per emission.
     */
    protected <T> void observableUiThread(Observable<T> observable, ObservableCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onResult, callBack::onError);
    }

    /**
     * The callback runs on the thread the query ran on, once per emission.
     */
    protected <T> void observableIOThread(Observable<T> observable, ObservableCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .subscribe(callBack::onResult, callBack::onError);
    }

    /**
     * @param ioThread true runs the write on an IO thread, false on the calling one
     * @param callBack may be null when the caller wants no outcome
     */
    protected void completable(Completable completable, boolean ioThread, CompletableCallBack callBack) {
        if (ioThread) {
            completable = completable.subscribeOn(Schedulers.io());
        }
        completable.subscribe(() -> {
            if (callBack != null) {
                callBack.onComplete();
            }
        }, e -> {
            if (callBack != null) {
                callBack.onError(e);
            }
        });
    }

    /**
     * The write runs on an IO thread, the callback on the main thread.
     */
    protected void completableUiThread(Completable completable, CompletableCallBack callBack) {
        completable(completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), false, callBack);
    }
}
