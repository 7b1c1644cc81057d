package com.drarovel.all_in_one.multiService.customization;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the Ozow payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class Ozow extends PaymentStandIn {
}
