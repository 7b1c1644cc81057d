package com.drarovel.all_in_one.multiService.customization.paypalwebview;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the PayPal payment page: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class Paypal_WebView extends PaymentStandIn {
}
