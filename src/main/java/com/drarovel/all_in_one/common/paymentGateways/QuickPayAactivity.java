package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the QuickPay payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class QuickPayAactivity extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return status("status", paid);
    }
}
