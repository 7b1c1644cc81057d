/*
 * Reads once from the stored configuration whether codes go by e-mail or by phone, and sets the
 * field's hint and keyboard to match. On tap it checks the entry with Config's e-mail or mobile
 * check and stops with a toast if that check fails. Otherwise it posts the entry under the phone
 * key, with for set to EMAIL or PHONE. A successful answer opens OtpScreenActivity with the
 * trimmed entry as VERIFIER_DATA, and a zero result shows the server's message.
 */
package com.drarovel.all_in_one.multiService.ui.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.utils.Config;

import java.util.HashMap;

/**
 * First screen of the forgot-password flow: asks for the phone number or the e-mail, as the
 * configuration's register.user_email_otp says, and has the server send a code to it.
 */
public class NewForgotPassoword extends BaseActivity implements ApiManagerNew.APIFETCHER {
    /**
     * Holds the most recent instance once onCreate has run, and outlives it until the next one
     * replaces it.
     */
    public static Activity activity;
    @Bind(R.id.edt_verify)
    EditText edt_verify;
    @Bind(R.id.btn_verify)
    Button btn_verify;
    private SessionManager sessionManager;
    private boolean byEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // Read only here, so a change in the configuration shows up the next time this screen is
        // created.
        byEmail = sessionManager.getAppConfig().getData().getRegister().isUser_email_otp();
        edt_verify.setHint(byEmail ? R.string.email : R.string.phone_number);
        edt_verify.setInputType(byEmail ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_PHONE);
        btn_verify.setText(R.string.send_code);
    }

    @OnClick(R.id.btn_verify)
    public void onSendCode() {
        String verifier = edt_verify.getText().toString().trim();
        if (byEmail ? !Config.isEmailValid(verifier) : !Config.ismobileValid(verifier)) {
            Toast.makeText(this, byEmail ? R.string.please_enter_valid_email : R.string.please_enter_valid_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("for", byEmail ? "EMAIL" : "PHONE");
        // The entry goes under phone whether it is a number or an e-mail; the for value tells the
        // server which it is.
        params.put("phone", verifier);
        new ApiManagerNew(this, this)._post_with_secreteonly("SEND_OTP", "https://api.example/multi-service-v1/public/api/user/forgot-password/send-otp", params, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Reads the field again rather than using the value that was sent, so an edit during the
        // call changes what is passed on.
        startActivity(new Intent(this, OtpScreenActivity.class).putExtra("VERIFIER_DATA", edt_verify.getText().toString().trim()));
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
