/* Stand-in for the Telr SDK's payment page (the SDK is not served here): a billing stand-in that answers unpaid. */
package com.telr.mobile.sdk.activity;

import android.content.Intent;

import com.drarovel.all_in_one.common.PaymentStandIn;

public class WebviewActivity extends PaymentStandIn {
    @Override
    protected Intent answer(boolean paid) {
        return successOrFailed(paid);
    }
}
