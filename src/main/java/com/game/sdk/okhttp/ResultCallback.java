/*
 * doPost answers each request through one of these, on the main thread.
 */
package com.game.sdk.okhttp;

public interface ResultCallback<T> {
    void httpSuccess(T t);

    void httpFail(int code, String msg);
}
