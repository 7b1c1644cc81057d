package com.drarovel.all_in_one.common.paymentGateways;

/**
 * The EventBus message a payment screen posts when its payment went through.
 */
public class CustomMessageEB {
    private int id;

    public int getId() {
        return id;
    }
}
