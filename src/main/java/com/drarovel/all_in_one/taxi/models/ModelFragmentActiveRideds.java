/*
 * Gson target for a booking list answer: data.booking_data holds the bookings, each with its id,
 * both locations and its status text, which HolderActiveRide displays. Gson fills each field from
 * the JSON key of the same name; a key absent from the answer leaves the field null, or 0 for id.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/**
 * The user's bookings, as the booking history calls answer them.
 */
public class ModelFragmentActiveRideds {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BookingDataBean> booking_data;

        public List<BookingDataBean> getBooking_data() {
            return booking_data;
        }

        public static class BookingDataBean {
            private int id;
            private String pickup_location;
            private String drop_location;
            private String status_text;

            public int getId() {
                return id;
            }

            public String getPickup_location() {
                return pickup_location;
            }

            public String getDrop_location() {
                return drop_location;
            }

            public String getStatus_text() {
                return status_text;
            }
        }
    }
}
