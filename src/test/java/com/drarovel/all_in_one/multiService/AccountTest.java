/*
 * Drives the account screens against a local StubServer that each test starts with user "1" signed
 * in, keeping that user's JSON record so the test can check what the server stored. Screens are
 * built with Robolectric, and small helpers fill fields and click buttons. Results are read from
 * toasts, snackbars and whether the screen is finishing. Checks that the screen makes locally are
 * asserted right after the click. Toasts that follow a server reply are awaited with waitUntil,
 * since the reply arrives later.
 */
package com.drarovel.all_in_one.multiService;

import static com.drarovel.all_in_one.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.TestSupport;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ChangePasswordActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apistub.StubServer;

/**
 * Jobs 1 to 3: the CMS pages, changing the password and resetting a forgotten one.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new server per test, stopped in stop, so data changed by one test does not reach the next.
     */
    private StubServer server;
    /**
     * Taken from inside server.data rather than rebuilt, so password changes the server writes to
     * this record can be read back. The tests treat the first entry of users as the signed-in
     * user.
     */
    private JsonObject demoUser;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
        // Sign-in happens before any screen is built in the tests.
        TestSupport.signIn(RuntimeEnvironment.getApplication(), server, "1");
        demoUser = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sets the screen class on the given intent, so a caller can pass a bare intent or one
     * captured from another screen's start. setup() takes the activity through create, start and
     * resume.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs the click handler and anything it posted before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls because toasts raised after a server reply appear some time after the click.
     */
    private static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachPageShowsItsTextUnderItsTitleAndBackCloses() throws Exception {
        // Each row holds the "from" extra, the expected title, and a piece of text expected in the
        // loaded page.
        String[][] pages = {{"1", "About us", "One app for rides"}, {"2", "Privacy policy", "We keep your trips"}, {"3", "Refund policy", "refunded within seven days"}};
        for (String[] page : pages) {
            AboutActivity about = open(AboutActivity.class, new Intent().putExtra("from", page[0]));
            WebView web = about.findViewById(R.id.web_view);
            // The page body arrives after a request, so wait until loadDataWithBaseURL has been
            // called before reading its data.
            waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(page[2]));
            assertEquals(page[1], ((TextView) about.findViewById(R.id.about_us_text)).getText().toString());
            assertEquals("Version Name :1.0", ((TextView) about.findViewById(R.id.versionnametextV)).getText().toString());
            // The back control must finish the screen for every page.
            click(about, R.id.bck);
            assertTrue(about.isFinishing());
        }
    }

    @Test
    public void aPageTheServerRefusesShowsItsMessageInASnackbar() throws Exception {
        // With refund_policy removed from the server's pages, page "3" fails, and the server's
        // message must appear verbatim in the snackbar.
        server.data.getAsJsonObject("pages").remove("refund_policy");
        AboutActivity about = open(AboutActivity.class, new Intent().putExtra("from", "3"));
        // The snackbar text view id comes from the Material library.
        waitUntil(() -> about.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("No page found for refund_policy",
                ((TextView) about.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void changePasswordChecksFieldsThenTheOldPassword() throws Exception {
        ChangePasswordActivity screen = open(ChangePasswordActivity.class, new Intent());
        // Only the old password is filled, so the empty-field check fires locally, before any
        // request is sent.
        type(screen, R.id.edt_o_pass, "demo1234");
        click(screen, R.id.ll_done_change_password);
        assertEquals("Required field missing", ShadowToast.getTextOfLatestToast());
        // Both new fields are now filled but differ, so the match check fires next.
        type(screen, R.id.edt_n_pass, "new-pass-1");
        type(screen, R.id.edt_c_pass, "new-pass-2");
        click(screen, R.id.ll_done_change_password);
        assertEquals("Password doesn't match", ShadowToast.getTextOfLatestToast());

        // The fields now agree but the old password is wrong. The server refuses it and the screen
        // stays open.
        type(screen, R.id.edt_o_pass, "wrong-old");
        type(screen, R.id.edt_c_pass, "new-pass-1");
        click(screen, R.id.ll_done_change_password);
        waitForToast("Old password is incorrect");
        assertFalse(screen.isFinishing());

        // With the right old password, the server stores "new-pass-1" in the user's record and the
        // screen finishes.
        type(screen, R.id.edt_o_pass, "demo1234");
        click(screen, R.id.ll_done_change_password);
        waitForToast("Password changed successfully");
        assertTrue(screen.isFinishing());
        assertEquals("new-pass-1", demoUser.get("password").getAsString());

        // A fresh screen given the former password is refused, which shows the old password was
        // really replaced.
        ChangePasswordActivity again = open(ChangePasswordActivity.class, new Intent());
        type(again, R.id.edt_o_pass, "demo1234");
        type(again, R.id.edt_n_pass, "x");
        type(again, R.id.edt_c_pass, "x");
        click(again, R.id.ll_done_change_password);
        waitForToast("Old password is incorrect");
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCodeAndAllThreeScreensClose() throws Exception {
        NewForgotPassoword forgot = open(NewForgotPassoword.class, new Intent());
        // "12345" fails the local phone check. "7000000009" passes it, but the server has no
        // account for it. "7000000001" is a known account and moves on.
        type(forgot, R.id.edt_verify, "12345");
        click(forgot, R.id.btn_verify);
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.edt_verify, "7000000009");
        click(forgot, R.id.btn_verify);
        waitForToast("No account with 7000000009");
        type(forgot, R.id.edt_verify, "7000000001");
        click(forgot, R.id.btn_verify);
        // The verified number starts the OTP screen. Its intent is then taken with
        // getNextStartedActivity and passed to open.
        waitUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);

        OtpScreenActivity otp = open(OtpScreenActivity.class, shadowOf(forgot).getNextStartedActivity());
        type(otp, R.id.edt_verify, "99999");
        click(otp, R.id.btn_verify);
        waitForToast("The code is wrong");
        // The correct code is read from the server's sent_codes map under the phone number.
        type(otp, R.id.edt_verify, server.data.getAsJsonObject("sent_codes").get("7000000001").getAsString());
        click(otp, R.id.btn_verify);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);

        ResetPasswordActivity reset = open(ResetPasswordActivity.class, shadowOf(otp).getNextStartedActivity());
        click(reset, R.id.txt_continue_btn);
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_pass_login, "fresh-pass");
        // The confirmation is one letter short, so the mismatch check fires.
        type(reset, R.id.edt_confirm_pass_login, "fresh-pas");
        click(reset, R.id.txt_continue_btn);
        assertEquals("Password does not match", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_confirm_pass_login, "fresh-pass");
        click(reset, R.id.txt_continue_btn);
        waitForToast("Password reset successfully");
        // A successful reset finishes the forgot, OTP and reset screens together.
        assertTrue(forgot.isFinishing() && otp.isFinishing() && reset.isFinishing());
        assertEquals("fresh-pass", demoUser.get("password").getAsString());
    }
}
