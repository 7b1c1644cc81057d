package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;

import com.drarovel.all_in_one.handyman.fragements.ServiceListFragment;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

import java.util.ArrayList;

/**
 * Hosts ServiceListFragment with this screen's extras as its arguments; closes when the fragment is popped.
 */
public class ServiceListActivity extends BaseActivity {
    /**
     * The check state of each service row in provider pricing.
     */
    public static ArrayList<Boolean> bool_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            ServiceListFragment fragment = new ServiceListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }
}
