/*
 * Wraps RxJava to move work between the io scheduler and the Android main thread. doTask runs a
 * Task's doOnIOThread on an io thread and hands its value to doOnUIThread on the main thread.
 * doOnIOThread and doOnUiThread deliver a single task object onto the io or main scheduler and
 * invoke it there. Errors in these paths are only printed, never rethrown to the caller, and every
 * method returns at once without waiting for the work.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.manager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RxScheduler {
    /**
     * 耗时操作与结果都可修改
     *
     * @param task
     * @param <T>
     */
    public static <T> void doTask(final Task<T> task) {
        Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // If doOnIOThread returns null, RxJava 2 fromCallable signals a
                // NullPointerException instead, so the error handler runs and doOnUIThread is
                // never called.
                return task.doOnIOThread();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> task.doOnUIThread(o),
                        e->e.printStackTrace());
    }


    public static <T,V> void doTask(final TaskTow<T,V> task) {
        Observable.fromCallable(new Callable<TaskTow<T, V>>() {
            @Override
            public TaskTow<T, V> call() throws Exception {
                return null;
            }
        });
    }

    /**
     * 耗时操作
     * 无结果返回
     * @param task
     */
    public static void doOnIOThread(final IOTask task) {
        // just emits synchronously, but observeOn hands the emission to an io thread, so the
        // caller does not block. An exception thrown by the task is routed to the printing error
        // handler.
        Observable.just(task)
                .observeOn(Schedulers.io())
                .subscribe(task1 -> task1.doOnIOThread(), e ->e.printStackTrace());
    }

    /**
     * 切回到UI线程
     *
     * @param task
     */
    public static void doOnUiThread(final UITask task) {
        Observable.just(task)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task1 -> task1.doOnUIThread(), e -> e.printStackTrace());
    }

    public static abstract class Task<T> {

        /**
         * IO 线程运行
         *
         * @return 返回操作结果
         */
        public abstract T doOnIOThread();

        /**
         * UI 线程运行
         *
         * @param result IO 线程运行的结果
         */
        public abstract void doOnUIThread(T result);
    }


    public static abstract class TaskTow<T,V> {

        /**
         * IO 线程运行
         *
         * @return 返回操作结果
         */
        public abstract T doOnIOThread();

        /**
         * UI 线程运行
         *
         * @param t IO 线程运行的结果
         */
        public abstract V doOnUIThread(T t,V v);


        public class Value<T,V> {
            private T t;
            private V v;

            public T getT() {
                return t;
            }

            public void setT(T t) {
                this.t = t;
            }

            public V getV() {
                return v;
            }

            public void setV(V v) {
                this.v = v;
            }
        }
    }

    public interface IOTask {
        void doOnIOThread();
    }

    public interface UITask {
        void doOnUIThread();
    }

}
