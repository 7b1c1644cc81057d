/*
 * Loads one provider's profile through ApiManagerNew, then builds three tabs whose fragments
 * receive the parsed data. The services tab also gets the pricing tag, segment, slug and the price
 * type held statically in ServiceListFragment; the other two tabs are gallery and reviews. The
 * header total starts from DataBaseStore's sum for this slug and afterwards shows what
 * onCountChanged reports from the service rows. The tabs and their listener are added only in
 * onFetchComplete, after dataBean is assigned, so showTab runs only after that point.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.fragements.FragmentGridViewHandyMan;
import com.drarovel.all_in_one.handyman.fragements.FragmentReviewsHanyMan;
import com.drarovel.all_in_one.handyman.fragements.FragmentServicesHandyman;
import com.drarovel.all_in_one.handyman.fragements.ServiceListFragment;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * One provider: its services with the chosen counts (and their running total), its gallery and its reviews.
 */
public class ProviderProfileActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, ServicelistItemPlaceHolder.OnCountChangeListner {
    static final String PROFILE_URL = ApiClientHandyMan.BASE_URL + "user/handyman/provider-profile";

    @Bind(R.id.back)
    AppCompatImageButton back;
    @Bind(R.id.loader_spinkit)
    SpinKitView loader_spinkit;
    @Bind(R.id.provider_name)
    TextView provider_name;
    @Bind(R.id.total_count_text)
    TextView total_count_text;
    @Bind(R.id.tabs)
    TabLayout tabs;
    ModelProviderProfile.DataBean dataBean;
    String slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_profile);
        ButterKnife.bind(this);
        slug = getIntent().getStringExtra("slug");
        back.setOnClickListener(v -> finish());
        // Read from the device store before the network call, so counts chosen earlier for this
        // slug show at once. For example, stored counts 1 and 2 show 3.
        total_count_text.setText("" + new DataBaseStore(this, slug).getToatServiceCount());
        HashMap<String, String> params = new HashMap<>();
        // A missing provider id is sent as "0".
        params.put("provider_id", "" + getIntent().getIntExtra("provider_id", 0));
        new ApiManagerNew(this, this)._post("PROFILE", PROFILE_URL, params, new SessionManager(this));
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        loader_spinkit.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Parsed the same way as the provider list: the response becomes a string, then Gson fills
        // the model.
        dataBean = SingletonGson.getInstance().fromJson("" + response, ModelProviderProfile.class).getData();
        provider_name.setText(dataBean.getName());
        tabs.addTab(tabs.newTab().setText(R.string.tab_services));
        tabs.addTab(tabs.newTab().setText(R.string.hm_gallery));
        tabs.addTab(tabs.newTab().setText(R.string.hm_reviews));
        // Only a new selection redraws; reselecting the current tab leaves its fragment as it is.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection is not reported to it. This call shows that tab explicitly.
        showTab(0);
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showTab(int position) {
        Fragment fragment;
        if (position == 0) {
            // A new fragment is made on each switch, so returning to this tab rebuilds it from
            // dataBean and the current static price type.
            fragment = new FragmentServicesHandyman().newInstance(dataBean, getIntent().getStringExtra("KEY_PRICING_TAG"),
                    getIntent().getStringExtra("segment_id"), slug, ServiceListFragment.price_type);
        } else if (position == 1) {
            fragment = new FragmentGridViewHandyMan().newInstance(dataBean);
        } else {
            fragment = new FragmentReviewsHanyMan().newInstance(dataBean);
        }
        // replace drops the previous tab's fragment without a back-stack entry, so Back leaves the
        // screen rather than returning to an earlier tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.profile_container, fragment).commit();
    }

    @Override
    public void onCountChanged(int count, int position, int service_id) {
        // Shows the count the service row reports as it is; this screen does no summing of its own
        // here.
        total_count_text.setText("" + count);
    }

    @Override
    public void OnServiceCheckChange(boolean Check, int position) {
    }
}
