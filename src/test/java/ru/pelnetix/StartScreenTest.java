/*
 * Robolectric tests of the start screen's swipe actions and drawer, each driven by what the
 * DataStore holds when StartActivity is opened. A test seeds the store, opens a fresh
 * StartActivity so its presenter reads the current values, swipes a control, and then checks the
 * started intent, the URL loaded, the SMS sent, or the call log. Permissions are granted on the
 * application shadow between steps to switch between dialing and calling, and between handing off
 * to the SMS app and sending directly.
 */
package ru.pelnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.pelnetix.TestApp.app;
import static ru.pelnetix.TestApp.dataStore;
import static ru.pelnetix.TestApp.follow;
import static ru.pelnetix.TestApp.loadedUrl;
import static ru.pelnetix.TestApp.open;
import static ru.pelnetix.TestApp.swipe;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.entity.CallEntry;
import ru.pelnetix.ui.login.LoginActivity;
import ru.pelnetix.ui.profiles.ProfilesActivity;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.ui.settings.SettingsActivity;
import ru.pelnetix.ui.start.StartActivity;
import ru.pelnetix.ui.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private final DataStore store = dataStore();

    /**
     * A new activity is opened on every call, so each store change made in between shows up in the
     * next one.
     */
    private StartActivity start() {
        return open(StartActivity.class);
    }

    private static String label(Activity activity) {
        return TestApp.text(activity, R.id.emergency_call);
    }

    /**
     * Granted on the application shadow, so any activity opened after this call sees the
     * permission.
     */
    private static void grant(String... permissions) {
        shadowOf((Application) app()).grantPermissions(permissions);
    }

    /**
     * The range 0 to Long.MAX_VALUE reads the whole call log.
     */
    private static List<CallEntry> calls() {
        return dataStore().getCalls(0, Long.MAX_VALUE);
    }

    /**
     * With no mode set, the call-center number is used, and the label falls back to the empty
     * message until a number exists.
     */
    @Test
    public void emergencyLabelFollowsTheStoredMode() {
        assertEquals(app().getString(R.string.msg_emergency_call_empty), label(start()));

        store.setCallCenterPhone("+7 (800) 100-20-30");
        assertEquals("+7 (800) 100-20-30", label(start()));

        // Service mode ignores the call-center number and shows only the emergency phone.
        store.setEmergencyMode(DataStore.EMERGENCY_SERVICE);
        assertEquals(app().getString(R.string.msg_emergency_call_empty), label(start()));
        store.setEmergencyCallPhone("112");
        assertEquals("112", label(start()));

        // SMS mode shows a fixed label once any number is stored rather than the number itself.
        store.setEmergencyMode(DataStore.EMERGENCY_SMS);
        assertEquals(app().getString(R.string.msg_emergency_call_empty), label(start()));
        store.setSMSPhones(new HashSet<>(Arrays.asList("+7 (900) 000-00-01")));
        assertEquals(app().getString(R.string.send_sms_on_my_number), label(start()));
    }

    /**
     * Without CALL_PHONE the number is only put into the dialer; once it is granted the call is
     * placed directly.
     */
    @Test
    public void emergencyCallRegistersAndCallsOrDials() {
        store.setCallCenterPhone("88001002030");
        StartActivity start = start();
        swipe(start.findViewById(R.id.emergency_call));
        Intent dial = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:88001002030", dial.getDataString());

        grant(Manifest.permission.CALL_PHONE);
        store.setEmergencyMode(DataStore.EMERGENCY_SERVICE);
        store.setEmergencyCallPhone("112");
        start = start();
        swipe(start.findViewById(R.id.emergency_call));
        Intent call = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:112", call.getDataString());

        // Each swipe is logged in the order it was made, both the dial and the direct call, with
        // its mode and the phones used.
        List<CallEntry> calls = calls();
        assertEquals(2, calls.size());
        assertEquals(DataStore.EMERGENCY_CLINIC, calls.get(0).mode);
        assertEquals(DataStore.EMERGENCY_SERVICE, calls.get(1).mode);
        assertEquals("112", calls.get(1).phones[0]);
    }

    /**
     * Without SEND_SMS the message goes to the SMS app as one smsto: intent holding both numbers,
     * with the text in sms_body.
     */
    @Test
    public void emergencySmsIsSentToEveryNumberOrHandedToTheSmsApp() {
        store.setEmergencyMode(DataStore.EMERGENCY_SMS);
        store.setSMSPhones(new HashSet<>(Arrays.asList("+79000000001", "+79000000002")));
        store.setSMSText("Help");

        StartActivity start = start();
        swipe(start.findViewById(R.id.emergency_call));
        Intent sms = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getDataString().startsWith("smsto:"));
        assertTrue(sms.getDataString().contains("+79000000001") && sms.getDataString().contains("+79000000002"));
        assertEquals("Help", sms.getStringExtra("sms_body"));

        // Once it is granted, SmsManager sends the text itself and a toast confirms it.
        grant(Manifest.permission.SEND_SMS);
        start = start();
        swipe(start.findViewById(R.id.emergency_call));
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("Help", sent.getText());
        assertEquals(app().getString(R.string.msg_message_sent), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Both attempts are logged; the second entry records both numbers.
        assertEquals(2, calls().size());
        assertEquals(2, calls().get(1).phones.length);
    }

    /**
     * A missing phone or a missing SMS text both send the user to settings, and no call is logged.
     */
    @Test
    public void emergencyWithoutNumberOrTextOpensSettings() {
        StartActivity start = start();
        swipe(start.findViewById(R.id.emergency_call));
        follow(start, SettingsActivity.class);

        store.setEmergencyMode(DataStore.EMERGENCY_SMS);
        store.setSMSPhones(new HashSet<>(Arrays.asList("+79000000001")));
        start = start();
        swipe(start.findViewById(R.id.emergency_call));
        follow(start, SettingsActivity.class);
        assertTrue(calls().isEmpty());
    }

    @Test
    public void appointmentOpensTheScheduleWebPage() {
        StartActivity start = start();
        swipe(start.findViewById(R.id.appointment));
        assertEquals("https://clinic-portal.example/m/schedule/", loadedUrl(start));
    }

    /**
     * The medical-record swipe follows the auth mode: none opens settings, QR code opens the
     * scanner, and login opens LoginActivity while no profile exists.
     */
    @Test
    public void medicalRecordFollowsTheAuthMode() {
        StartActivity start = start();
        swipe(start.findViewById(R.id.account));
        follow(start, SettingsActivity.class);

        store.setAuthMode(DataStore.AUTH_QR_CODE);
        start = start();
        swipe(start.findViewById(R.id.account));
        assertTrue(follow(start, QrCodeActivity.class).getIntent().getBooleanExtra("settings", false));

        store.setAuthMode(DataStore.AUTH_LOGIN);
        start = start();
        swipe(start.findViewById(R.id.account));
        follow(start, LoginActivity.class);

        // With one profile the login page is loaded with its credentials URL-encoded, so the space
        // becomes %20 and the & becomes %26.
        TestApp.profileStore().addNewProfile("home", "user 1", "pass&1");
        start = start();
        swipe(start.findViewById(R.id.account));
        assertEquals("https://clinic-portal.example/m/auth/?AUTH_FORM=Y&TYPE=AUTH&USER_LOGIN=user%201&USER_PASSWORD=pass%261",
                loadedUrl(start));

        // With two profiles, an OK result from settings opens the profile list with open_for_edit
        // set to false.
        TestApp.profileStore().addNewProfile("work", "user2", "pass2");
        start = start();
        shadowOf(start).receiveResult(new Intent(start, SettingsActivity.class), Activity.RESULT_OK, null);
        ProfilesActivity profiles = follow(start, ProfilesActivity.class);
        assertFalse(profiles.getIntent().getBooleanExtra("open_for_edit", true));
    }

    @Test
    public void qrSwipeOpensTheScanner() {
        StartActivity start = start();
        swipe(start.findViewById(R.id.qr_btn));
        // The QR button opens the scanner with the "settings" extra false, unlike the
        // medical-record route.
        assertFalse(follow(start, QrCodeActivity.class).getIntent().getBooleanExtra("settings", true));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawerFirst() {
        StartActivity start = start();
        NavigationView nav = start.findViewById(R.id.nav_view);
        // Profiles from the drawer opens with open_for_edit true; medical record follows the same
        // auth-mode rule as the swipe, so with no mode it opens settings.
        nav.getMenu().performIdentifierAction(R.id.nav_profiles, 0);
        assertTrue(follow(start, ProfilesActivity.class).getIntent().getBooleanExtra("open_for_edit", false));
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        follow(start, SettingsActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_medical_record, 0);
        follow(start, SettingsActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_medical_site, 0);
        assertEquals("https://clinic-portal.example/", loadedUrl(start));

        DrawerLayout drawer = start.findViewById(R.id.drawer_layout);
        // Opening without animation and then idling leaves the drawer fully open before the
        // listener is attached.
        drawer.openDrawer(GravityCompat.START, false);
        TestApp.idle();
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        start.onBackPressed();
        // no frames are drawn here, so the drawer is seen starting to slide closed
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        assertFalse(start.isFinishing());
    }

    @Test
    public void webPageLoadsItsLinkWithJavaScriptInsideTheApp() {
        StartActivity start = start();
        WebViewActivity.show("https://clinic-portal.example/page", start);
        WebViewActivity page = follow(start, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://clinic-portal.example/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Returning false keeps followed links inside the WebView instead of handing them to
        // another app.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://clinic-portal.example/next"));
    }
}
