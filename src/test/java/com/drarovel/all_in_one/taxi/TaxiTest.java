/*
 * Covers SelectCarActivity's vehicle lists and ActiveBookingsActivity against a StubServer.
 * carLists waits until the activity has added two children per group and returns each group's
 * RecyclerView, and row and selectedBox read views from laid-out rows. activeList signs in a user,
 * opens the bookings screen for a module and waits for loading to end. swipeRefresh calls the
 * refresh listener directly and waits again. bookings joins the booking ids shown in the list.
 */
package com.drarovel.all_in_one.taxi;

import static com.drarovel.all_in_one.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.TestSupport;
import com.drarovel.all_in_one.taxi.Fragments.ActiveFragment;
import com.drarovel.all_in_one.taxi.activities.ActiveBookingsActivity;
import com.drarovel.all_in_one.taxi.activities.SelectCarActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import apistub.StubServer;

/**
 * Jobs 5 and 6: choosing a vehicle, and the active bookings of each module.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Sign-in is left to each test, since tests use different users and some change config
        // before signing in.
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The vehicle lists once loaded: one list per service type or category.
     */
    private RecyclerView[] carLists(int count) throws InterruptedException {
        SelectCarActivity activity = Robolectric.buildActivity(SelectCarActivity.class).setup().get();
        ViewGroup lists = activity.findViewById(R.id.car_lists);
        // Each group adds two children, with the list's wrapper at every odd index 2 * i + 1.
        waitUntil(() -> lists.getChildCount() == 2 * count);
        // Idling lets the RecyclerViews lay out their rows before row looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] recyclers = new RecyclerView[count];
        for (int i = 0; i < count; i++) {
            recyclers[i] = (RecyclerView) ((ViewGroup) lists.getChildAt(2 * i + 1)).getChildAt(0);
        }
        return recyclers;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // must only ask for rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int selectedBox(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.selected_box).getVisibility();
    }

    @Test
    public void aClickedVehicleIsHighlightedStoredAndShowsItsMarker() throws Exception {
        TestSupport.signIn(context, server, "1");
        RecyclerView[] lists = carLists(2);
        // Before any click, the first row of each list is highlighted and the second row's
        // estimated fare is hidden.
        assertEquals("Tuk-tuk", ((TextView) row(lists[0], 2).findViewById(R.id.car_name)).getText().toString());
        assertEquals(View.VISIBLE, selectedBox(lists[0], 0));
        assertEquals(View.GONE, row(lists[0], 1).findViewById(R.id.est_fare_view).getVisibility());
        assertEquals(View.VISIBLE, selectedBox(lists[1], 0));

        // Clicking the second row moves the highlight to it and stores 1 for both car_type and
        // service_type_id. The marker becomes the bike icon.
        row(lists[0], 1).findViewById(R.id.main_layout_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, selectedBox(lists[0], 0));
        assertEquals(View.VISIBLE, selectedBox(lists[0], 1));
        SharedPreferences session = context.getSharedPreferences("drarovel_session", Context.MODE_PRIVATE);
        assertEquals(1, session.getInt("car_type", -1));
        assertEquals(1, session.getInt("service_type_id", -1));
        // The marker is in the activity's layout, so it is reached through the list's root view.
        ImageView marker = ((View) lists[0].getRootView()).findViewById(R.id.selected_marker);
        assertEquals(R.drawable.bike, shadowOf(marker.getDrawable()).getCreatedFromResId());

        // a vehicle of service type 4 leaves the stored car type as it was
        row(lists[1], 0).findViewById(R.id.main_layout_click).performClick();
        assertEquals(1, session.getInt("car_type", -1));
        assertEquals(4, session.getInt("service_type_id", -1));
        assertEquals(R.drawable.cargovan, shadowOf(marker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void categoriesShowTheirServicesThenTheirVehicles() throws Exception {
        // The category mode is switched on in the server's ride_config before sign-in and before
        // the screen opens.
        server.data.getAsJsonObject("config").getAsJsonObject("ride_config").addProperty("category_vehicle_type_module", true);
        TestSupport.signIn(context, server, "1");
        RecyclerView city = carLists(2)[0];
        // Five items in the first list: the names of the first three are checked below, "Ride now"
        // and "Ride later" followed by "Mini".
        assertEquals(5, city.getAdapter().getItemCount());
        String[] names = {"Ride now", "Ride later", "Mini"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(city, i).findViewById(R.id.car_name)).getText().toString());
        }
        row(city, 2).findViewById(R.id.main_layout_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, selectedBox(city, 0));
        assertEquals(View.VISIBLE, selectedBox(city, 2));
        // the host is told of the choice and shows a marker
        ImageView marker = ((View) city.getRootView()).findViewById(R.id.selected_marker);
        assertEquals(R.drawable.car, shadowOf(marker.getDrawable()).getCreatedFromResId());
    }

    private View activeList(String user, String module) throws InterruptedException {
        TestSupport.signIn(context, server, user);
        // The module arrives as an intent extra, and its bookings are loaded for the signed-in
        // user.
        View root = Robolectric.buildActivity(ActiveBookingsActivity.class,
                new Intent(context, ActiveBookingsActivity.class).putExtra("module", module)).setup().get().findViewById(R.id.root);
        SwipeRefreshLayout swipe = root.findViewById(R.id.swiperefreshLayout);
        // Loading is over once the swipe layout stops refreshing.
        waitUntil(() -> !swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    private static String bookings(View root) {
        RecyclerView list = root.findViewById(R.id.place_holder);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Needs every row laid out, which row requires, so each list must fit on screen.
            ids.append(((TextView) row(list, i).findViewById(R.id.booking_id)).getText()).append(' ');
        }
        return ids.toString().trim();
    }

    private static void swipeRefresh(View root) throws Exception {
        SwipeRefreshLayout swipe = root.findViewById(R.id.swiperefreshLayout);
        // mListener is a private field of SwipeRefreshLayout. Calling it through reflection
        // triggers a refresh as a swipe would, without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachModuleListsTheUsersActiveBookingsAndSwipeRefreshes() throws Exception {
        // User "1" has #501 and #502 in module "1".
        View taxi = activeList("1", "1");
        assertEquals("#501 #502", bookings(taxi));
        // another module's list made meanwhile, as a second tab would, leaves this one's module
        ActiveFragment.newInstance("22");
        swipeRefresh(taxi);
        assertEquals("#501 #502", bookings(taxi));

        // The same user has only #601 in module "22", and user "2" has #701 in module "2".
        assertEquals("#601", bookings(activeList("1", "22")));
        assertEquals("#701", bookings(activeList("2", "2")));
    }

    @Test
    public void aUserWithNoActiveBookingSeesNoRecordFound() throws Exception {
        View none = activeList("2", "22");
        assertEquals(View.GONE, none.findViewById(R.id.place_holder).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvNoRecordFound).getVisibility());

        // a booking made later shows on the next refresh
        JsonObject booking = server.data.getAsJsonArray("bookings").get(3).getAsJsonObject().deepCopy();
        booking.addProperty("user_id", "2");
        server.data.getAsJsonArray("bookings").add(booking);
        swipeRefresh(none);
        assertEquals(View.VISIBLE, none.findViewById(R.id.place_holder).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.tvNoRecordFound).getVisibility());
        assertEquals("#601", bookings(none));
    }
}
