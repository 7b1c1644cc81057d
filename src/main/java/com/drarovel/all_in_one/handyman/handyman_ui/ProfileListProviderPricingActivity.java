package com.drarovel.all_in_one.handyman.handyman_ui;

/**
 * The provider list of a segment whose providers set their own prices.
 */
public class ProfileListProviderPricingActivity extends ProfileListActivity {
}
