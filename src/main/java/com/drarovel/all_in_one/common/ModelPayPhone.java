package com.drarovel.all_in_one.common;

/**
 * A Payphone transaction's state: 1 pending, 2 cancelled, 3 approved.
 */
public class ModelPayPhone {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
