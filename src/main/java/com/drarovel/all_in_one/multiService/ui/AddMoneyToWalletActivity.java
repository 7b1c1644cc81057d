/*
 * Lets the user enter or build up a top-up amount, pick one of the payment options in the cached
 * app config, and credit the wallet once the chosen gateway reports success. The amount box is
 * filled by typing or by tapping three preset package labels. The Add button opens the option
 * picker, which either starts a gateway screen directly or first posts a setup request through
 * ApiManagerNew. Server replies come to onFetchComplete keyed by the TYPE string given to each
 * request, and gateway screens report back through onActivityResult keyed by request code; an
 * EventBus event is a third route. Several routes end in an ADD_MONEY_IN_WALLET post whose reply
 * sets RESULT_OK and closes the activity, and the ID field keeps some of those routes from posting
 * twice.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AamarPayGatewayActivity;
import com.drarovel.all_in_one.common.ModelPayPhone;
import com.drarovel.all_in_one.common.ModelPayphoneOnline;
import com.drarovel.all_in_one.common.PayphoneLoadingActivity;
import com.drarovel.all_in_one.common.paymentGateways.CustomMessageEB;
import com.drarovel.all_in_one.common.paymentGateways.ModelMomopay;
import com.drarovel.all_in_one.common.paymentGateways.ModelProxypay;
import com.drarovel.all_in_one.common.paymentGateways.ModelQuickPay;
import com.drarovel.all_in_one.common.paymentGateways.MpesaModel;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayboxPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ProxyPayPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.QuickPayAactivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.CcVenueModel;
import com.drarovel.all_in_one.multiService.customization.DPOPaymentWebview;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paypalwebview.Paypal_WebView;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.customization.raorpay.RazorPayPaymentGateWay;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.telr.mobile.sdk.activity.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.Address;
import com.telr.mobile.sdk.entity.request.payment.App;
import com.telr.mobile.sdk.entity.request.payment.Billing;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Name;
import com.telr.mobile.sdk.entity.request.payment.Tran;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApiManagerNew.APIFETCHER, so the manager built in onCreate with this as both context
 * and listener reports three things here: loading state through onAPIRunningState, parsed replies
 * through onFetchComplete, and replies with result zero through onFetchResultZero. Every request
 * in the class passes a TYPE tag, and those callbacks switch on it.
 */
public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    /**
     * ButterKnife fills these view fields in onCreate when ButterKnife.bind(this) runs. They are
     * null before that call, so no code that touches them may run earlier.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.ed_enter_money)
    EditText edEnterMoney;
    @Bind(R.id.am_first_txt)
    TextView amFirstTxt;
    @Bind(R.id.am_second_txt)
    TextView amSecondTxt;
    @Bind(R.id.am_third_txt)
    TextView amThirdTxt;
    @Bind(R.id.txt_add_money)
    Button txtAddMoney;
    /**
     * Top-up amount read by the Telr route, the request-code 101 handler, the PAYPHONE status-3
     * branch and onEvent. Only sendMessage assigns it. The other routes read edEnterMoney
     * directly, so this stays empty unless sendMessage ran.
     */
    String amount = "";
    private SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Shared loading indicator. onAPIRunningState shows it on state 0 and hides it otherwise, and
     * the DPO paths also show or dismiss it directly.
     */
    ProgressDialog progressDialog;
    /**
     * Telr SDK settings. The store id and key go into each MobileRequest built by
     * getMobileRequest, and isSecurityEnabled is passed to the Telr web screen in sendMessage.
     */
    public static final boolean isSecurityEnabled = true;
    public static final String KEY = "YOUR_TELR_KEY";
    public static final String STORE_ID = "YOUR_STORE_ID";
    /**
     * Filled only by the last-location listener in onCreate. If permission is missing or no fix
     * comes back, both stay null and the IllicoCash request sends the text "null", because "" +
     * null yields that string in Java.
     */
    String latiude;
    String longitude;
    CcVenueModel ccVenueModel;
    /**
     * One-shot guard for crediting the wallet. It starts at 1 and is set to 2 just before the
     * first ADD_MONEY_IN_WALLET post from request code 101, request code 1010 or onEvent, so a
     * later callback on any of those three routes sees 2 and posts nothing. The 201, 112 and 200
     * result handlers and the PAYPHONE status branch post without checking it.
     */
    int ID = 1;


    /**
     * Reply of DPO_CREATE_URL, kept so the request-code 1111 result can send its TransactionToken
     * for verification. It must be set before the DPO web screen returns, or the token lookup
     * throws and the catch there swallows it.
     */
    ModelDPOLink modelDPOLink;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Tag for DrarovelLog calls from the package labels and the payment picker.
     */
    private final String TAG = "AddMoneyToWalletActivity";

    /**
     * Sets up the views, the API manager and the loader, then starts a last-location lookup and
     * fills the three package labels. Registering with EventBus here pairs with the unregister in
     * onDestroy. Without that pair, the bus would keep delivering CustomMessageEB events to a
     * finished activity.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_money_to_wallet);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        Log.e("##", sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().toString());

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // last known location, sent along with IllicoCash payments
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The lookup runs asynchronously and its listener is bound to this activity's
            // lifecycle. The coordinates can therefore still be unset when the user picks
            // IllicoCash, and a null location leaves both fields as they were.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, (Location location) -> {
                if (location != null) {
                    latiude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                }
            });
        }

        // Each label shows the user's currency text followed by a package amount; for example,
        // currency "$" and amount 100 give "$100". Both branches read packages 0 to 2. If the list
        // holds fewer than three, get throws, the catch only prints the trace, and the labels from
        // that index on keep their layout text.
        try {
            if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());
            } else {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closing here sets no result, so the calling screen gets Android's default
        // RESULT_CANCELED.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Each package label adds its amount to what is already typed rather than replacing it. A
        // non-numeric field or a missing package throws inside setAmount, and the catch only logs
        // it.
        amFirstTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });

        amSecondTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });

        amThirdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });


        // The Add button only opens the payment picker. Whether the amount is checked depends on
        // the option picked there: some options test for an empty field and others send the text
        // as it is.
        txtAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectMethodPaymentMethod();

            }
        });


    }


    /**
     * Unregisters from EventBus, matching the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the CinetPay screen with the typed amount and closes this activity at once, so
     * nothing from that screen returns to onActivityResult here. The transaction id is the current
     * time in milliseconds. The amount is cut to a whole number, so "150.75" becomes 150. An empty
     * field only shows a toast.
     */
    private void doCitePay() {

        String amount = edEnterMoney.getText().toString();
        if (amount.isEmpty()) {
            Toast.makeText(AddMoneyToWalletActivity.this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(AddMoneyToWalletActivity.this, amount, Toast.LENGTH_SHORT).show();
        String transactionId = String.valueOf(new Date().getTime());

        Toast.makeText(AddMoneyToWalletActivity.this, amount, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(AddMoneyToWalletActivity.this, MyCinetPayActivity.class);
        intent.putExtra("api_key", "YOUR_CINETPAY_API_KEY");
        intent.putExtra("site_id", 309363);
        intent.putExtra("notify_url", "");
        intent.putExtra("trans_id", transactionId);
        intent.putExtra("amount", Double.valueOf(amount).intValue());
        intent.putExtra("currency", "XOF");
        intent.putExtra("designation", "Achat test");
        intent.putExtra("custom", "");
        startActivity(intent);
        finish();


    }


    /**
     * Maps gateway screens back by request code: 101 is Telr; 1111 is DPO; 1010 is YOPayments; 201
     * is PayFast, RazorPay, Payphone and AamarPay; 112 is MPESA, PAYTM and FLUTTERWAVE; and 200 is
     * QuickPay. Only RESULT_OK is acted on. A null data intent or a missing extra throws
     * NullPointerException, which the inner or outer catch swallows, so such results are dropped
     * without any message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The Telr screen signals success with an extra named "success" whose value is
            // "success". The credited amount is the field set in sendMessage, not the current text
            // box.
            if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                try {

                    if (data.getStringExtra("success").equals("success")) {

                        if (ID == 1) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("amount", "" + amount);
                            ID = 2;
                            try {
                                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else if (data.getStringExtra("failed").equals("failed")) {

                    }

                } catch (Exception e) {

                }
            } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {

                // Shows the loader before posting. The DPO_VERIFICATION reply dismisses it and
                // returns RESULT_OK with "ok" = "Done" to the caller, without an
                // ADD_MONEY_IN_WALLET post.
                try {
                    progressDialog.show();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("for", "user");
                    params.put("TransactionToken", "" + modelDPOLink.getData().getTransactionToken());
                    apiManagerNew._post("DPO_VERIFICATION", "https://api.example/multi-service-v1/public/api/user/verifymobileMoneyDPO", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // TOPUP GATEWAY

            if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {

                // The amount comes from the TOP_UP_AMOUNT extra in the returned intent.
                // WalletTransferActivityNew was started with the typed amount under that same key.
                if (ID == 1) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("amount", "" + data.getStringExtra("TOP_UP_AMOUNT"));
                    ID = 2;
                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            //FOR PayFast

            if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
                // Shared by each screen started with 201, so each must return a STATUS extra. The
                // match ignores case, and a value other than FAILED or SUCCESS does nothing. On
                // success, the credited amount is the current text of edEnterMoney.
                String status = data.getStringExtra("STATUS");

                if (status.equalsIgnoreCase("FAILED")) {
                    Toast.makeText(this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
                } else if (status.equalsIgnoreCase("SUCCESS")) {
                    HashMap<String, String> params = new HashMap<>();

                    params.put("amount", "" + edEnterMoney.getText().toString());

                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
            //MPESA PAYMENT
            if (requestCode == 112 && resultCode == Activity.RESULT_OK) {

                // Shared by the MPESA, PAYTM and FLUTTERWAVE screens, which signal through a
                // "success" or "failed" extra. On success, the credited amount is the current text
                // box.
                try {

                    if (data.getStringExtra("success").equals("success")) {

                        HashMap<String, String> params = new HashMap<>();

                        params.put("amount", "" + edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (data.getStringExtra("failed").equals("failed")) {
                        Toast.makeText(getApplicationContext(), "Payment error Please try again", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }
            // QuickPay reports through a single "status" extra that holds "success" or "failed",
            // not through separate extras.
            if (requestCode == 200 && resultCode == Activity.RESULT_OK) {


                try {

                    if (data.getStringExtra("status").equals("success")) {

                        HashMap<String, String> params = new HashMap<>();

                        params.put("amount", "" + edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (data.getStringExtra("status").equals("failed")) {
                        Toast.makeText(getApplicationContext(), "Payment error Please try again", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }


        } catch (Exception e) {

        }
    }

    /**
     * Adds the chosen package to the typed value as doubles and writes the sum back, so repeated
     * taps add up: a typed "50" plus 100 shows "150.0", and another tap on the same label gives
     * "250.0". An empty field counts as 0. Text that is not a number throws NumberFormatException
     * to the caller.
     */
    private void setAmount(Double s) throws Exception {

        double a = 0;

        if (!edEnterMoney.getText().toString().equals("")) {

            a = Double.parseDouble("" + edEnterMoney.getText().toString());
        }

        double finale_amount = a + s;

        edEnterMoney.setText("" + finale_amount);
    }

    /**
     * Integer form of setAmount: a typed "20" plus 30 shows "50". Integer.parseInt rejects decimal
     * text such as the "150.0" that setAmount writes, and throws NumberFormatException to the
     * caller.
     */
    private void setAmountKuiq(int s) throws Exception {

        int a = 0;

        if (!edEnterMoney.getText().toString().equals("")) {

            a = Integer.parseInt("" + edEnterMoney.getText().toString());
        }

        int finale_amount = a + s;

        edEnterMoney.setText("" + finale_amount);

    }

    /**
     * Posts a CCVENUE request with a fixed order_id. Any reply arrives through the APIFETCHER
     * callbacks under that TYPE.
     */
    private void calLApiForGetCCAvenueDetails() {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "65790");
        try {
            apiManagerNew._post("CCVENUE", "https://api.example/multi-service-v1/public/api/ccavenue-config", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Single-choice picker offering only a card option, which opens NewCardListActivity with the
     * typed amount and currency and closes this screen. FLAG_ACTIVITY_FORWARD_RESULT hands the
     * card screen's result to whoever started this activity. That matters because finish() runs
     * immediately after, so this activity is no longer there to receive it.
     */
    private void onSelectMethod() {
        if (edEnterMoney.getText().toString().equals("")) {
            Toast.makeText(AddMoneyToWalletActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> name_array = new ArrayList<>();
        name_array.add("Credit Card");

        AlertDialog.Builder builder = new AlertDialog.Builder(AddMoneyToWalletActivity.this);
        builder.setTitle("" + getResources().getString(R.string.select_payment_method));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddMoneyToWalletActivity.this, android.R.layout.select_dialog_singlechoice);

        for (int i = 0; i < name_array.size(); i++) {
            arrayAdapter.add("" + name_array.get(i));
        }
        builder.setNegativeButton("" + getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                    }
                });

        builder.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        if (which == 0) {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, NewCardListActivity.class)
                                    .addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }


                        dialog.dismiss();
                    }
                });

        builder.show();


    }


    /**
     * Lists the payment option names from the cached config in config order, so the tapped index
     * which maps back to the same option. The handler stores that option's id in PAYMENT_ID, then
     * tests the option in a fixed else-if order. Most tests use the slug, but M-PESA, QUICK PAY
     * and PAYTM are matched by display name. The first match wins, so an option whose slug is
     * MPESA takes the server MPESA route even if it is named M-PESA. An option that matches
     * nothing opens CardListActivity with FLAG "1".
     */
    public void onSelectMethodPaymentMethod() {


        AlertDialog.Builder builder = new AlertDialog.Builder(AddMoneyToWalletActivity.this);
        builder.setTitle(R.string.payment);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddMoneyToWalletActivity.this, android.R.layout.select_dialog_singlechoice);

        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
        }
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                    }
                });


        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();


                    // Card flow with a forwarded result. The card screen gets the slug, option id
                    // and currency, and this activity closes, so the outcome goes to this
                    // activity's caller.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA")) {
                        startActivity(new Intent(AddMoneyToWalletActivity.this, NewCardListActivity.class)
                                .addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .putExtra("KEY", "")
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("BEYONICMOBILE")) {


                        // The phone is the stored dialing code joined to the stored number with no
                        // separator. The reply, whatever it holds, opens the non-cancelable
                        // confirmation dialog from paymentGateway.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("for", "user");
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("type", "1");
                        params.put("Phone", sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                        params.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                        try {
                            apiManagerNew._post("BEYONICMONEY", "https://api.example/multi-service-v1/public/api/user/beyonicMobileMoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PROXYPAY")) {


                        // The server creates the transaction. In onFetchComplete, its reference,
                        // entity code and amount are handed to ProxyPayPaymentGateway, which is
                        // started without a request code.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("request_from", "USER");
                        params.put("amount", edEnterMoney.getText().toString());
                        try {
                            apiManagerNew._post("PROXY_PAY", "https://api.example/multi-service-v1/public/api/user/proxy_pay/initiate_transaction", params, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {


                        // Sends the user's currency and full phone number. The reply message is
                        // shown by infodialogmomopay, whose OK closes the screen.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("phone", sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                        params.put("type", "1");
                        try {
                            apiManagerNew._post("MOMOPAY", "https://api.example/multi-service-v1/public/api/user/momopay/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYPHONE")) {

                        // PAYPHONE, CASHFREE, PAYBOX and AAMARPAY share one request shape with
                        // payment_method_id "4" and the option id. SLUG_NEW records which one was
                        // picked, because onFetchComplete only receives the TYPE tag, which is the
                        // same for all four, and uses the slug to choose the web screen.
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("payment_method_id", "4");
                        params.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        params.put("calling_from", "USER");
                        params.put("amount", edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v1/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CASHFREE")) {

                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("payment_method_id", "4");
                        params.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        params.put("calling_from", "USER");
                        params.put("amount", edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v1/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYBOX")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("payment_method_id", "4");
                        params.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        params.put("calling_from", "USER");
                        params.put("amount", edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v1/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA")) {

                        // Server-side MPESA request with the full phone number. The reply only
                        // opens infodialog, asking the user to approve on the phone, and OK then
                        // closes this screen.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phone", sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("type", "1");


                        try {
                            apiManagerNew._post("MPESA_ADD_MONEY", "https://api.example/multi-service-v1/public/api/user/mpessaAddmoney", params, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {

                        // PayFast answers under request code 201 with a STATUS extra, which
                        // onActivityResult checks before crediting.
                        startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayFastPaymentGateway.class).putExtra("amount", edEnterMoney.getText().toString()), 201);


                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")) {

                        // The three case-insensitive tests match the same strings, so any casing
                        // of cinetpay lands here. Amounts below 100 are refused: "99.5" shows a
                        // toast, while "100" proceeds to doCitePay. An empty field throws
                        // NumberFormatException, the catch below logs it, and the picker just
                        // closes.
                        if (Double.parseDouble(edEnterMoney.getText().toString()) < 100) {

                            Toast.makeText(AddMoneyToWalletActivity.this, "please enter minimum amount 100", Toast.LENGTH_SHORT).show();

                        } else {
                            doCitePay();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("AAMARPAY")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("payment_method_id", "4");
                        params.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        params.put("calling_from", "USER");
                        params.put("amount", edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v1/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {


                        // Passes the phone number without the dialing code. The screen answers
                        // under 112, the code shared with PAYTM and FLUTTERWAVE.
                        Intent intent = new Intent(AddMoneyToWalletActivity.this, MainMpesa.class).putExtra("amount", "" + edEnterMoney.getText().toString()).putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                        startActivityForResult(intent, 112);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("QUICK PAY")) {


                        // The reply carries complete, approve, cancel and decline URLs, which
                        // onFetchComplete passes to QuickPayAactivity under request code 200.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("type", "1");
                        try {
                            apiManagerNew._post("QUICK_PAY", "https://api.example/multi-service-v1/public/api/user/quickPay", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {

                        // Hands the top-up to CardListActivity with FLAG "1" and closes, so any
                        // outcome is handled from that screen onward.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()).putExtra("FLAG", "1"));
                        finish();

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {

                        // Currency and country are fixed to TZS and TZ rather than taken from the
                        // user. The reply is stored in modelDPOLink, and when its result is "1"
                        // the DPO web screen opens under request code 1111.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("for", "user");
                        params.put("currency", "TZS");
                        params.put("countryDialcode", "TZ");
                        params.put("amount", edEnterMoney.getText().toString());
                        try {
                            apiManagerNew._post("DPO_CREATE_URL", "https://api.example/multi-service-v1/public/api/user/createTransDPO", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("RAZORPAY")) {

                        // Started with the same request code 201 as PayFast, so this screen must
                        // answer with the STATUS extra handled there. The key passed is the
                        // option's api_secret_key value from params_arr.
                        startActivityForResult(new Intent(AddMoneyToWalletActivity.this, RazorPayPaymentGateWay.class)
                                .putExtra("wallet_amount", "" + edEnterMoney.getText().toString())
                                .putExtra("api_key", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key()), 201);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {

                        // Whole amounts are sent without a decimal part: "150.0" gives "150",
                        // while "150.5" is passed as typed. Parsing the text means an empty field
                        // throws, and the picker closes without opening anything.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, Ozow.class)
                                .addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT"
                                        , Double.parseDouble(edEnterMoney.getText().toString()) % 1 == 0 ? "" + (int) Double.parseDouble(edEnterMoney.getText().toString()) : edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {
                        // Same hand-off as the Ozow branch: forwarded result, option id, raw
                        // params and currency. The amount is passed exactly as typed.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, MaxicashPay.class)
                                .addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT"
                                        , edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {

                        // The reply carries an invoice id and reference number that
                        // showDialogForOtp needs. The OTP step then posts illiocash_verify.
                        if (edEnterMoney.getText().toString().equals("")) {
                            Toast.makeText(AddMoneyToWalletActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                        } else {

                            HashMap<String, String> params = new HashMap<>();
                            params.put("amount", "" + edEnterMoney.getText().toString());
                            params.put("type", "1");
                            params.put("latitude", "" + latiude);
                            params.put("longitude", "" + longitude);
                            try {
                                apiManagerNew._post("illiocash", "https://api.example/multi-service-v1/public/api/user/illicocash/payment", params, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {

                        // PAYTM is matched by display name, and its screen answers under request
                        // code 112 like the MPESA screen.
                        Intent intent = new Intent(AddMoneyToWalletActivity.this, PaytmPayment.class).putExtra("amount", "" + edEnterMoney.getText().toString());
                        startActivityForResult(intent, 112);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {
                        // Passes the option's public key, encrypted key and gateway_condition, the
                        // last as PAYMENT_MODE. The result comes back under request code 112.
                        Intent intent = new Intent(AddMoneyToWalletActivity.this, FlutterWavePaymentGatewaySDK.class).putExtra("amount", "" + edEnterMoney.getText().toString())
                                .putExtra("PUBLICK_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                .putExtra("ENCRIPTED_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                .putExtra("PAYMENT_MODE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getGateway_condition());
                        startActivityForResult(intent, 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                        // Only a non-empty amount opens the transfer screen. Its request code 1010
                        // is the guarded route that reads TOP_UP_AMOUNT back from the result.
                        if (!edEnterMoney.getText().toString().equals("")) {

                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, WalletTransferActivityNew.class)
                                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()), 1010);
                        } else {
                            Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("STRIPE")) {
                        // STRIPE and PAYSTACK open the same CardListActivity and differ only in
                        // the SLUG and public key they pass. The slug test ignores case.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()).putExtra("FLAG", "1")
                                .putExtra("SLUG", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                .putExtra("PUBLICK_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key()));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                        startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()).putExtra("FLAG", "1")
                                .putExtra("SLUG", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                .putExtra("PUBLICK_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key()));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {
                        // The request is marked segment_type WALLET. Its reply's web view data
                        // opens Paypal_WebView, and this activity closes, so the top-up finishes
                        // on that screen.
                        if (!edEnterMoney.getText().toString().equals("")) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            params.put("amount", "" + edEnterMoney.getText().toString());
                            params.put("for", "1");
                            params.put("segment_type", "WALLET");
                            try {
                                apiManagerNew._post("PAYPAL", "https://api.example/multi-service-v1/public/api/user/paypal", params, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        // Fallback for any option matched by none of the tests above.
                        startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class).
                                putExtra("FLAG", "1").putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
                        finish();
                    }

                    dialog.dismiss();

                } catch (Exception e) {
                    // Any runtime failure in the branches above is only logged, such as parsing an
                    // empty field or a missing params_arr. The dismiss below still closes the
                    // picker.
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
                dialog.dismiss();

            }
        });
        builder.show();

    }


    /**
     * Called by ApiManagerNew around each request. State 0 shows the shared loader, and any other
     * state hides it. hide() keeps the dialog object so a later show() reuses it. Exceptions here
     * are swallowed.
     */
    @Override
    public void onAPIRunningState(int state, String TYPE) {

        try {
            if (state == 0) {
                progressDialog.show();
            } else {
                progressDialog.hide();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Non-cancelable notice after the BEYONICMONEY reply. OK closes the activity without setting a
     * result.
     */
    private void paymentGateway() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddMoneyToWalletActivity.this);
        builder.setMessage("Request Processed Successfully! You will be notified once approved");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        builder.show();
    }

    /**
     * Kept from the ONLINE_PAYMENT_WALLET reply when PAYPHONE, AAMARPAY or PAYBOX was picked.
     * timer() later reads its url and token to poll Payphone, so it must be set before that timer
     * fires.
     */
    ModelPayphoneOnline modelPayphoneOnline;


    /**
     * Routes each reply by the TYPE tag passed to the request, parsing the result's string form
     * with the shared Gson instance into that route's model. The first block is one else-if chain.
     * illiocash_verify, ADD_MONEY_IN_WALLET and PAYPAL are tested afterwards as separate ifs; each
     * TYPE equals at most one tag, so exactly one branch or none runs.
     */
    @Override
    public void onFetchComplete(Object result, String TYPE) {

        if (TYPE.equals("illiocash")) {

            ModelIllOtpResponse modelIllOtpResponse = SingletonGson.getInstance().fromJson("" + result, ModelIllOtpResponse.class);
            showDialogForOtp(modelIllOtpResponse.getData().getInvoice_id(), modelIllOtpResponse.getData().getReference_number());
        } else if (TYPE.equals("BEYONICMONEY")) {

            progressDialog.dismiss();
            paymentGateway();

        } else if (TYPE.equals("ONLINE_PAYMENT_WALLET")) {

            // Each slug opens its own web screen with the returned URL. Payphone also gets the
            // token. Payphone and AamarPay return under 201, where a STATUS extra is checked, and
            // Paybox returns under 202.
            if (SLUG_NEW.equals("PAYPHONE")) {

                modelPayphoneOnline = SingletonGson.getInstance().fromJson("" + result, ModelPayphoneOnline.class);
                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayphoneLoadingActivity.class).
                        putExtra("url", "" + modelPayphoneOnline.getData().getUrl()).putExtra("token", "" + modelPayphoneOnline.getData().getToken()), 201);
            } else if (SLUG_NEW.equals("AAMARPAY")) {
                modelPayphoneOnline = SingletonGson.getInstance().fromJson("" + result, ModelPayphoneOnline.class);

                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, AamarPayGatewayActivity.class)
                        .putExtra("url",
                                "" + modelPayphoneOnline.getData().getUrl()),
                        201);
            } else if (SLUG_NEW.equals("PAYBOX")) {
                modelPayphoneOnline = SingletonGson.getInstance()
                        .fromJson("" + result, ModelPayphoneOnline.class);
                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayboxPaymentGateway.class)
                        .putExtra("url",
                                "" + modelPayphoneOnline.getData()
                                        .getUrl()), 202);
            }


        } else if (TYPE.equals("MOMOPAY")) {
            ModelMomopay momopay = SingletonGson.getInstance().fromJson("" + result, ModelMomopay.class);
            infodialogmomopay("" + momopay.getMessage());
        } else if (TYPE.equals("QUICK_PAY")) {

            ModelQuickPay quickPay = SingletonGson.getInstance().fromJson("" + result, ModelQuickPay.class);
            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, QuickPayAactivity.class)
                    .putExtra("complete_url", "" + quickPay.getData().getComplete_url())
                    .putExtra("approve_url", "" + quickPay.getData().getApprove_url())
                    .putExtra("cancel_url", "" + quickPay.getData().getCancel_url())
                    .putExtra("decline_url", "" + quickPay.getData().getDecline_url()), 200);

        } else if (TYPE.equals("MPESA_ADD_MONEY")) {

            MpesaModel mpesaModel = SingletonGson.getInstance().fromJson("" + result, MpesaModel.class);
            infodialog();
        } else if (TYPE.equals("PROXY_PAY")) {

            ModelProxypay proxypay = SingletonGson.getInstance().fromJson("" + result, ModelProxypay.class);

            startActivity(new Intent(AddMoneyToWalletActivity.this, ProxyPayPaymentGateway.class)
                    .putExtra("Refernces", ""

                            + proxypay.getData().getReference_id())
                    .putExtra("Entity", ""

                            + proxypay.getData().getEntity_code())
                    .putExtra("Amount", ""

                            + proxypay.getData().getAmount()));

        } else if (TYPE.equals("PAYPHONE")) {

            // Status codes drive a polling loop. Code 3 credits the wallet with the amount field,
            // 2 shows a failure toast, and 1 calls timer(), which after 20 seconds posts another
            // PAYPHONE request whose reply comes back here. The loop repeats every 20 seconds
            // while the status stays 1, and any other code ends it with no message.
            ModelPayPhone modelpayphoneResopnse = SingletonGson.getInstance().fromJson("" + result, ModelPayPhone.class);
            if (modelpayphoneResopnse.getStatusCode() == 3) {

                showDailogPaymentPending(1);
                HashMap<String, String> params = new HashMap<>();

                params.put("amount", "" + amount);


                try {
                    apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (modelpayphoneResopnse.getStatusCode() == 2) {
                showDailogPaymentPending(1);
                Toast.makeText(AddMoneyToWalletActivity.this, "Payment is getting Failed", Toast.LENGTH_SHORT).show();

            } else if (modelpayphoneResopnse.getStatusCode() == 1) {
                timer();

            }

        } else if (TYPE.equals("REDIRECT_URL")) {


            // Any double-quote characters in the web view URL are removed before it goes to
            // PayGateActivity, so a value of "x" with surrounding quotes arrives as x. This
            // activity then closes.
            ModelRedirectResponse redirectResponse = SingletonGson.getInstance().fromJson("" + result, ModelRedirectResponse.class);
            startActivity(new Intent(AddMoneyToWalletActivity.this, PayGateActivity.class).
                    putExtra("data", "" + redirectResponse.getData().getWebview_url().replace("\"", ""))
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
            finish();


        } else if (TYPE.equals("DPO_CREATE_URL")) {

            modelDPOLink = SingletonGson.getInstance().fromJson("" + result, ModelDPOLink.class);


            // Only a result of "1" opens the DPO page. Any other value leaves the user on this
            // screen with no message.
            if (modelDPOLink.getResult().equals("1")) {
                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, DPOPaymentWebview.class).putExtra("url", modelDPOLink.getData().getUrl()), 1111);
            }


        } else if (TYPE.equals("DPO_VERIFICATION")) {

            // Returns the same RESULT_OK and "ok" = "Done" contract as the ADD_MONEY_IN_WALLET
            // reply, so the caller sees both routes alike.
            progressDialog.hide();
            progressDialog.dismiss();


            Intent returnIntent = new Intent();
            returnIntent.putExtra("ok", "Done");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();


        }


        if (TYPE.equals("illiocash_verify")) {

            // The server message is always shown. The activity closes only when result is "1", so
            // a rejected OTP leaves this screen open and the user must pick IllicoCash again to
            // get a new OTP dialog.
            ModelOtpResponsee otpResponse = SingletonGson.getInstance().fromJson("" + result, ModelOtpResponsee.class);
            Toast.makeText(this, "" + otpResponse.getMessage(), Toast.LENGTH_SHORT).show();
            if (otpResponse.getResult().equals("1")) {
                finish();
            }

        }


        if (TYPE.equals("ADD_MONEY_IN_WALLET")) {
            // Reply to each ADD_MONEY_IN_WALLET post. It shows the server message, returns
            // RESULT_OK with extra "ok" = "Done", and closes the activity.
            ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson("" + result, ModelAddMoney.class);

            Toast.makeText(this, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ok", "Done");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();

        }


        if (TYPE.equals("PAYPAL")) {
            Model_Paypal_Webview modelPaypalWebview = SingletonGson.getInstance().fromJson("" + result, Model_Paypal_Webview.class);
            startActivity(new Intent(AddMoneyToWalletActivity.this, Paypal_WebView.class).putExtra("data", modelPaypalWebview.getData().getWeb_view_data())
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
            finish();
        }

    }


    /**
     * Waits 10 seconds once, with an empty onTick, then asks for the ProxyPay transaction status
     * by reference id through fetchtransaction.
     */
    public void timer(String refernces_id) {
        new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {
                    fetchtransaction(refernces_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }.start();
    }

    /**
     * PAYMENT_ID holds the id of the last picked option. SLUG_NEW holds the slug of the last
     * option that sent ONLINE_PAYMENT_WALLET; it starts empty, so that reply branch matches none
     * of its cases until such an option has been picked.
     */
    String PAYMENT_ID = "";
    String SLUG_NEW = "";

    /**
     * Posts the reference id under TYPE TRANSACTION_STATUS_PROXY_PAY. Any reply arrives through
     * the APIFETCHER callbacks under that tag.
     */
    public void fetchtransaction(String refernces_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("reference_id", "" + refernces_id);
        try {
            apiManagerNew._post("TRANSACTION_STATUS_PROXY_PAY", "https://api.example/multi-service-v1/public/api/user/proxy_pay/transaction_status", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Shows the server message for any TYPE that comes back with result zero. No state is reset,
     * and the screen stays open.
     */
    @Override
    public void onFetchResultZero(String message, String TYPE) {

        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

    }


    /**
     * A single 20-second wait, then a PAYPHONE poll through _postpayphone with the saved url and
     * token and null params. Its reply re-enters the PAYPHONE branch of onFetchComplete, which
     * decides whether to wait again.
     */
    public void timer() {
        new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {

                    apiManagerNew._postpayphone("PAYPHONE", modelPayphoneOnline.getData().getUrl(), modelPayphoneOnline.getData().getToken(), null, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Entry to the Telr route. The amount must be stored in the field before getMobileRequest
     * runs, because the request reads it from there. Request code 101 brings the outcome back to
     * onActivityResult. The success and failed activities are passed by class name along with the
     * security flag.
     */
    public void sendMessage(String amount) {

        this.amount = amount;
        Intent intent = new Intent(AddMoneyToWalletActivity.this, WebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
        intent.putExtra("successClass", "com.drarovel.all_in_one.common.paymentGateways.SuccessTransationActivity");
        intent.putExtra("failedClass", "com.drarovel.all_in_one.common.paymentGateways.FailedTransationActivity");
        intent.putExtra("securityEnabled", isSecurityEnabled);
        intent.putExtra("wallet_amount", "" + amount);
        startActivityForResult(intent, 101);

    }




    /**
     * Builds a full-screen, transparent, non-cancelable dialog with the showdailog layout. With
     * state 1, the only value passed in this class, it is dismissed straight after it is built.
     */
    private void showDailogPaymentPending(int state) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.showdailog);
        if (state == 1) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the MOMOPAY reply message in a dialog that back presses and outside taps cannot close.
     * OK is the only way out; it closes the activity without setting a result, so no wallet credit
     * is posted from this screen.
     */
    public void infodialogmomopay(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddMoneyToWalletActivity.this);
        builder.setCancelable(false);
        builder.setTitle("" + getResources().getString(R.string.alert));
        builder.setMessage("" + message).setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Same non-cancelable pattern for the MPESA_ADD_MONEY reply: the user is told to approve on
     * the phone, and OK closes the activity without posting a credit.
     */
    public void infodialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddMoneyToWalletActivity.this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage("Please approve payment from MPESA notfication").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the Telr request from the store settings, the signed-in user's id, names, email and
     * language, and the amount field. Currency, billing address, title and phone are fixed values
     * rather than user data.
     */
    private MobileRequest getMobileRequest() {
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setStore(STORE_ID);
        mobileRequest.setKey(KEY);
        App app = new App();
        app.setId("123456789");
        app.setName("Sample App");
        app.setUser("" + sessionManager.getUserDetails().get("user_id"));
        app.setVersion("0.0.1");
        app.setSdk("123");
        mobileRequest.setApp(app);
        Tran tran = new Tran();
        tran.setTest("0");
        tran.setType("auth");
        tran.setClazz("paypage");
        // A random non-negative 128-bit number written in decimal, at most 39 digits, so each
        // request gets a fresh cart id.
        tran.setCartid(String.valueOf(new BigInteger(128, new Random())));
        tran.setDescription("Test Mobile API");
        tran.setLanguage("" + sessionManager.getLanguage());
        tran.setCurrency("SAR");
        tran.setAmount(amount);
        mobileRequest.setTran(tran);
        Billing billing = new Billing();
        Address address = new Address();
        address.setCity("Riyadh");
        address.setCountry("SA");
        address.setRegion("Saudi Arabia");
        address.setLine1("Riyadh");
        billing.setAddress(address);
        Name name = new Name();
        name.setFirst("" + sessionManager.getUserDetails().get("user_first_name"));
        name.setLast("" + sessionManager.getUserDetails().get("user_last_name"));
        name.setTitle("Miss");
        billing.setName(name);
        billing.setEmail(sessionManager.getUserDetails().get("user_email"));
        billing.setPhone("966500000000");
        mobileRequest.setBilling(billing);
        return mobileRequest;
    }


    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Third crediting route, delivered on the main thread while this activity is registered
     * between onCreate and onDestroy. Only the first event while ID is 1 posts ADD_MONEY_IN_WALLET
     * with the amount field. ID briefly takes the event's id but is set to 2 before the post, so
     * later events are ignored whatever id they carry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomMessageEB customMessageEB) {

        if (ID == 1) {

            ID = customMessageEB.getId();


            HashMap<String, String> params = new HashMap<>();
            params.put("amount", "" + amount);
            ID = 2;
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v1/public/api/user/wallet/addMoney", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Collects the IllicoCash OTP in a number-only field and posts it with the invoice id and
     * reference from the payment reply. The dialog has no cancel button but stays cancelable, and
     * dismissing it sends nothing.
     */
    private void showDialogForOtp(String invoice_id, String refernce_no) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        String message = "Enter Otp";
        builder.setMessage(message);
        builder.setView(edittext);
        // Set click listener for alert dialog buttons
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                edittext.getText();

                String otp = edittext.getText().toString();

                HashMap<String, String> params = new HashMap<>();
                params.put("invoice_id", "" + invoice_id);
                params.put("reference_number", "" + refernce_no);
                params.put("otp", "" + otp);

                try {
                    apiManagerNew._post("illiocash_verify", "https://api.example/multi-service-v1/public/api/user/illicocash/payment/confirm", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Display a message alert dialog
        builder.show();
    }

}
