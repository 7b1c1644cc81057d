package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the PayFast payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class PayFastPaymentGateway extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return status("STATUS", paid);
    }
}
