/*
 * Takes the e-mail or phone carried in VERIFIER_DATA and asks the user for the code, reusing the
 * verify layout with a numeric keyboard. On tap, an empty field stops with a toast; otherwise the
 * verifier and the code are posted as phone and otp. A successful answer opens
 * ResetPasswordActivity with the same VERIFIER_DATA, and a zero result shows the server's message.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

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
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * Second screen of the forgot-password flow: has the server check the code sent to VERIFIER_DATA,
 * then opens ResetPasswordActivity for it.
 */
public class OtpScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    public static Activity activity;
    @Bind(R.id.edt_verify)
    EditText edt_verify;
    @Bind(R.id.btn_verify)
    Button btn_verify;
    private SessionManager sessionManager;
    private String verifierData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // Null if the screen was opened without the extra.
        verifierData = getIntent().getStringExtra("VERIFIER_DATA");
        edt_verify.setHint(R.string.enter_code);
        edt_verify.setInputType(InputType.TYPE_CLASS_NUMBER);
        btn_verify.setText(R.string.verify);
    }

    @OnClick(R.id.btn_verify)
    public void onVerify() {
        // Only emptiness is checked; spaces count as input, since the text is not trimmed.
        if (edt_verify.getText().toString().equals("")) {
            Toast.makeText(this, R.string.required_field_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Concatenated with an empty string, so a missing verifier is sent as the text null.
        params.put("phone", "" + verifierData);
        params.put("otp", edt_verify.getText().toString());
        new ApiManagerNew(this, this)._post_with_secreteonly("VERIFY_OTP", "https://api.example/multi-service-v1/public/api/user/forgot-password/verify-otp", params, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Passes on verifierData rather than the field, so the reset screen gets the e-mail or
        // phone and not the code.
        startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("VERIFIER_DATA", verifierData));
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
