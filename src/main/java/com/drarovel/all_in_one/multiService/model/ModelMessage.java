package com.drarovel.all_in_one.multiService.model;

/**
 * A server answer read for its result and message alone.
 */
public class ModelMessage {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
