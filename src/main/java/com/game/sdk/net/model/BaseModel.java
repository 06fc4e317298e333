/*
 * A JSON answer's numeric code plus its data payload of type T.
 */
package com.game.sdk.net.model;

public class BaseModel<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
