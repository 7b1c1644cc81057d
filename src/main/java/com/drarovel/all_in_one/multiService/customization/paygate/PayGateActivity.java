package com.drarovel.all_in_one.multiService.customization.paygate;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the PayGate payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class PayGateActivity extends PaymentStandIn {
}
