/*
 * Runs the app's start from its splash screen. One test serves data from a StubServer, follows the
 * splash to HomeActivity and checks the token and first name the session stored. It then clicks
 * each home entry and prints the entry with the screen it started. The other test points the API
 * base at an unreachable local address and checks that the splash starts nothing and stores no
 * token.
 */
package com.drarovel.all_in_one.multiService;

import static com.drarovel.all_in_one.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovel.all_in_one.TestSupport;
import com.drarovel.all_in_one.multiService.ui.HomeActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apistub.StubServer;

/**
 * The start: README's start command runs this test and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserReachesHomeWithEveryEntry() throws Exception {
        StubServer server = TestSupport.startServer();
        try {
            // The splash signs in by itself, so the test waits until it has started its next
            // screen.
            MultiServiceSplashScreen splash = Robolectric.buildActivity(MultiServiceSplashScreen.class).setup().get();
            waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // A new SessionManager reads back what the splash stored.
            SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
            assertEquals("demo-token-1", session.getAccessToken());
            assertEquals("Demo", session.getUserDetails().get("user_first_name"));

            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
            // The home list is taken as the first child of the content root.
            ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            List<String> screens = new ArrayList<>();
            for (int i = 0; i < list.getCount(); i++) {
                // getNextStartedActivity removes the intent it returns, so each pass reads the
                // screen started by that pass's own click.
                shadowOf(list).performItemClick(i);
                screens.add(list.getItemAtPosition(i) + " -> " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
            }
            // This line is the output the start command shows, ending in one "entry -> screen"
            // line per list item.
            System.out.println("Reached " + activity.getLocalClassName() + ", listing:\n  " + String.join("\n  ", screens));
            // Fifteen entries are expected, and the fourteenth (index 13) opens the handyman
            // service list.
            assertEquals(15, screens.size());
            assertEquals("Plumber services -> .handyman.handyman_ui.ServiceListActivity", screens.get(13));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerShowsTheFailureAndSignsNoOneIn() throws Exception {
        // No server is started here, and the base setting is pointed at a local address where the
        // test expects the connection to fail.
        System.setProperty(ApiManagerNew.BASE_SETTING, "http://127.0.0.1:9");
        MultiServiceSplashScreen splash = Robolectric.buildActivity(MultiServiceSplashScreen.class).setup().get();
        TextView status = (TextView) ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // Waiting for the status text to leave "Loading…" means the failure has been shown.
        waitUntil(() -> !status.getText().toString().equals("Loading…"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(new SessionManager(splash).getAccessToken());
    }
}
