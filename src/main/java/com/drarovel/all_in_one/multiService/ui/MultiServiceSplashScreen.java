/*
 * Runs start-up as a chain of server calls answered through the APIFETCHER callbacks and told
 * apart by tag. The CONFIGURATION answer is always saved to the session. If no access token is
 * stored, a DEMO_LOGIN call follows, and the data object of its answer supplies every key in
 * SessionManager.USER_KEYS plus the token. Either way the home then opens and this screen
 * finishes; a zero-result answer only shows its message in the status text and goes no further.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * The launcher: loads the app configuration into the session, signs in through demo onboarding when
 * no user is stored, then opens the home.
 */
public class MultiServiceSplashScreen extends BaseActivity implements ApiManagerNew.APIFETCHER {
    private static final String CONFIGURATION = "https://api.example/multi-service-v1/public/api/user/configuration";
    private TextView status;
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText(R.string.loading);
        setContentView(status);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        apiManagerNew._post_with_secreteonly("CONFIGURATION", CONFIGURATION, new HashMap<>(), sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        if (tag.equals("CONFIGURATION")) {
            sessionManager.setAppConfig("" + response);
            // With no token, the home waits for the demo login; returning here keeps the home from
            // opening twice.
            if (sessionManager.getAccessToken() == null) {
                apiManagerNew._post_with_secreteonly("DEMO_LOGIN", API_S.Endpoints.DEMO_LOGIN, new HashMap<>(), sessionManager);
                return;
            }
        } else {
            // Any tag other than CONFIGURATION is handled as the demo login answer.
            JsonObject user = SingletonGson.getInstance().fromJson("" + response, JsonObject.class).getAsJsonObject("data");
            HashMap<String, String> details = new HashMap<>();
            for (String key : SessionManager.USER_KEYS) {
                // Every key in USER_KEYS must be present in data, since get returns null for a
                // missing key.
                details.put(key, user.get(key).getAsString());
            }
            sessionManager.setUserDetails(details);
            sessionManager.setAccessToken(user.get("token").getAsString());
        }
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        status.setText("" + message);
    }
}
