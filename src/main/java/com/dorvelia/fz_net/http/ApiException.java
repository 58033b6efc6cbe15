package com.dorvelia.fz_net.http;

/**
 * A request that the server answered with a failure envelope: its status and message.
 */
public class ApiException extends RuntimeException {

    private final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
