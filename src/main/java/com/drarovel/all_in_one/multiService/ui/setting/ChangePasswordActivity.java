/*
 * Lets a signed-in user change their password. The old, new and confirmation fields are checked
 * for emptiness and for new matching confirmation. Then old and new are posted to the
 * change-password endpoint together with the session. As its own API listener, the activity shows
 * a progress dialog while the request runs. On success it closes itself after toasting the server
 * message; on a server-reported failure it toasts the message and stays open.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelChangePassword;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    @Bind(R.id.edt_o_pass)
    EditText edtOPass;
    @Bind(R.id.edt_n_pass)
    EditText edtNPass;
    @Bind(R.id.edt_c_pass)
    EditText edtCPass;
    @Bind(R.id.ll_back_change_password)
    LinearLayout llBackChangePassword;
    @Bind(R.id.ll_done_change_password)
    CardView llDoneChangePassword;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.back_icon)
    ImageView back_icon;
    private SessionManager sessionManager;
    private ApiManagerNew apiManager;
    /**
     * No setCancelable call is made, so the dialog keeps its default and back press can hide it
     * while the request continues.
     */
    private ProgressDialog progressDialog;
    private final String TAG="ChangePasswordActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        apiManager=new ApiManagerNew(this,this);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(""+getResources().getString(R.string.loading));
        sessionManager=new SessionManager(this);
        llBackChangePassword.setOnClickListener(v -> ChangePasswordActivity.this.finish());
        // Mirror the back arrow for right-to-left Arabic layout
        if(sessionManager.getLanguage().equals("ar"))
        {
            back_icon.setRotation(180);

        }
        // All validation happens when the done button is tapped; nothing is checked while the user
        // types.
        llDoneChangePassword.setOnClickListener(v -> {
                // All three fields must be non-empty, and they are compared without trimming.
                if (!edtOPass.getText().toString().equals("")&&!edtNPass.getText().toString().equals("")&&!edtCPass.getText().toString().equals(""))
                {
                    // Only the new and confirmation values are compared. For example, new "a1" and
                    // confirm "a1" pass this check whatever the old field holds.
                    if (edtNPass.getText().toString().equals(""+edtCPass.getText().toString()))
                    {
                        try {
                            HashMap<String,String> params=new HashMap<>();
                            params.put("old_password",""+edtOPass.getText().toString());
                            params.put("new_password",""+edtNPass.getText().toString());
                            // The tag argument is not inspected by this activity's callbacks,
                            // which treat every response as a change-password reply.
                            apiManager._post("CHANGE_PASSWORD", "https://api.example/multi-service-v1/public/api/user/change-password",params,sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                        }
                    }
                    else {
                        Toast.makeText(ChangePasswordActivity.this, R.string.password_doesnt_match, Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(ChangePasswordActivity.this, ""+getResources().getString(R.string.required_field_missing), Toast.LENGTH_SHORT).show();
                }

        });


    }

    @Override
    public void onAPIRunningState(int apiselector, String tag) {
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
        // Parsing runs outside any try block, so a Gson exception propagates to the caller. When
        // parsing succeeds, the message is shown and the screen closes.
        ModelChangePassword modelChangePassword=SingletonGson.getInstance().fromJson(""+objectResponse,ModelChangePassword.class);
        Toast.makeText(this, ""+modelChangePassword.getMessage(), Toast.LENGTH_SHORT).show();
        ChangePasswordActivity.this.finish();

    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Failure path: the message is toasted and the form keeps its input, so the user can
        // correct it and resend.
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();

    }
}
