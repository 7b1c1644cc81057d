/*
 * Shows one CMS page in a WebView. The "from" intent extra picks about us ("1"), privacy policy
 * ("2") or refund policy (any other value), and that slug is posted to the CMS pages endpoint.
 * onFetchComplete parses the reply with the shared Gson instance and loads the page's HTML
 * description when result is "1"; otherwise it shows a snackbar. The header also shows the
 * installed version name and flips the back arrow when the language is Arabic.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAboutUs;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

public class AboutActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    @Bind(R.id.bck)
    LinearLayout bck;
    @Bind(R.id.abouustextv)
    TextView abouustextv;
    @Bind(R.id.versionnametextV)
    TextView versionnametextV;
    @Bind(R.id.about_us_text)
    TextView titleText;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.web_view)
    WebView web_view;
    @Bind(R.id.back_icon)
    ImageView back_icon;
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    private final String TAG="AboutActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        sessionManager=new SessionManager(this);
        apiManagerNew=new ApiManagerNew(this,this);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version=pInfo.versionName;
            // versionName is read from this app's own package info. If the lookup fails, the catch
            // only prints the trace and the label keeps its layout text.
            versionnametextV.setText("Version Name :"+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Mirror the back arrow for right-to-left Arabic layout
        if(sessionManager.getLanguage().equals("ar"))
        {
            back_icon.setRotation(180);
        }
        // Callers must pass this extra. A null value would throw at the equals call below, inside
        // onCreate.
        String from=getIntent().getStringExtra("from");
        // The about-us branch keeps the layout's default title; the other two branches replace it.
        if (from.equals("1"))
        {
            try {
                HashMap<String,String> param = new HashMap<>();
                param.put("slug","about_us");
                apiManagerNew._post("CMS_PAGES", "https://api.example/multi-service-v1/public/api/user/cms/pages",param,sessionManager);
            } catch (Exception e) {
                Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
                DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
            }

        }
        else if (from.equals("2"))
        {
            titleText.setText(getResources().getString(R.string.Privacy_policy));
            HashMap<String,String> param = new HashMap<>();
            param.put("slug","privacy_policy");
            try {
                apiManagerNew._post("CMS_PAGES", "https://api.example/multi-service-v1/public/api/user/cms/pages",param,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else
        {
            // Any value other than "1" or "2", including an empty string, ends up here and shows
            // the refund policy.
            titleText.setText(getResources().getString(R.string.Refund_policy));
            HashMap<String,String> param = new HashMap<>();
            param.put("slug","refund_policy");
            try {
                apiManagerNew._post("CMS_PAGES", "https://api.example/multi-service-v1/public/api/user/cms/pages",param,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();

            }
        });
    }

    /**
     * Running-state changes are ignored, so this screen shows no progress indicator while the page
     * loads.
     */
    @Override
    public void onAPIRunningState(int apiselector, String tag) {

    }

    @Override
    public void onFetchComplete(Object objectResponse, String tag) {
        try {
            ModelAboutUs modelAboutUs=SingletonGson.getInstance().fromJson(""+objectResponse,ModelAboutUs.class);
            // result is compared as a string, so "1" loads the page and any other value, such as
            // "0", shows the snackbar.
            if (modelAboutUs.getResult().equals("1"))
            {
                // With a null base URL the HTML is loaded as standalone data, so relative links or
                // images inside it have no base to resolve against.
                web_view.loadDataWithBaseURL(null, modelAboutUs.getData().getDescription(), "text/html", "utf-8", null);
            }
            else
            {
                Snackbar.make(root,"No Pages are added from admin panel",Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // On a server-reported failure the message appears over the root layout and the WebView
        // stays empty.
        Snackbar.make(root,""+message,Snackbar.LENGTH_SHORT).show();
    }
}
