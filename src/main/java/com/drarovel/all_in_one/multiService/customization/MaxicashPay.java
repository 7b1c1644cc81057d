package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the MaxiCash payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class MaxicashPay extends PaymentStandIn {
}
