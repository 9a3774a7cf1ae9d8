package com.zenlero.digital.kodakphotoframe.android.mobile.http.bean;

/**
 * The cloud service's reply: code "200" is success, any other code says why it failed (msg).
 */
public class Result<T> {
    private String code;
    private String msg;
    private T obj;

    public boolean isSuccess() {
        return code != null && code.trim().equals("200");
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }
}
