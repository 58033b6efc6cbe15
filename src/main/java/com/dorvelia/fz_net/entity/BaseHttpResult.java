package com.dorvelia.fz_net.entity;

/**
 * The shop server's envelope: {"code": 1, "message": "...", "data": ...} on success; a failure has
 * code 0 and its kind in "status" (0 by default), which reaches the caller as ApiException.getStatus().
 */
public class BaseHttpResult<T> {

    public static final int SUCCESS = 1;

    private int code;
    private int status;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
