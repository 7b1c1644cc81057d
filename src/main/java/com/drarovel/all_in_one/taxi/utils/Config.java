/*
 * Holds app-wide settings and small helpers for the taxi code. It keeps map and polyline settings,
 * ride status codes as strings, and a lookup from vehicle image file names to drawable resources.
 * Its stateless helpers check connectivity, decode a fixed Base64 constant, read screen size,
 * validate email and phone input, and format timestamps. The settings are public static but not
 * final, so a change made anywhere is seen by every later reader in the same process.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;

import com.drarovel.all_in_one.R;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/* This class is to add some methods that can be used all over the project */

public class Config {
    public static String BROADCASTNAME = "broadCastName";

    public static int map_theme = 1;
    public static String polyline_color = "#000000"; // hex color code
    public static int polyline_width = 5;
    public static double  tail_value_on_track_ride_screem = 200;
    public static float MapDefaultZoom = 14;

    /**
     * The codes are decimal strings, not ints, so they must be compared with equals on the text.
     * Normal rides use 1 to 9, rental rides use 10 to 16 plus 18 and 19, and 17, 20, 22 and 51 are
     * standalone codes. The last two entries are phrases, so Integer.parseInt would throw on them.
     */
    public interface Status {
        public static final String PARTIAL_ACCEPT  =  "22";
        public static final String NORMAL_BOOKING = "1";
        public static final String NORMAL_CANCEL_BY_USER = "2";
        public static final String NORMAL_ACCEPTED_BY_DRIVER = "3";
        public static final String NORMAL_REJECTED_BY_DRIVER = "4";
        public static final String NORMAL_ARRIVED = "5";
        public static final String NORMAL_RIDE_STARTED = "6";
        public static final String NORMAL_RIDE_END = "7";
        public static final String NORMAL_LATER_BOOKINg= "8";
        public static final String NORMAL_CANCEL_BY_DRIVER = "9";

        public static final String RENTAL_BOOKED = "10";
        public static final String RENTAL_ACCEPTED ="11";
        public static final String RENTAL_ARRIVED ="12";
        public static final String RENTAl_RIDE_STARTED ="13";
        public static final String RENTAL_RIDE_REJECTED = "14";
        public static final String RENTAL_RIDE_CANCEL_BY_USER ="15";
        public static final String RENTAL_RIDE_END =  "16";
        public static final String NORMAL_RIDE_CANCEl_BY_ADMIN = "17";
        public static final String RENTAL_RIDE_CANCEL_BY_DRIVER ="18";
        public static final String RENTAL_RIDE_CANCEl_BY_ADMIN ="19";
        public static final String CHANGED_DESTINATION_ADDRESS ="20";
        public static final String PROMOTIONAL_NOTIFICATION ="51";

        public static final String RIDE_EXPIRE_BY_CLICKING_CROSS = "Ride Expire By Clicking Cross";
        public static final String RIDE_EXPIRE_AUTOMATICALLY_VIA_PULSE = "Ride Expire Automatically Via Pulse";
    }

    /**
     * Package-private, so only this package reads it directly. ICON_ values are drawable ids and
     * CarCode_ values are file names, and getMarkerIcon pairs them. ICON_DEFAULT and ICON_CUSTOM
     * share one drawable.
     */
    interface MarkerSets{

        int ICON_DEFAULT = R.drawable.custom_mark;
        int ICON_CAR =  R.drawable.car;
        int ICON_SCOOTER = R.drawable.scooter;
        int ICON_AUTORICKSHAW = R.drawable.autorickshaw;
        int ICON_TRUCK = R.drawable.truck;
        int ICON_CARGO = R.drawable.cargotruck;
        int ICON_BIKE = R.drawable.bike;
        int ICON_TRICYCLE = R.drawable.tricycle_72;
        int ICON_AMULANCE = R.drawable.ambulance;
        int ICON_VAN = R.drawable.cargovan;
        int ICON_CUSTOM = R.drawable.custom_mark;

        String CarCode_CUSTOM = "custom_mark.png";
        String CarCode_CARGO = "cargo-truck.png";
        String CarCode_CAR = "car.png";
        String CarCode_TRICYCLE  = "new_car_icon.jpeg";
        String CarCode_SCOOTER ="scooter.png";
        String CarCodee_AUTORICKSHAW = "auto-rickshaw.png";
        String CarCode_TRUCK = "truck.png";
        String CarCode_BIKE = "bike.png";
        String CarCode_VAN = "pickup-van.png";
        String CarCode_AMBULANCE = "ambulance.png";


    }

    /**
     * Matches the name exactly and case-sensitively. For example, bike.png gives ICON_BIKE, but
     * Bike.png or any unlisted name gives ICON_CAR. A null argument makes the String switch throw
     * NullPointerException.
     */
    public static int getMarkerIcon(String CarCode){

        switch (CarCode){
            case Config.MarkerSets.CarCode_CUSTOM:
                return Config.MarkerSets.ICON_CUSTOM;
            case Config.MarkerSets.CarCode_CARGO:
                return Config.MarkerSets.ICON_CARGO;
            case Config.MarkerSets.CarCode_CAR:
                return Config.MarkerSets.ICON_CAR;
            case Config.MarkerSets.CarCode_TRICYCLE:
                return Config.MarkerSets.ICON_TRICYCLE;
            case Config.MarkerSets.CarCode_SCOOTER:
                return Config.MarkerSets.ICON_SCOOTER;
            case Config.MarkerSets.CarCodee_AUTORICKSHAW:
                return Config.MarkerSets.ICON_AUTORICKSHAW;
            case Config.MarkerSets.CarCode_TRUCK:
                return Config.MarkerSets.ICON_TRUCK;
            case Config.MarkerSets.CarCode_BIKE:
                return Config.MarkerSets.ICON_BIKE;
            case Config.MarkerSets.CarCode_VAN:
                return Config.MarkerSets.ICON_VAN;
            case Config.MarkerSets.CarCode_AMBULANCE:
                return Config.MarkerSets.ICON_AMULANCE;
                default:
                    return Config.MarkerSets.ICON_CAR;
        }

    }


    /**
     * Returns true at the first reported network in the CONNECTED state, so one network of any
     * type is enough. A missing service, a null list or no connected entry gives false. No traffic
     * is sent, so true does not prove the servers are reachable.
     */
    public static boolean isConnectingToInternet(Context mcontext) {
        ConnectivityManager connectivity = (ConnectivityManager) mcontext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }
    /**
     * Decodes the constant with Base64.DEFAULT and reads the bytes as UTF-8. If that charset is
     * reported unsupported, the stack trace is printed and the empty string is returned.
     */
    public static String getEncodedApiKey(Context mContext){
        String base64EncodedString = "QUl6YVN5QVNVdWFZRWhlMHRUdm1UN0h5VnhqemFNYUt0Yi1XcHRN";
        byte[] base64String = Base64.decode(base64EncodedString, Base64.DEFAULT);
        String decoded = "";
        try {
            decoded = new String(base64String,"UTF-8");
        }catch(UnsupportedEncodingException exe){
            exe.printStackTrace();
        }
        return decoded;
    }

    /**
     * Reports the default display's width in pixels at call time; Screen_height below does the
     * same for height.
     */
    public static int Screen_width(Activity mactivity){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mactivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        return width;
    }

    public static int Screen_height(Activity mactivity){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mactivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        return height;
    }
    /**
     * Logs the input, then requires the whole string to match EMAIL_ADDRESS, because matches is
     * used rather than find. Null gives false.
     */
    public static boolean isEmailValid(String email) {


        Log.d("validating email",""+email);
        if(email!=null) {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            return pattern.matcher(email).matches();

        }
        else
        {
            return false;
        }
    }

    /**
     * Checks length only, so any non-null string of 10 or more characters passes: abcdefghij is
     * true and the 9-digit 123456789 is false.
     */
    public static boolean ismobileValid(String mobile) {

        Log.d("validating email",""+mobile);
        if(mobile!=null) {

            if (mobile.length()<10)
            {
                return false;

            }else
            {
                return true;

            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Treats the argument as seconds and uses the default time zone. For example, 86400 becomes
     * 86,400,000 ms and in UTC prints 02-01-1970 12:00:00, because hh is a 12-hour field with no
     * AM or PM marker. A null argument throws on unboxing.
     */
    public static String getTimeFromTimeStamp(Long timeStamp){

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeStamp * 1000);
        String date = DateFormat.format("dd-MM-yyyy hh:mm:ss", cal).toString();
        return date;
    }
}
