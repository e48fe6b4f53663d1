/*
 * Main screen with a navigation drawer and four swipe buttons whose activation is forwarded to
 * StartPresenter. The presenter picks the action and calls back the StartView methods implemented
 * here, which start other screens, open web pages, place calls, send SMS or relabel the emergency
 * button. Settings open for a result, and a RESULT_OK return retries the medical record flow
 * through the presenter.
 */
package ru.pelnetix.ui.start;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.ebanx.swipebtn.SwipeButton;
import com.google.android.material.navigation.NavigationView;

import java.util.Set;

import ru.pelnetix.R;
import ru.pelnetix.databinding.ActivityMainBinding;
import ru.pelnetix.domain.Credentials;
import ru.pelnetix.domain.Logs;
import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.injection.component.ActivityComponent;
import ru.pelnetix.ui.base.BaseActivity;
import ru.pelnetix.ui.login.LoginActivity;
import ru.pelnetix.ui.profiles.ProfilesActivity;
import ru.pelnetix.ui.qrcode.QrCodeActivity;
import ru.pelnetix.ui.settings.SettingsActivity;

public class StartActivity extends BaseActivity<StartPresenter> implements
        StartView,
        NavigationView.OnNavigationItemSelectedListener {

    private ActivityMainBinding binding;
    /**
     * Request code that links the settings result in onActivityResult to openSettings.
     */
    final int settingsCode = 1000;
    SwipeButton account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Toolbar toolbar = binding.barMain.toolbar;
        setSupportActionBar(toolbar);

        // Connects the toolbar's home button to the drawer; syncState makes the icon match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        binding.navView.setNavigationItemSelectedListener(this);

        // Each swipe button passes this activity as the view, so the presenter acts on it
        // directly.
        binding.barMain.idContentMain.appointment.setOnActiveListener(() ->
                presenter.onClickAppointment(this)
        );

        binding.barMain.idContentMain.account.setOnActiveListener(() ->
                presenter.onClickMedicalRecord(this)
        );

        binding.barMain.idContentMain.emergencyCall.setOnActiveListener(() ->
                presenter.onClickEmergency(this)
        );

        binding.barMain.idContentMain.qrBtn.setOnActiveListener( () ->
                presenter.onClickQRCode(this)
        );
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; the default back handling runs only when the drawer is
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_profiles:
                // The menu opens profiles with open_for_edit true, while openProfiles, reached
                // from the medical record flow with several profiles, passes false.
                Intent intent = new Intent(this, ProfilesActivity.class);
                intent.putExtra("open_for_edit", true);
                startActivity(intent);
                break;
            case R.id.nav_medical_record:
                presenter.onClickMedicalRecord(this);
                break;
            case R.id.nav_settings:
                openSettings();
                break;
            case R.id.nav_medical_site:
                openLink("https://clinic-portal.example/");
                break;
            default:
                Logs.e(this, "Unsupported menu item");

                break;
        }

        // This runs for unknown ids as well, so the drawer closes after any selection.
        binding.drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    public void call(String phone) {
        Uri call = Uri.parse("tel:" + phone);
        // Without the call permission only the dialer can be opened
        String action = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED
                ? Intent.ACTION_DIAL
                : Intent.ACTION_CALL;

        startActivity(new Intent(action, call));
    }

    @Override
    public void openAuthForm(ProfileEntry profile) {
        // With a profile, its login and password are URL-encoded into the portal's auth form
        // address and opened as a link; with null, which the presenter passes when no profiles
        // exist, the in-app login screen opens.
        if (profile != null) {
            String url = String.format("https://clinic-portal.example/m/auth/?AUTH_FORM=Y&TYPE=AUTH&USER_LOGIN=%s&USER_PASSWORD=%s",
                    Uri.encode(profile.getLogin()), Uri.encode(profile.getPassword()));

            openLink(url);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void openProfiles() {
        Intent intent = new Intent(this, ProfilesActivity.class);
        intent.putExtra("open_for_edit", false);
        startActivity(intent);
    }

    @Override
    @Deprecated
    public void openMedicalRecord(Credentials credentials, boolean isAuthorized) {
        // Builds the address with getMedicalRecordLink, a helper inherited from the base activity.
        openLink(getMedicalRecordLink(credentials));
    }

    @Override
    public void openLinkFromQrCode(boolean isFromMedicalRecord) {
        Intent intent = new Intent(this, QrCodeActivity.class);

        // The settings extra tells QrCodeActivity whether the request came from the medical record
        // flow (true) or from the QR swipe button (false).
        intent.putExtra("settings", isFromMedicalRecord);
        startActivity(intent);
    }

    @Override
    public void openSettings() {
        // Started for a result so that an OK return can resume the medical record flow.
        startActivityForResult(new Intent(this, SettingsActivity.class), settingsCode);
    }

    @Override
    public void openUnauthorizedAppointment() {
        openLink("https://clinic-portal.example/m/schedule/");
    }

    @Override
    public void sendMessage(String text, Set<String> phones) {
        // With the SMS permission send directly, otherwise hand over to the messaging app
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
            // Each number gets its own sendTextMessage call with no sent or delivery intents, so
            // the toast confirms only that sending began.
            SmsManager smsManager = SmsManager.getDefault();

            for (String phone : phones) {
                smsManager.sendTextMessage(phone, null, text, null, null);
            }

            showToast(getString(R.string.msg_message_sent));
        } else {
            // Without the permission the numbers, in the set's iteration order, are joined into
            // one smsto: URI, e.g. {"111", "222"} gives smsto:111;222, and sms_body prefills the
            // text.
            Uri sms = Uri.parse("smsto:" + TextUtils.join(";", phones));
            startActivity(new Intent(Intent.ACTION_SENDTO, sms).putExtra("sms_body", text));
        }
    }

    @Override
    public void showEmergencyCallNeedSettings() {
        // The three show methods only set the emergency button label; attachView in the presenter
        // picks which one runs.
        binding.barMain.idContentMain.emergencyCall.setText(getString(R.string.msg_emergency_call_empty));
    }

    @Override
    public void showEmergencyCallPhone(String phone) {
        binding.barMain.idContentMain.emergencyCall.setText(phone);
    }

    @Override
    public void showEmergencyCallSendSMS() {
        binding.barMain.idContentMain.emergencyCall.setText(getString(R.string.send_sms_on_my_number));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from settings retries the medical record flow; a cancelled result or
        // another request code does nothing.
        if (resultCode == RESULT_OK && requestCode == settingsCode) {
            presenter.onClickMedicalRecord(this);
        }
    }
}
