package com.drarovel.all_in_one.multiService.walletTransfer;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the YO Payments mobile-money transfer: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class WalletTransferActivityNew extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return paid ? new Intent().putExtra("TOP_UP_AMOUNT", getIntent().getStringExtra("TOP_UP_AMOUNT")) : null;
    }
}
