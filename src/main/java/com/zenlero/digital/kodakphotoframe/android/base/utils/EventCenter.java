package com.zenlero.digital.kodakphotoframe.android.base.utils;

/**
 * An EventBus event: a code saying what happened and its data.
 */
public class EventCenter<T> {
    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
