package com.drarovel.all_in_one.multiService.customization.raorpay;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the Razorpay checkout: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class RazorPayPaymentGateWay extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return status("STATUS", paid);
    }
}
