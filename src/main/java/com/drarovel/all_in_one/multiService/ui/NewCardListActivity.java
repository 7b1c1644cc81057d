package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the card screen of the card gateways: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class NewCardListActivity extends PaymentStandIn {
}
