package com.drarovel.all_in_one.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Billing stand-in shared by the payment screens: no payment provider or card processor is reached
 * from here, so each screen answers at once, unpaid, in the result form its caller reads. Only a
 * test's own call of answerPaidForTest makes them answer paid.
 */
public class PaymentStandIn extends Activity {
    private static boolean paid = false;

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * The result data of a paid or an unpaid answer; null answers RESULT_CANCELED.
     */
    protected Intent answer(boolean paid) {
        return null;
    }

    /**
     * The form read under "STATUS" (case ignored) or "status".
     */
    protected static Intent status(String key, boolean paid) {
        return new Intent().putExtra(key, paid ? "success" : "failed");
    }

    /**
     * The form read under "success" and "failed".
     */
    protected static Intent successOrFailed(boolean paid) {
        return new Intent().putExtra("success", paid ? "success" : "").putExtra("failed", paid ? "" : "failed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = answer(paid);
        setResult(data == null ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
