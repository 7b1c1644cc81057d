package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.taxi.Fragments.ActiveFragment;

/**
 * Shows the active bookings or orders of the module passed as the "module" extra.
 */
public class ActiveBookingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ActiveFragment.newInstance(getIntent().getStringExtra("module")))
                .commit();
    }
}
