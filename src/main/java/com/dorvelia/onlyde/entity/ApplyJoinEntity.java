/*
 * Holds one message string with a plain getter and setter.
 */
package com.dorvelia.onlyde.entity;

public class ApplyJoinEntity {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
