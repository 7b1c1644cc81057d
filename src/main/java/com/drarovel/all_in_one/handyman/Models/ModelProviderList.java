/*
 * Holds the provider-list answer that ProfileListActivity parses with Gson. Each entry carries
 * what that screen shows and sorts by: distance, rating, and the combined amount with its
 * currency.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

/**
 * The providers offering the chosen services, as user/handyman/providers answers them.
 */
public class ModelProviderList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ProfileListActivity passes this as the provider_id extra to ProviderProfileActivity when
         * the row is tapped.
         */
        private int id;
        private String name;
        private double distance;
        private double rating;
        /**
         * The provider's price for the chosen services together.
         */
        private double amount;
        private String currency;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getDistance() {
            return distance;
        }

        public double getRating() {
            return rating;
        }

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
