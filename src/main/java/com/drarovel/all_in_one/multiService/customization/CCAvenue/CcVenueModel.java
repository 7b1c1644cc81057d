package com.drarovel.all_in_one.multiService.customization.CCAvenue;

/**
 * The CCAvenue configuration the wallet screen keeps.
 */
public class CcVenueModel {
}
