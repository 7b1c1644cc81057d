package com.drarovel.all_in_one.multiService.customization.cinetpay;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the CinetPay SDK: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class MyCinetPayActivity extends PaymentStandIn {
}
