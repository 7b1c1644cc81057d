package com.drarovel.all_in_one.multiService.customization.paytm;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the Paytm SDK: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class PaytmPayment extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return successOrFailed(paid);
    }
}
