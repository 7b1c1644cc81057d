/*
 * Holds a segment's service list as returned by HandyManApiService.getServiceList. It has
 * segment-wide pricing (minimum booking amount with its description, price type slug, hourly
 * amount and currency) and the services themselves. Unlike the other beans in these models, each
 * service entry has a setter for every field, so its count, amount and ids can be changed after
 * parsing.
 */
package com.drarovel.all_in_one.handyman.Models;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

import java.util.List;

/**
 * The services of one segment with its pricing, as user/handyman/services answers them.
 */
public class ModelServiceList extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is the segment-wide price record id. Each service carries a separate
         * segment_price_card_detail_id of its own.
         */
        private int segment_price_id;
        private double minimum_booking_amount;
        private String min_bill_description;
        private String currency;
        /**
         * A slug string rather than an enum; nothing here limits which values it may take.
         */
        private String price_type_slug;
        private double hourly_amount;
        private List<ArrServicesBean> arr_services;

        public int getSegment_price_id() {
            return segment_price_id;
        }

        public double getMinimum_booking_amount() {
            return minimum_booking_amount;
        }

        public String getMin_bill_description() {
            return min_bill_description;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPrice_type_slug() {
            return price_type_slug;
        }

        public double getHourly_amount() {
            return hourly_amount;
        }

        public List<ArrServicesBean> getArr_services() {
            return arr_services;
        }

        /**
         * Mutable, unlike the profile's service bean: every field has a setter, and this bean does
         * not implement Serializable.
         */
        public static class ArrServicesBean {
            private int id;
            private String name;
            /**
             * The amount is text, stored next to a per-service currency and price type that may
             * differ from the segment-level ones.
             */
            private String amount;
            private String currency;
            private String price_type;
            /**
             * Starts at zero until it is set or filled in from the answer.
             */
            private int count;
            private int segment_price_card_detail_id;
            /**
             * Only this service bean carries a provider id. setProvider_id lets it be filled in
             * after parsing when the answer leaves it out.
             */
            private int provider_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getPrice_type() {
                return price_type;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getSegment_price_card_detail_id() {
                return segment_price_card_detail_id;
            }

            public void setSegment_price_card_detail_id(int segment_price_card_detail_id) {
                this.segment_price_card_detail_id = segment_price_card_detail_id;
            }

            public int getProvider_id() {
                return provider_id;
            }

            public void setProvider_id(int provider_id) {
                this.provider_id = provider_id;
            }
        }
    }
}
