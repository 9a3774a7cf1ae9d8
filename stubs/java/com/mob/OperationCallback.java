package com.mob;

/**
 * Stand-in for MobSDK's operation callback (MobSDK is not served on Maven Central).
 */
public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(Throwable throwable);
}
