/*
 * Posts the segment id and selected services to the providers endpoint through ApiManagerNew. The
 * answer is parsed into ModelProviderList, and the PlaceHolderView rows are rebuilt in the chosen
 * sort order. The Selection passed in with the intent carries the sort position across visits. It
 * is applied on each fetch, updated when the sort sheet's apply button is pressed, and handed back
 * as the activity result whenever the screen finishes. A tapped row opens ProviderProfileActivity
 * with the provider id and this screen's segment, slug and pricing-tag extras.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetFilterService;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetSortProviders;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.github.ybq.android.spinkit.SpinKitView;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * The providers offering the services chosen in ServiceListFragment, sorted and filtered through the
 * bottom sheets. The admin and provider pricing screens share this code.
 */
public class ProfileListActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, BottomSheetSortProviders.OnRadioClickListner {
    static final String PROVIDERS_URL = ApiClientHandyMan.BASE_URL + "user/handyman/providers";
    /**
     * Formats prices with two decimals; for example, 12.5 becomes 12.50.
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");

    @Bind(R.id.back)
    AppCompatImageButton back;
    @Bind(R.id.loader_spinkit)
    SpinKitView loader_spinkit;
    @Bind(R.id.placeholder_providers)
    PlaceHolderView placeholder_providers;
    @Bind(R.id.no_provider_text)
    TextView no_provider_text;
    @Bind(R.id.btn_sort)
    TextView btn_sort;
    @Bind(R.id.btn_filter)
    TextView btn_filter;
    /**
     * Each fetch replaces this list wholesale, and sortProviders sorts it in place.
     */
    List<ModelProviderList.DataBean> providers = new ArrayList<>();
    Selection selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);
        ButterKnife.bind(this);
        // May be null when the caller sent no selection. The first fetch then keeps the server's
        // order by sorting with -1.
        selection = (Selection) getIntent().getSerializableExtra("selection");
        back.setOnClickListener(v -> finish());
        btn_sort.setOnClickListener(v -> BottomSheetSortProviders.newInstance(4).show(getSupportFragmentManager(), "sort"));
        btn_filter.setOnClickListener(v -> BottomSheetFilterService.newInstance(4).show(getSupportFragmentManager(), "filter"));
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", getIntent().getStringExtra("segment_id"));
        params.put("selected_services", getIntent().getStringExtra("selected_services"));
        // The result arrives in onFetchComplete or onFetchResultZero under the tag PROVIDERS.
        new ApiManagerNew(this, this)._post("PROVIDERS", PROVIDERS_URL, params, new SessionManager(this));
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        // State 0 shows the loader; any other state hides it.
        loader_spinkit.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // The raw response is turned into a string and parsed again with the shared Gson instance.
        providers = SingletonGson.getInstance().fromJson("" + response, ModelProviderList.class).getData();
        // Reapplies the sort chosen on an earlier visit, if there was one.
        sortProviders(selection == null ? -1 : selection.getSort_position());
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // The rows already shown are left as they were; only the message is added.
        no_provider_text.setText(message);
        no_provider_text.setVisibility(View.VISIBLE);
    }

    /**
     * 0 nearest first, 1 best rated first, 2 dearest first, 3 cheapest first; any other keeps the server's order.
     */
    void sortProviders(int pos) {
        // At most one branch matches, so order is either null or one comparator. Example: ratings
        // 4.2, 4.8 and 3.9 with pos 1 become 4.8, 4.2, 3.9.
        Comparator<ModelProviderList.DataBean> order = null;
        if (pos == 0) order = (a, b) -> Double.compare(a.getDistance(), b.getDistance());
        if (pos == 1) order = (a, b) -> Double.compare(b.getRating(), a.getRating());
        if (pos == 2) order = (a, b) -> Double.compare(b.getAmount(), a.getAmount());
        if (pos == 3) order = (a, b) -> Double.compare(a.getAmount(), b.getAmount());
        if (order != null) {
            // Collections.sort is stable, so providers with equal keys keep the server's relative
            // order.
            Collections.sort(providers, order);
        }
        // Clearing first keeps rows from doubling when a later sort or fetch redraws the list.
        placeholder_providers.removeAllViews();
        for (ModelProviderList.DataBean provider : providers) {
            placeholder_providers.addView(new ProviderItem(provider));
        }
    }

    @Override
    public void onRadioButtonClicked(int pos) {
    }

    @Override
    public void onApplySortingClicked(int pos) {
        // Created on demand so that the chosen sort is still returned when the caller passed no
        // selection.
        if (selection == null) {
            selection = new Selection();
        }
        selection.setSort_position(pos);
        sortProviders(pos);
        // Closes the sheet shown under the tag "sort" once the new order is drawn.
        onCrossSheetClicked();
    }

    @Override
    public void onCrossSheetClicked() {
        ((DialogFragment) getSupportFragmentManager().findFragmentByTag("sort")).dismiss();
    }

    @Override
    public void finish() {
        // Every exit, including the system Back button, returns RESULT_OK with the current
        // selection, which may still be null.
        setResult(RESULT_OK, new Intent().putExtra("selection", selection));
        super.finish();
    }

    @Layout(R.layout.item_provider)
    class ProviderItem {
        @com.sam.placer.annotations.View(R.id.provider_name)
        TextView provider_name;
        @com.sam.placer.annotations.View(R.id.provider_details)
        TextView provider_details;
        @com.sam.placer.annotations.View(R.id.provider_price)
        TextView provider_price;
        @com.sam.placer.annotations.View(R.id.provider_row)
        LinearLayout provider_row;
        private final ModelProviderList.DataBean provider;

        ProviderItem(ModelProviderList.DataBean provider) {
            this.provider = provider;
        }

        @Resolve
        void onResolved() {
            provider_name.setText(provider.getName());
            // Distance and rating go into a string resource, whose format decides how they are
            // shown.
            provider_details.setText(getString(R.string.hm_provider_details, provider.getDistance(), provider.getRating()));
            provider_price.setText(provider.getCurrency() + " " + df.format(provider.getAmount()));
        }

        @Click(R.id.provider_row)
        void onClick() {
            // Passes on the extras this screen received, so the profile screen sees the same
            // segment, slug and pricing tag.
            startActivity(new Intent(ProfileListActivity.this, ProviderProfileActivity.class)
                    .putExtra("provider_id", provider.getId())
                    .putExtra("segment_id", getIntent().getStringExtra("segment_id"))
                    .putExtra("slug", getIntent().getStringExtra("slug"))
                    .putExtra("KEY_PRICING_TAG", getIntent().getStringExtra("KEY_PRICING_TAG")));
        }
    }
}
