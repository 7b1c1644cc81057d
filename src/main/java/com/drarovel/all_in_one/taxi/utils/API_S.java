/*
 * Collects the network addresses and the request label strings used by the taxi and delivery code
 * as compile-time constants with no behaviour of their own. Endpoints holds full URLs and has a
 * nested DELIVERY group. Tags holds short labels whose values mostly repeat their own constant
 * names. Every field is a static final String with a literal value, so the compiler inlines it
 * wherever it is read. Changing a value therefore means rebuilding every class that uses it.
 */
package com.drarovel.all_in_one.taxi.utils;

/**
 * This class is to define API endpoints and request tags
 */

public class API_S {

    /**
     * Every URL here except GOOGLE_STATIC_MAP_API and GOOGLE_PLACE_MainAPICKER starts with the
     * same host and the multi-service-v1/public/api prefix, and most continue under /user/.
     * PAYMENT_KEYS, CHECK_STATUS and GOOGLE_MATRIX sit directly under /api/ instead. No shared
     * base constant joins them, so moving to another server means editing each string, including
     * the DELIVERY group.
     */
    public interface Endpoints{
        /**
         * No tag carries this exact name; the nearest in Tags is CHECK_DROP_AREA, which drops the
         * _API suffix.
         */
        public static final String CHECK_DROP_AREA_API ="https://api.example/multi-service-v1/public/api/user/check-droplocation/area" ;

        public static final String POLYLINE_API = "https://api.example/multi-service-v1/public/api/user/direction-data";
        public static final String AREA =  "https://api.example/multi-service-v1/public/api/user/areas";
        public static final String REMOVE_APPLY_CODE =  "https://api.example/multi-service-v1/public/api/user/checkout/remove-promo";

        public static final String MAKE_PAYMENT = "https://api.example/multi-service-v1/public/api/user/booking/make-payment";
        public static final String MAKE_PAYMENT_WITH_CARD = "https://api.example/multi-service-v1/public/api/user/card/make-payment";

        /**
         * The route ends in increaseRideRequestArea, so the constant name and the server path
         * differ; search by either when tracing calls.
         */
        public static final String CHECK_RADIUS =  "https://api.example/multi-service-v1/public/api/user/increaseRideRequestArea";
        /**
         * The nearest tag is OUTSTAION_RIDE_DETAILS, spelled as it stands, not a tag of the same
         * name.
         */
        public static final String OUTSTATION_DETAILS_API = "https://api.example/multi-service-v1/public/api/user/outstation-details";
        public static final String ADD_FAVOURITE_LOCATION = "https://api.example/multi-service-v1/public/api/user/add-favourite-location";

        /**
         * Holds the same URL as VIEW_CARS_AND_SERVICES further down, so the address alone does not
         * tell these two requests apart; Tags keeps a separate entry for each name.
         */
        public static final String VIEW_CARS_AND_SERVICES_ESTIMATE = "https://api.example/multi-service-v1/public/api/user/cars";

        /**
         * Ends in a question mark, so query parameters can be appended directly without adding a
         * separator first; no tag shares this name.
         */
        public static final String GOOGLE_STATIC_MAP_API = "https://maps.googleapis.com/maps/api/staticmap?";

        public static final String QUICK_PAY = "https://api.example/multi-service-v1/public/api/user/quickPay";

        /**
         * Declared without public, but a member interface of an interface is implicitly public and
         * static, so other packages can reach these as Endpoints.DELIVERY.NAME. The tags with the
         * nearest names are PACKAGE_LIST_API, CARIER_LIST_API and DELIVERY_CHECK_OUT_API for the
         * first three. DELVIERY_CONFIRM has no tag with a similar name.
         */
        interface DELIVERY{
            public static final String PACKAGE_LIST = "https://api.example/multi-service-v1/public/api/user/delivery/homescreen";
            public static final String CARRIER_LIST = "https://api.example/multi-service-v1/public/api/user/delivery/vehicleType";
            public static final String CHECK_OUT_API = "https://api.example/multi-service-v1/public/api/user/delivery/checkout";
            public static final String PRODUCT_LIST = "https://api.example/multi-service-v1/public/api/user/delivery/product-list";
            public static final String CHECKOUT_DETAILS = "https://api.example/multi-service-v1/public/api/user/delivery/checkout-details";
            public static final String STORE_DETAILS="https://api.example/multi-service-v1/public/api/user/delivery/checkout/store-drop-details";
            public static final String DELVIERY_CONFIRM="https://api.example/multi-service-v1/public/api/user/confirm/delivery";

        }
        public static final String VIEW_CARS_AND_SERVICES = "https://api.example/multi-service-v1/public/api/user/cars";

        /**
         * Tags has no CHECK_OUT entry; it has CHECK_OUT_RIDE_NOW and CHECK_OUT_RIDE_LATER instead,
         * and both are separate from DELIVERY.CHECK_OUT_API.
         */
        public static final String CHECK_OUT =  "https://api.example/multi-service-v1/public/api/user/checkout";
        /**
         * The nearest tag is SET_PAYMENT_OPTION, singular and without _API.
         * VIEW_PAYMENT_OPTIONS_API below likewise has VIEW_PAYMENT_OPTIONS as its nearest tag.
         */
        public static final String SET_PAYMENT_OPTIONS_API = "https://api.example/multi-service-v1/public/api/user/checkout-payment";
        public static final String VIEW_PAYMENT_OPTIONS_API = "https://api.example/multi-service-v1/public/api/user/payment-option";
        public static final String APPLY_COUPON = "https://api.example/multi-service-v1/public/api/user/checkout/apply-promo";
        public static final String CANCEL_RIDE= "https://api.example/multi-service-v1/public/api/user/booking/cancel";
        public static final String RECEIPT=  "https://api.example/multi-service-v1/public/api/user/receipt";
        public static final String CHECK_STATUS = "https://api.example/multi-service-v1/public/api/check-booking-status";

        /**
         * Unlike GOOGLE_STATIC_MAP_API, this URL has no trailing question mark, so a caller
         * building a query must add one before the parameters. The nearest tag is
         * GOOGLE_PLACE_PICKER.
         */
        public static final String GOOGLE_PLACE_MainAPICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json" ;
        /**
         * The nearest tag is GET_PAYMENT_KEYS, which adds a GET_ prefix.
         */
        public static final String PAYMENT_KEYS= "https://api.example/multi-service-v1/public/api/payment-gateway-list";
        public static final String  SAVECARD_TELR ="https://api.example/multi-service-v1/public/api/user/telr-save-card";
        public static final String  VIEW_CARDS= "https://api.example/multi-service-v1/public/api/user/cards";
        public static final String  DELETE_CARD= "https://api.example/multi-service-v1/public/api/user/card/delete";

        public static final String CANCEL_REASION= "https://api.example/multi-service-v1/public/api/user/cancel-reasons";
        public static final String  ACTIVE_RIDE="https://api.example/multi-service-v1/public/api/user/booking/active";
        public static final String CONFIRM_BOOKING = "https://api.example/multi-service-v1/public/api/user/confirm";

        public static final String AUTO_CANCEL = "https://api.example/multi-service-v1/public/api/user/booking/autocancel";
        public static final String CHANGE_ADDRESS = "https://api.example/multi-service-v1/public/api/user/booking/change_address";
        public static final String SEND_STRIPE_TOKEN = "https://api.example/multi-service-v1/public/api/user/save-card";
        public static final String TRACK_RIDE = "https://api.example/multi-service-v1/public/api/user/booking/tracking";

        public static final String SOS_REQUEST= "https://api.example/multi-service-v1/public/api/user/sos/request";
        /**
         * VIEW_FAVOURITE_DRIVER and FAV_DRIVER below hold the identical URL. FAV_DRIVER_CHECKOUT
         * uses favouritedrivers, a different path with no slash. Only VIEW_FAVOURITE_DRIVER has a
         * tag with the same name.
         */
        public static final String VIEW_FAVOURITE_DRIVER="https://api.example/multi-service-v1/public/api/user/favourite/drivers";
        public static final String ADD_FAVOURITE_DRIVER="https://api.example/multi-service-v1/public/api/user/favourite-driver";
        public static final String FAV_DRIVER="https://api.example/multi-service-v1/public/api/user/favourite/drivers";
        public static final String DELETE_FAVOURITE_DRIVER="https://api.example/multi-service-v1/public/api/user/favourite/delete";

        /**
         * The nearest tag is CHECKOUT_FAV_DRIVER, whose value is mixed case rather than the
         * constant name.
         */
        public static final String FAV_DRIVER_CHECKOUT= "https://api.example/multi-service-v1/public/api/user/favouritedrivers";

        public static final String ADD_PARAM_FUNC = "https://api.example/multi-service-v1/public/api/user/CheckSeats";
        public static final String ONLINE_PAYMENT_WALLET = "https://api.example/multi-service-v1/public/api/user/online/make-payment";
        public static final String DRIVERS = "https://api.example/multi-service-v1/public/api/user/driver";
        public static final String CHILD_DETAIL= "https://api.example/multi-service-v1/public/api/user/ListFamilyMember";
        public static final String ADD_CHILD= "https://api.example/multi-service-v1/public/api/user/AddFamilyMember";
        public static final String DELETE_CHILD= "https://api.example/multi-service-v1/public/api/user/DeleteFamilyMember";
        /**
         * No entry in Tags has this name or a close one.
         */
        public static final String DEMO_LOGIN= "https://api.example/multi-service-v1/public/api/user/demo-onboard";
        public static final String PAYPAL_WEBVIEW =  "https://api.example/multi-service-v1/public/api/user/paypal";

        public static final String MOMOPAY = "https://api.example/multi-service-v1/public/api/user/momopay/make-payment";
        public static final String PAYMAYA_PAYMENT="https://api.example/multi-service-v1/public/api/user/paymaya/save-card";

        public static final String  VIEW_CHAT ="https://api.example/multi-service-v1/public/api/user/chat";
        public static final String SEND_CHAT_MESSAGE="https://api.example/multi-service-v1/public/api/user/chat/send_message";
        public static final String SELECT_PAYMENT = "https://api.example/multi-service-v1/public/api/user/payment";

        public static final String SEND_INVOVE = "https://api.example/multi-service-v1/public/api/user/booking/invoice";
        public static final String PROXY_PAY = "https://api.example/multi-service-v1/public/api/user/proxy_pay/initiate_transaction";
        public static final String TRANSACTION_STATUS_PROXY_PAY = "https://api.example/multi-service-v1/public/api/user/proxy_pay/transaction_status";
        /**
         * The matching tag is PAYMENT_CHANGE, whose value is the lower-case payment_change.
         */
        public static final String Payment_change= "https://api.example/multi-service-v1/public/api/user/changePaymentOption";
        public static final String MPESA_ADD_MONEY= "https://api.example/multi-service-v1/public/api/user/mpessaAddmoney";
        public static final String BEYONICMONEY ="https://api.example/multi-service-v1/public/api/user/beyonicMobileMoney";
        public static final String DPO_CREATE_URL="https://api.example/multi-service-v1/public/api/user/createTransDPO";
        public static final String TRANSFER_AMOUNT="https://api.example/multi-service-v1/public/api/user/YoPaymentRequest";
        public static final String DPO_VERIFICATION="https://api.example/multi-service-v1/public/api/user/verifymobileMoneyDPO";

        public static final String TIP_AMOUNT="https://api.example/multi-service-v1/public/api/user/add-tip";

        public static final String RATE_DRIVER= "https://api.example/multi-service-v1/public/api/user/rate-to-driver";

        public static final String TRIP_HISTORY_PAST =  "https://api.example/multi-service-v1/public/api/user/booking/history";

        public static final String TRIP_HISTORY_ACTIVE =  "https://api.example/multi-service-v1/public/api/user/booking/history/active";

        public static final String CUSTOMER_SUPPORT ="https://api.example/multi-service-v1/public/api/user/customer_support";

        public static final String TRIP_SPECIFIC_DETAIL =  "https://api.example/multi-service-v1/public/api/user/booking/history/detail";
        public static final String RATE_CARD =  "https://api.example/multi-service-v1/public/api/user/pricecard";
        public static final String RATE_CARD_DELIVERY =  "https://api.example/multi-service-v1/public/api/user/pricecard-delivery";
        public static final String RIDE_INFO =  "https://api.example/multi-service-v1/public/api/user/booking/details";
        /**
         * Points at the shared server under /api/map-load, not at a map-service host, whatever the
         * name suggests.
         */
        public static final String GOOGLE_MATRIX =  "https://api.example/multi-service-v1/public/api/map-load";


        public static final String SAVE_ADDRESS =  "https://api.example/multi-service-v1/public/api/user/add-address";

    }


    /**
     * Each value is a plain text label, and most equal the constant's own name. Several differ,
     * including CHECKOUT_FAV_DRIVER, DELETE_CHILD, CHILD_DETAIL, PAYMENT_CHANGE and TIP_AMOUNT, so
     * anything comparing these values as text must use the values, not the names. Because they are
     * compile-time constants, they can serve as switch case labels.
     */
    public interface Tags{

        public static final String AREA ="AREA";
        public static final String DELIVERY_CHECK_OUT_API ="DELIVERY_CHECK_OUT_API";

        public static final String RATE_CARD_DELIVERY = "RATE_CARD_DELIVERY";
        public static final String STORE_DETAILS = "STORE_DETAILS";

        public static final String   PRODUCT_LIST  ="PRODUCT_LIST";
        public static final String POLYLINE_API = "POLYLINE_API";

        public static final String CHECKOUT_DETAILS= "CHECKOUT_DETAILS";
        public static final String CARIER_LIST_API= "CARIER_LIST_API";

        public static final String REMOVE_APPLY_CODE = "REMOVE_APPLY_CODE";


        public static final String SAVE_ADDRESS =  "SAVE_ADDRESS";

        public static final String CHECK_DROP_AREA ="CHECK_DROP_AREA";


        public static final String PACKAGE_LIST_API = "PACKAGE_LIST_API";


        public static final String CHECK_RADIUS = "CHECK_RADIUS";

        public static final String SEND_INVOVE = "SEND_INVOVE";

        public static final String MOMOPAY = "MOMOPAY";

        public static final String RECEIPT= "RECEIPT";
        public static final String AUTO_CANCEL = "AUTO_CANCEL";
        public static final String CHANGE_ADDRESS = "CHANGE_ADDRESS";

        /**
         * The value is mixed case, Checkout_fav_driver, so a case-sensitive text comparison
         * against the string CHECKOUT_FAV_DRIVER will not match it.
         */
        public static final String CHECKOUT_FAV_DRIVER = "Checkout_fav_driver";
        public static final String MAKE_PAYMENT = "MAKE_PAYMENT";
        public static final String CHECK_STATUS = "CHECK_STATUS";
        public static final String VIEW_FAVOURITE_DRIVER = "VIEW_FAVOURITE_DRIVER";
        public static final String ADD_FAVOURITE_DRIVER = "ADD_FAVOURITE_DRIVER";
        public static final String ADD_FAVOURITE_LOCATION = "ADD_FAVOURITE_LOCATION";
        /**
         * Holds the same value as ADD_FAVOURITE_LOCATION, so the two compare equal and cannot both
         * appear as case labels in one switch statement.
         */
        public static final String CHEC = "ADD_FAVOURITE_LOCATION";

        public static final String OUTSTAION_RIDE_DETAILS = "OUTSTAION_RIDE_DETAILS";
        public static final String  MAKE_PAYMENT_WITH_CARD= "MAKE_PAYMENT_WITH_CARD";
        public static final String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        public static final String VIEW_CARS_AND_SERVICES_ESTIMATE = "VIEW_CARS_AND_SERVICES_ESTIMATE"; // get services list
        public static final String VIEW_CARS_AND_SERVICES = "VIEW_CARS_AND_SERVICES"; // get services list
        public static final String CHECK_OUT_RIDE_NOW = "CHECK_OUT_RIDE_NOW";
        public static final String CHECK_OUT_RIDE_LATER= "CHECK_OUT_RIDE_LATER";
        public static final String APPLY_COUPON = "APPLY_COUPON";
        public static final String CONFIRM_BOOKING= "CONFIRM_BOOKING";
        public static final String SET_PAYMENT_OPTION=  "SET_PAYMENT_OPTION";      // update payment state
        public static final String VIEW_PAYMENT_OPTIONS=  "VIEW_PAYMENT_OPTIONS";  // get payment options
        public static final String RATE_CARD =  "RATE_CARD";
        public static final String RATE_DRIVER = "RATE_DRIVER";
        public static final String ACTIVE_RIDE = "ACTIVE_RIDE";
        public static final String CANCEL_REASION = "CANCEL_REASION";
        public static final String VIEW_CARDS = "VIEW_CARDS";
        public static final String DELETE_CARD = "DELETE_CARD";

        public static final String PAYPAL_WEBVIEW = "PAYPAL";


        public static final String  RIDE_INFO= "RIDE_INFO";
        public static final String TRACK_RIDE = "TRACK_RIDE";
        public static final String DRIVERS= "DRIVERS";
        public static final String VIEW_CHAT = "VIEW_CHAT";

        public static final String SEND_CHAT_MESSAGE= "SEND_CHAT_MESSAGE";
        public static final String GOOGLE_MATRIX = "GOOGLE_MATRIX";
        public static final String CANCEL_RIDE= "CANCEL_RIDE";
        /**
         * No constant in Endpoints has this name; the same holds for PAYPHONE further down.
         */
        public static final String REDIRECT_URL ="REDIRECT_URL";
        public static final String SOS_REQUEST = "SOS_REQUEST";
        public static final String CUSTOMER_SUPPORT = "CUSTOMER_SUPPORT";

        public static final String  SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        public static final String QUICK_PAY="QUICK_PAY";

        public static final String ADD_CHILD="ADD_CHILD";
        /**
         * The value contains a space, DELETE CHILD, where the constant name has an underscore.
         */
        public static final String DELETE_CHILD="DELETE CHILD";
        /**
         * The value is the plural CHILD_DETAILS, while the constant and the endpoint of the same
         * name are CHILD_DETAIL.
         */
        public static final String CHILD_DETAIL="CHILD_DETAILS";
        public static final String DELETE_FAVOURITE_DRIVER="DELETE_FAVOURITE_DRIVER";

        public static final String SELECT_PAYMENT="SELECT_PAYMENT";

        public static final String GET_PAYMENT_KEYS = "GET_PAYMENT_KEYS";
        public static final String ONLINE_PAYMENT_WALLET="ONLINE_PAYMENT_WALLET";
        public static final String TRIP_SPECIFIC_DETAIL="TRIP_SPECIFIC_DETAIL";


        public static final String ADD_PARAM_FUNC="ADD_PARAM_FUNC";
        public static final String SAVECARD_TELR = "SAVECARD_TELR";
        public static final String  TRIP_HISTORY_PAST =  "TRIP_HISTORY_PAST";

        public static final String  TRIP_HISTORY_ACTIVE =  "TRIP_HISTORY_ACTIVE";

        public static final String PAYMAYA_PAYMENT="PAYMAYA_PAYMENT";
        public static final String PAYPHONE="PAYPHONE";
        public static final String BEYONICMONEY="BEYONICMONEY";

        public static final String MPESA_ADD_MONEY="MPESA_ADD_MONEY";
        public static final String TRANSFER_AMOUNT="TRANSFER_AMOUNT";
        public static final String DPO_CREATE_URL="DPO_CREATE_URL";

        public static final String DPO_VERIFICATION="DPO_VERIFICATION";

        public static final String TRANSACTION_STATUS_PROXY_PAY = "TRANSACTION_STATUS_PROXY_PAY";
        /**
         * The value is lower case, unlike the constant name; TIP_AMOUNT below is the same.
         */
        public static final String PAYMENT_CHANGE="payment_change";
        public static final String PROXY_PAY = "PROXY_PAY";
        public static final String TIP_AMOUNT="tip_amount";

    }
}
