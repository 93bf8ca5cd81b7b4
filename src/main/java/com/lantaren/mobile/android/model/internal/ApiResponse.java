/*
 * Generic holder for the result of an API call: a status code, an optional payload of type T and
 * an optional Throwable, all filled in through setters.
 */
package com.lantaren.mobile.android.model.internal;

public class ApiResponse<T> {

    private int code;
    private T data;
    private Throwable throwable;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code 200 counts as success, so 201 or 204 return false, and so does the default 0 when
     * no code has been set.
     */
    public boolean isSuccessful() {
        return (code == 200) ? true : false;
    }

    public boolean isDataExist() {
        return (data != null) ? true : false;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
