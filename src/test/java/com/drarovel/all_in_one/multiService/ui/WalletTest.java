/*
 * Tests AddMoneyToWalletActivity's top-up flow against a StubServer, with user "1" signed in and
 * the payment options read from the server's config. The pay helper chooses one option and plays
 * its branch to the end: it builds each screen started for a result and feeds that result back,
 * and it confirms each new dialog. It returns a comma-joined trace of what it met, which the tests
 * compare with expected strings. One test sets the static paid answer to true, and stop resets it
 * after every test.
 */
package com.drarovel.all_in_one.multiService.ui;

import static com.drarovel.all_in_one.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.drarovel.all_in_one.TestSupport;
import com.drarovel.all_in_one.common.PaymentStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.StubServer;

/**
 * Job 4: topping up the wallet through each configured payment option.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StubServer server;
    private JsonObject demoUser;
    /**
     * pay clicks chooser rows by their index in this array, so the chooser must list options in
     * this order.
     */
    private JsonArray options;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server, "1");
        demoUser = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        options = server.data.getAsJsonObject("config").getAsJsonArray("paymentOption");
    }

    @After
    public void stop() {
        // Resets the static paid answer to false so the next test starts unpaid.
        PaymentStandIn.answerPaidForTest(false);
        server.stop();
    }

    /**
     * Writes the amount straight into the public field, skipping the package buttons.
     */
    private AddMoneyToWalletActivity open(String amount) {
        AddMoneyToWalletActivity wallet = Robolectric.buildActivity(AddMoneyToWalletActivity.class).setup().get();
        wallet.edEnterMoney.setText(amount);
        return wallet;
    }

    /**
     * Chooses an option and plays its branch to the end: payment screens answer as the stand-ins do,
     * dialogs are confirmed. Gives what the user met on the way.
     */
    private String pay(AddMoneyToWalletActivity wallet, String slug) throws Exception {
        // The count taken before the run means only a toast raised during this run is reported.
        int toasts = ShadowToast.shownToastCount();
        wallet.txtAddMoney.performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks every chooser row whose slug matches. Only one match is expected.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getAsJsonObject().get("slug").getAsString().equals(slug)) {
                shadowOf(list).clickOnItem(i);
            }
        }
        List<String> met = new ArrayList<>();
        // Holds the last dialog already handled, starting with the chooser, so neither that dialog
        // nor the chooser is confirmed again.
        AlertDialog answered = list;
        // At most four steps. The loop stops early once no new screen or dialog appears.
        for (int step = 0; step < 4; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Waits until the progress dialog is hidden, which happens once any pending server
            // call has ended.
            waitUntil(() -> !wallet.progressDialog.isShowing());
            // Robolectric also records plain starts here, with a negative request code. Those are
            // only traced. A start for a result has its screen built and its result handed back to
            // the wallet.
            ShadowActivity.IntentForResult started = shadowOf(wallet).getNextStartedActivityForResult();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (started != null) {
                // Keeps only the last part of the class name, so ".taxi.Payment.CardListActivity"
                // becomes "CardListActivity".
                met.add(started.intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
                if (started.requestCode >= 0) {
                    Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get();
                    shadowOf(wallet).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                }
            } else if (dialog != answered && dialog.isShowing()) {
                met.add("dialog");
                // Dialogs whose view is an EditText get "4321" typed in before the positive button
                // is pressed.
                if (shadowOf(dialog).getView() instanceof EditText) {
                    ((EditText) shadowOf(dialog).getView()).setText("4321");
                }
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                answered = dialog;
            } else {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > toasts) {
            met.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (wallet.isFinishing()) {
            met.add("finish");
        }
        return String.join(", ", met);
    }

    @Test
    public void packagesAddTheirAmountsAndAddMoneyListsTheConfiguredOptions() {
        AddMoneyToWalletActivity wallet = open("");
        // The first package button shows "$100".
        assertEquals("$100", wallet.amFirstTxt.getText().toString());
        wallet.amFirstTxt.performClick();
        // Two package clicks add up in the field as a decimal: the first adds 100, and the total
        // after the third is "600.0".
        wallet.amThirdTxt.performClick();
        assertEquals("600.0", wallet.edEnterMoney.getText().toString());
        wallet.txtAddMoney.performClick();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(options.size(), list.getCount());
        // PayPal is the last configured option.
        assertEquals("PayPal", list.getItemAtPosition(options.size() - 1));
    }

    @Test
    public void everyOptionRunsToItsUnpaidEndAndNoMoneyIsAdded() throws Exception {
        // Each row pairs an option's slug with the trace expected for 150 and an unpaid answer.
        // CASHFREE's empty trace means nothing visible happened.
        String[][] ends = {
                {"CARD", "CardListActivity, finish"},
                {"CONEKTA", "NewCardListActivity, finish"},
                {"BEYONICMOBILE", "dialog, finish"},
                {"PROXYPAY", "ProxyPayPaymentGateway"},
                {"MOMOPAY", "dialog, finish"},
                {"PAYPHONE", "PayphoneLoadingActivity, toast: Something went wrong please try again later"},
                {"CASHFREE", ""},
                {"PAYBOX", "PayboxPaymentGateway"},
                {"MPESA", "dialog, finish"},
                {"PAYFAST", "PayFastPaymentGateway, toast: Something went wrong please try again later"},
                {"CINETPAY", "MyCinetPayActivity, toast: 150, finish"},
                {"AAMARPAY", "AamarPayGatewayActivity, toast: Something went wrong please try again later"},
                {"MPESA_APP", "MainMpesa, toast: Payment error Please try again"},
                {"QUICKPAY", "QuickPayAactivity, toast: Payment error Please try again"},
                {"PayGate", "CardListActivity, finish"},
                {"DPO", "DPOPaymentWebview"},
                {"RAZORPAY", "RazorPayPaymentGateWay, toast: Something went wrong please try again later"},
                {"OZOH", "Ozow, finish"},
                {"MaxiCash", "MaxicashPay, finish"},
                {"IllicoCash", "dialog, toast: Payment awaiting IllicoCash's confirmation"},
                {"PAYTM", "PaytmPayment, toast: Payment error Please try again"},
                {"FLUTTERWAVE", "FlutterWavePaymentGatewaySDK, toast: Payment error Please try again"},
                {"YOPayments", "WalletTransferActivityNew"},
                {"STRIPE", "CardListActivity, finish"},
                {"PAYSTACK", "CardListActivity, finish"},
                {"PAYPAL", "Paypal_WebView, finish"}};
        // One row per configured option, so adding an option without a row fails here.
        assertEquals(options.size(), ends.length);
        for (String[] end : ends) {
            // The slug serves as the assertion message. The replace drops a number between
            // "Payment" and "is", so "Payment 7 is awaiting" compares as "Payment awaiting".
            assertEquals(end[0], end[1], pay(open("150"), end[0]).replaceAll("Payment \\d+ is", "Payment"));
        }
        // After all unpaid runs the balance stays at its starting 50.0.
        assertEquals(50.0, demoUser.get("wallet_balance").getAsDouble(), 0);

        // a package fills the field with a decimal amount, which CinetPay takes too
        AddMoneyToWalletActivity packaged = open("");
        packaged.amFirstTxt.performClick();
        // A package writes "100.0", and CinetPay's toast shows that decimal text unchanged.
        assertEquals("MyCinetPayActivity, toast: 100.0, finish", pay(packaged, "CINETPAY"));
    }

    @Test
    public void aPaidResultAddsTheAmountAndFinishesWithOk() throws Exception {
        // From here on, payment screens answer paid until stop resets it.
        PaymentStandIn.answerPaidForTest(true);
        // The controller is kept so the screen can be destroyed later.
        ActivityController<AddMoneyToWalletActivity> screen = Robolectric.buildActivity(AddMoneyToWalletActivity.class).setup();
        AddMoneyToWalletActivity wallet = screen.get();
        wallet.edEnterMoney.setText("150");
        // A balance of 50 plus 150 gives the "$ 200.00" in the toast, and the server record then
        // holds 200.0.
        assertEquals("PayFastPaymentGateway, toast: Money added to your wallet. Balance: $ 200.00, finish", pay(wallet, "PAYFAST"));
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());
        assertEquals(200.0, demoUser.get("wallet_balance").getAsDouble(), 0);
        // the finished screen leaves the event bus
        screen.destroy();
        assertFalse(EventBus.getDefault().isRegistered(wallet));
    }

    @Test
    public void anEmptyAmountIsRefusedWhereTheCodeChecksIt() throws Exception {
        // With no amount, PayPal's branch ends at the amount check with only a toast. YOPayments
        // reaches the same message after other steps.
        assertEquals("toast: Please enter valid amount", pay(open(""), "PAYPAL"));
        assertTrue(pay(open(""), "YOPayments").endsWith("Please enter valid amount"));
    }
}
