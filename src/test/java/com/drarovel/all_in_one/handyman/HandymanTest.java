/*
 * Robolectric tests that drive the handyman screens against a StubServer on a free port. Before
 * each test, the server starts, ApiManagerNew is pointed at it through the api.base property, and
 * user 1 is signed in; after each test, the server stops. Answers arrive on OkHttp's thread and
 * are posted to the main looper, so the helpers either idle that looper or poll with waitUntil
 * before reading rows, texts or started intents.
 */
package com.drarovel.all_in_one.handyman;

import static com.drarovel.all_in_one.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.TestSupport;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.fragements.FragmentPhotoViewer;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListProviderPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProviderProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.Selection;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.StubServer;

/**
 * Jobs 7 to 9: the services, the providers with sort and filter, a provider's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class HandymanTest {
    /**
     * These are sent as the KEY_PRICING_TAG extra; the first test shows ADMIN proceeding to
     * ProfileListAdminPricingActivity and PROVIDER to ProfileListProviderPricingActivity.
     */
    private static final String ADMIN = "PRICING_AdMIN_TAG", PROVIDER = "PRICING_PROVIDER_TAG";
    private StubServer server;

    @Before
    public void start() throws Exception {
        // startServer sets the api.base property, which resolveUrl reads on every request, so all
        // calls to the known hosts go to this server until a test changes the property.
        server = TestSupport.startServer();
        // The config, user 1's details and token are stored before any screen opens, so every
        // request carries that token.
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server, "1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setup() runs create, start and resume, so the screen's first request is already queued when
     * this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The slug also serves as service_name; here segment_id is an int, while the provider list and
     * profile tests pass it as a String.
     */
    private static ServiceListActivity services(String tag, int segment, String slug) {
        return open(ServiceListActivity.class, new Intent().putExtra("KEY_PRICING_TAG", tag)
                .putExtra("segment_id", segment).putExtra("slug", slug).putExtra("service_name", slug));
    }

    /** The row at pos of a PlaceHolderView, once it is laid out. */
    private static View row(View root, int list, int pos) throws InterruptedException {
        RecyclerView view = root.findViewById(list);
        // Rows exist only after the answer reaches the main looper, so this polls for up to ten
        // seconds instead of reading the row at once.
        waitUntil(() -> view.findViewHolderForAdapterPosition(pos) != null);
        return view.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void click(View root, int list, int pos, int id) throws InterruptedException {
        row(root, list, pos).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String proceed(Activity activity, Class<?> next) {
        activity.findViewById(R.id.btn_proceed).performClick();
        // The screen must start the next one for a result, or this lookup is null and the test
        // fails.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("selected_services");
    }

    @Test
    public void servicesLoadInBothModesCountsOutliveReopeningAndProceedPassesTheChoice() throws Exception {
        // Two taps on the first service and one on the third give counts 2, 0 and 1, which at the
        // server's prices must total "$ 7.50".
        View list = services(ADMIN, 7, "PLUMBER").getWindow().getDecorView();
        click(list, R.id.placeholder_Servicelist, 0, R.id.btn_plus);
        click(list, R.id.placeholder_Servicelist, 0, R.id.btn_plus);
        click(list, R.id.placeholder_Servicelist, 2, R.id.btn_plus);
        assertEquals("$ 7.50", text(list, R.id.hourly_amount));

        // A fresh activity for the same slug shows the counts again, so they outlive the activity;
        // the profile test writes them through DataBaseStore by slug.
        ServiceListActivity again = services(ADMIN, 7, "PLUMBER");
        View root = again.getWindow().getDecorView();
        assertEquals("2", text(row(root, R.id.placeholder_Servicelist, 0), R.id.service_count));
        assertEquals("3", text(root, R.id.total_count_text));
        // Each counted unit becomes one entry, in list order: two of type 71, then one of type 73.
        assertEquals("[{\"service_type_id\":71},{\"service_type_id\":71},{\"service_type_id\":73}]",
                proceed(again, ProfileListAdminPricingActivity.class));

        // In provider mode, rows have check boxes: ticking row 1, then row 0, then unticking row 1
        // leaves only service 81 chosen.
        ServiceListActivity checks = services(PROVIDER, 8, "CLEANING");
        root = checks.getWindow().getDecorView();
        click(root, R.id.placeholder_Servicelist, 1, R.id.service_check);
        click(root, R.id.placeholder_Servicelist, 0, R.id.service_check);
        click(root, R.id.placeholder_Servicelist, 1, R.id.service_check);
        assertEquals(View.GONE, root.findViewById(R.id.llout_minimunAmount).getVisibility());
        assertEquals("[{\"service_type_id\":81}]", proceed(checks, ProfileListProviderPricingActivity.class));
    }

    /**
     * Joins the first three provider names as "A, B, C", waiting for each row to be laid out.
     */
    private static String names(View root) throws InterruptedException {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            names.append(text(row(root, R.id.placeholder_providers, i), R.id.provider_name)).append(i < 2 ? ", " : "");
        }
        return names.toString();
    }

    /**
     * Clicks a button that shows a DialogFragment under the given tag and returns the dialog's
     * root view, so its controls can be found.
     */
    private static View sheet(FragmentActivity activity, int button, String tag) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void providersSortEachWayTheFilterApplyFollowsItsBoxesAndCrossCloses() throws Exception {
        ProfileListProviderPricingActivity list = open(ProfileListProviderPricingActivity.class, new Intent()
                .putExtra("segment_id", "8").putExtra("slug", "CLEANING").putExtra("KEY_PRICING_TAG", PROVIDER)
                .putExtra("selected_services", "[{\"service_type_id\":82}]"));
        View root = list.getWindow().getDecorView();
        // One expected name order for each sort option, by the option's row in the sort sheet.
        String[] orders = {"Fresh Home, Neat Nest, Sparkle Cleaners", "Sparkle Cleaners, Neat Nest, Fresh Home",
                "Neat Nest, Sparkle Cleaners, Fresh Home", "Fresh Home, Sparkle Cleaners, Neat Nest"};
        for (int pos = 0; pos < 4; pos++) {
            View sort = sheet(list, R.id.btn_sort, "sort");
            click(sort, R.id.placeholder_sorting, pos, R.id.sort_radio);
            sort.findViewById(R.id.btn_apply_Sort).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Applying a sort closes the sheet, so its fragment is gone before the list is read.
            assertNull(list.getSupportFragmentManager().findFragmentByTag("sort"));
            assertEquals(orders[pos], names(root));
        }
        sheet(list, R.id.btn_sort, "sort").findViewById(R.id.cross_sheet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getSupportFragmentManager().findFragmentByTag("sort"));

        View filter = sheet(list, R.id.btn_filter, "filter");
        View apply = filter.findViewById(R.id.apply_text);
        // Ticking box 0 and box 1, then unticking 0 and 1: the apply text stays visible while any
        // box is ticked and hides once none is.
        int[] boxes = {0, 1, 0, 1};
        int[] shown = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 4; i++) {
            click(filter, R.id.placeholder_filterservice, boxes[i], R.id.filter_check);
            assertEquals(shown[i], apply.getVisibility());
        }

        // After the fourth sort, the first row's provider must open the profile with provider_id
        // 42.
        row(root, R.id.placeholder_providers, 0).performClick();
        assertEquals(42, shadowOf(list).getNextStartedActivity().getIntExtra("provider_id", 0));
        list.finish();
        // Finishing returns the Selection under "selection"; its sort position 3 is the last
        // option applied.
        assertEquals(3, ((Selection) shadowOf(list).getResultIntent().getSerializableExtra("selection")).getSort_position());
    }

    /**
     * The name is filled from the answer, so a non-empty name shows that the profile has loaded.
     */
    private static ProviderProfileActivity profile(int provider) throws InterruptedException {
        ProviderProfileActivity profile = open(ProviderProfileActivity.class, new Intent().putExtra("provider_id", provider)
                .putExtra("segment_id", "7").putExtra("slug", "PLUMBER").putExtra("KEY_PRICING_TAG", ADMIN));
        TextView name = profile.findViewById(R.id.provider_name);
        waitUntil(() -> name.getText().length() > 0);
        return profile;
    }

    private static void tab(ProviderProfileActivity profile, int tab) {
        ((com.google.android.material.tabs.TabLayout) profile.findViewById(R.id.tabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsServicesWithCountsGalleryReviewsAndAPhoto() throws Exception {
        // A count of 2 stored for service 71 under PLUMBER appears on the first row; one more on
        // the third row makes the total 3.
        new DataBaseStore(RuntimeEnvironment.getApplication(), "PLUMBER").setServiceCount(71, 2);
        ProviderProfileActivity amina = profile(31);
        View root = amina.getWindow().getDecorView();
        assertEquals("Amina Plumbing", text(root, R.id.provider_name));
        assertEquals("2", text(row(root, R.id.placeholder_itemheadings, 0), R.id.service_count));
        click(root, R.id.placeholder_itemheadings, 2, R.id.btn_plus);
        assertEquals("3", text(root, R.id.total_count_text));

        tab(amina, 1);
        GridView grid = amina.findViewById(R.id.gridview_gallery);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(amina.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentPhotoViewer);
        tab(amina, 2);
        assertEquals("Fixed the tap in ten minutes.", text(row(root, R.id.review_placeholder, 0), R.id.review_comment));

        // Provider 32 has no photos and no reviews, so both empty-state texts show.
        ProviderProfileActivity baraka = profile(32);
        tab(baraka, 1);
        assertEquals(View.VISIBLE, baraka.findViewById(R.id.no_photos_text).getVisibility());
        tab(baraka, 2);
        assertEquals(View.VISIBLE, baraka.findViewById(R.id.no_reviews_text).getVisibility());
    }

    @Test
    public void anUnresolvableHostShowsTheToastAndRetryLoadsOnceItResolves() throws Exception {
        // The .invalid domain never resolves, so the call fails and the screen shows the "No
        // internet connection" toast and a retry dialog.
        System.setProperty(ApiManagerNew.BASE_SETTING, "http://nohost.invalid");
        ServiceListActivity list = services(ADMIN, 7, "PLUMBER");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The base is pointed back at the server before the retry, because resolveUrl reads the
        // property on each request.
        System.setProperty(ApiManagerNew.BASE_SETTING, server.baseUrl());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Tap repair", text(row(list.getWindow().getDecorView(), R.id.placeholder_Servicelist, 0), R.id.service_name));
    }

    @Test
    public void aRefusedServiceListToastsTheServerMessage() throws Exception {
        // Segment 99 is refused by the server, and the screen must toast the message the server
        // sent.
        services(ADMIN, 99, "NONE");
        waitUntil(() -> "No services in this segment".equals(ShadowToast.getTextOfLatestToast()));
    }
}
