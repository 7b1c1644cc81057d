package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the ProxyPay reference screen: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class ProxyPayPaymentGateway extends PaymentStandIn {
}
