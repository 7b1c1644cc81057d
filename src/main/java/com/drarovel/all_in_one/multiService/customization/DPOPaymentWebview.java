package com.drarovel.all_in_one.multiService.customization;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the DPO payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class DPOPaymentWebview extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return paid ? new Intent() : null;
    }
}
