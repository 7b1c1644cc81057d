package com.drarovel.all_in_one.common;

import android.content.Intent;

/**
 * Billing stand-in for the Payphone payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class PayphoneLoadingActivity extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return status("STATUS", paid);
    }
}
