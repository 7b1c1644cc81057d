/*
 * Holds one provider's profile as ProviderProfileActivity receives it, with nested lists for its
 * services, gallery image URLs and reviews. The data part and both nested bean types implement
 * Serializable, which Java serialization of the data part requires, because it holds lists of
 * those beans. ProviderProfileActivity hands the whole data part to each of its three tab
 * fragments.
 */
package com.drarovel.all_in_one.handyman.Models;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

import java.io.Serializable;
import java.util.List;

/**
 * One provider with its services, gallery and reviews, as user/handyman/provider-profile answers it.
 */
public class ModelProviderProfile extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The services, gallery and reviews tabs each receive this same object. A change made through
     * one tab is seen by the others that hold it.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String currency;
        private List<ArrServicesBean> arr_services;
        /**
         * GridViewGalleryAdapter takes its item count from this list and loads one image per
         * entry.
         */
        private List<String> driver_gallery;
        private List<DriverReviewsBean> driver_reviews;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCurrency() {
            return currency;
        }

        public List<ArrServicesBean> getArr_services() {
            return arr_services;
        }

        /**
         * The gallery's image URLs.
         */
        public List<String> getDriver_gallery() {
            return driver_gallery;
        }

        public List<DriverReviewsBean> getDriver_reviews() {
            return driver_reviews;
        }

        public static class ArrServicesBean implements Serializable {
            private int id;
            private String name;
            /**
             * The amount is kept as text here, unlike the double amount in ModelProviderList.
             */
            private String amount;
            private int count;
            private int segment_price_card_detail_id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public int getCount() {
                return count;
            }

            public int getSegment_price_card_detail_id() {
                return segment_price_card_detail_id;
            }
        }

        public static class DriverReviewsBean implements Serializable {
            private String user_name;
            /**
             * The rating arrives as a string here, while ModelProviderList holds a provider's
             * rating as a double.
             */
            private String rating;
            private String comment;

            public String getUser_name() {
                return user_name;
            }

            public String getRating() {
                return rating;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
