package com.drarovel.all_in_one.handyman.handyman_ui;

/**
 * The provider list of a segment whose prices the admin sets.
 */
public class ProfileListAdminPricingActivity extends ProfileListActivity {
}
