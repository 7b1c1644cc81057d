package com.drarovel.all_in_one.taxi.utils;

/**
 * Told by CarsFragment and CarFragmentWithCategories which entry the user picked.
 */
public interface CarSelectionInterface {
    void onCarClick(String map_icon, int ride_now, int ride_later, String surcharge, String vehicle_type_id,
                    String package_id, String service_type_id, int position);
}
