package com.drarovel.all_in_one.taxi.activities;

import com.drarovel.all_in_one.common.PaymentStandIn;

/**
 * Billing stand-in for the saved-cards screen that charges a card: answers at once, unpaid unless a test set PaymentStandIn to paid.
 */
public class CardListActivity extends PaymentStandIn {
}
