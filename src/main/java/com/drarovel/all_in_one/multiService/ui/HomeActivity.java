/*
 * Builds the start menu as two parallel lists: labels shown in a plain ListView, and intents
 * started by the tapped position. Fixed entries come first: three AboutActivity pages told apart
 * by the from extra, the password screens, the wallet, vehicle choice and one active-bookings
 * entry per module id. After them comes one service-list entry per segment in the stored app
 * configuration.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfig;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ChangePasswordActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.ActiveBookingsActivity;
import com.drarovel.all_in_one.taxi.activities.SelectCarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home: one plain list from which every screen is opened with the extras it needs.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Kept the same size and order as intents, so row i of the list starts intents.get(i).
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        add("About us", new Intent(this, AboutActivity.class).putExtra("from", "1"));
        add("Privacy policy", new Intent(this, AboutActivity.class).putExtra("from", "2"));
        add("Refund policy", new Intent(this, AboutActivity.class).putExtra("from", "3"));
        add("Change password", new Intent(this, ChangePasswordActivity.class));
        add("Forgot password", new Intent(this, NewForgotPassoword.class));
        add("Add money to wallet", new Intent(this, AddMoneyToWalletActivity.class));
        add("Choose a vehicle", new Intent(this, SelectCarActivity.class));
        // Pairs of module id and label; the id goes into the module extra, e.g. the pair 22 and
        // courier gives the entry Active courier bookings with module 22.
        String[][] modules = {{"1", "taxi"}, {"2", "delivery"}, {"22", "courier"}, {"3", "food"}, {"4", "grocery"}, {"7", "handyman"}};
        for (String[] module : modules) {
            add("Active " + module[1] + " bookings", new Intent(this, ActiveBookingsActivity.class).putExtra("module", module[0]));
        }
        // Needs a stored configuration with segments; the splash screen saves it before it opens
        // this screen.
        for (ModelAppConfig.DataBean.SegmentBean segment : new SessionManager(this).getAppConfig().getData().getSegments()) {
            // An owner of exactly ADMIN gives PRICING_AdMIN_TAG and any other owner gives
            // PRICING_PROVIDER_TAG, the value that ServicelistItemPlaceHolder compares with
            // PRICING_AdMIN_TAG.
            add(segment.getName() + " services", new Intent(this, ServiceListActivity.class)
                    .putExtra("KEY_PRICING_TAG", segment.getPrice_card_owner().equals("ADMIN") ? "PRICING_AdMIN_TAG" : "PRICING_PROVIDER_TAG")
                    .putExtra("segment_id", segment.getId())
                    .putExtra("slug", segment.getSlug())
                    .putExtra("service_name", segment.getName()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The position indexes intents directly, which holds because both lists are filled only
        // through add.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(intents.get(position)));
        setContentView(list);
    }

    /**
     * The only writer of both lists, appending to each together so they stay aligned.
     */
    private void add(String label, Intent intent) {
        labels.add(label);
        intents.add(intent);
    }
}
