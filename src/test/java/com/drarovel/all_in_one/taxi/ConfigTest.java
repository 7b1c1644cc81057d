/*
 * Checks the static helpers of taxi Config directly, with no server. These cover marker icons
 * looked up by file name and network state read through Robolectric's ConnectivityManager shadow.
 * They also cover the email and mobile checks, timestamp text, screen size, and the encoded API
 * key.
 */
package com.drarovel.all_in_one.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

/**
 * Job 10: the Config calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void markerIconsByFileNameAndTheirDrawablesExist() {
        // The arrays are paired by index: codes[i] must map to icons[i], and each of those
        // drawables must load.
        String[] codes = {"custom_mark.png", "cargo-truck.png", "car.png", "new_car_icon.jpeg", "scooter.png",
                "auto-rickshaw.png", "truck.png", "bike.png", "pickup-van.png", "ambulance.png"};
        int[] icons = {R.drawable.custom_mark, R.drawable.cargotruck, R.drawable.car, R.drawable.tricycle_72, R.drawable.scooter,
                R.drawable.autorickshaw, R.drawable.truck, R.drawable.bike, R.drawable.cargovan, R.drawable.ambulance};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], icons[i], Config.getMarkerIcon(codes[i]));
            assertNotNull(context.getDrawable(icons[i]));
        }
        // A name in different case and an empty name both give the car icon, while null throws.
        assertEquals(R.drawable.car, Config.getMarkerIcon("Car.png"));
        assertEquals(R.drawable.car, Config.getMarkerIcon(""));
        assertThrows(NullPointerException.class, () -> Config.getMarkerIcon(null));
    }

    @Test
    public void connectivityFollowsTheNetworkState() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State[] states = {NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTED};
        for (NetworkInfo.State state : states) {
            for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
                // Wi-Fi and mobile are set to the same state, so the result is true only when both
                // are connected.
                shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
            }
            assertEquals(state == NetworkInfo.State.CONNECTED, Config.isConnectingToInternet(context));
        }
        // Once the default network is inactive, the check reports false even though the last infos
        // set were connected.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        assertFalse(Config.isConnectingToInternet(context));
    }

    @Test
    public void emailAndMobileChecks() {
        assertTrue(Config.isEmailValid("demo@example.com"));
        // A leading space makes the email fail. Ten letters pass the mobile check while nine
        // digits fail.
        assertFalse(Config.isEmailValid(" demo@example.com"));
        assertFalse(Config.isEmailValid(null));
        assertTrue(Config.ismobileValid("abcdefghij"));
        assertFalse(Config.ismobileValid("123456789"));
        assertFalse(Config.ismobileValid(null));
    }

    @Test
    public void timestampTextScreenSizeAndApiKey() {
        // With UTC as the default zone the text is fixed. 86400 seconds is one day, giving
        // 02-01-1970 at midnight, shown as 12:00:00. 3601 seconds is one hour and one second,
        // giving 01:00:01.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("02-01-1970 12:00:00", Config.getTimeFromTimeStamp(86400L));
        assertEquals("01-01-1970 01:00:01", Config.getTimeFromTimeStamp(3601L));
        // A null Long throws rather than returning a default.
        assertThrows(NullPointerException.class, () -> Config.getTimeFromTimeStamp(null));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Width and height must equal the display metrics of the test environment.
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, Config.Screen_width(activity));
        assertEquals(context.getResources().getDisplayMetrics().heightPixels, Config.Screen_height(activity));

        String key = Config.getEncodedApiKey(context);
        assertFalse(key.isEmpty());
        // The key is compared through the Base64 text of its UTF-8 bytes, against a fixed value.
        assertEquals("QUl6YVN5QVNVdWFZRWhlMHRUdm1UN0h5VnhqemFNYUt0Yi1XcHRN",
                Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }
}
