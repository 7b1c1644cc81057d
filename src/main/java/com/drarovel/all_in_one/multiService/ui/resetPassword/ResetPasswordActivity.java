/*
 * Final step of a password-recovery flow: it takes a new password twice, checks that both fields
 * are filled and equal, and posts the password with the identifier from the VERIFIER_DATA extra to
 * the forgot-password endpoint. The request's "for" field is EMAIL or PHONE, chosen by the
 * user_email_otp flag in the session's app config. The activity is its own API listener.
 * onAPIRunningState toggles a blocking progress dialog. onFetchComplete shows the server message
 * and closes this screen along with the earlier forgot-password and OTP screens. onFetchResultZero
 * only shows the message.
 */
package com.drarovel.all_in_one.multiService.ui.resetPassword;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelForgotPassword;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class ResetPasswordActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    @Bind(R.id.edt_pass_login)
    EditText edt_pass_login;
    @Bind(R.id.edt_confirm_pass_login)
    EditText edt_confirm_pass_login;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * Identifier handed over by the previous screen and read once in initialization. If the extra
     * is absent it stays null, and the string concatenation at the post sends it as the text
     * "null".
     */
    String verifierData;
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        // The activity is passed as both context and listener, so request progress and results
        // come back through the callback methods below.
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so back press cannot hide it while a request runs; only
        // onAPIRunningState closes it.
        progressDialog.setCancelable(false);
        verifierData = getIntent().getStringExtra("VERIFIER_DATA");
    }

    @OnClick(R.id.header_help)
    public void onBackClick() {
        ResetPasswordActivity.this.finish();

    }


    @OnClick(R.id.txt_continue_btn)
    public void onClickContinueButton() {
        try {
            // Both fields must be non-empty. No trimming is done, so a field holding only spaces
            // counts as filled.
            if (!edt_pass_login.getText().toString().equals("") && !edt_confirm_pass_login.getText().toString().equals("")) {
                // Exact, case-sensitive comparison: "abc" and "abc " differ and lead to the
                // mismatch toast.
                if (edt_pass_login.getText().toString().equals("" + edt_confirm_pass_login.getText().toString())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("password", "" + edt_pass_login.getText().toString());
                    // Any exception thrown here, such as a null in the app config chain, is caught
                    // below and its message is shown as a toast.
                    if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()) {
                        params.put("for", "EMAIL");
                    } else {
                        params.put("for", "PHONE");
                    }
                    // The key is "phone" even when "for" is EMAIL. The value is whatever
                    // identifier the previous screen passed in.
                    params.put("phone", "" + verifierData);
                    apiManagerNew._post_with_secreteonly("FORGOT_PASSWORD", "https://api.example/multi-service-v1/public/api/user/forgotpassword", params, sessionManager);
                } else {
                    Toast.makeText(this, R.string.password_doees_not_matches, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.please_enter_password, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAPIRunningState(int apiselector, String tag) {
        // 0 marks a request as started, and any other value is treated as finished. The isShowing
        // check avoids dismissing a dialog that is already hidden.
        if (apiselector == 0) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onFetchComplete(Object objectResponse, String tag) {
        try {
            // Prefixing "" turns the response object into its string form before Gson parses it.
            ModelForgotPassword modelForgotPassword = SingletonGson.getInstance().fromJson("" + objectResponse, ModelForgotPassword.class);
            Toast.makeText(this, "" + modelForgotPassword.getMessage(), Toast.LENGTH_SHORT).show();
            // On success, the two earlier screens of the flow are closed through their static
            // activity references where they are set, then this one. If parsing the response
            // throws, no screen closes.
            if (NewForgotPassoword.activity != null) NewForgotPassoword.activity.finish();
            if (OtpScreenActivity.activity != null) OtpScreenActivity.activity.finish();
            ResetPasswordActivity.this.finish();

        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Failure path: the message is shown and this screen stays open so the user can try again.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
