package com.drarovel.all_in_one.multiService.customization.mpesa;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the M-PESA payment screen: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class MainMpesa extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return successOrFailed(paid);
    }
}
