/*
 * Decides what the start screen's buttons do, using settings held in DataStore and saved profiles
 * in ProfileStore. attachView labels the emergency button for the current emergency mode.
 * onClickEmergency dials the clinic or emergency number, or sends SMS to the configured numbers,
 * recording each action through registerCall. onClickMedicalRecord routes by auth mode to
 * settings, QR scanning, a direct login or a profile choice, and a missing number or text sends
 * the user to settings instead.
 */
package ru.pelnetix.ui.start;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.Logs;
import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.ui.base.BasePresenter;

public class StartPresenter extends BasePresenter<StartView> {
    private DataStore dataStore;
    private ProfileStore profileStore;

    @Inject
    StartPresenter(DataStore dataStore, ProfileStore profileStore) {
        this.dataStore = dataStore;
        this.profileStore = profileStore;
    }

    @Override
    public void attachView(StartView view) {
        super.attachView(view);

        String phone = null;

        // CLINIC and SERVICE only pick a number and reach the shared empty check below; SMS
        // returns early when it has at least one number, and with none it leaves phone null, so
        // the label asks for settings.
        switch (dataStore.getEmergencyMode()) {
            case DataStore.EMERGENCY_CLINIC: // call center phone
                phone = dataStore.getCallCenterPhone();
                break;
            case DataStore.EMERGENCY_SERVICE: // emergency call phone
                phone = dataStore.getEmergencyCallPhone();
                break;
            case DataStore.EMERGENCY_SMS: // SMS to the user's numbers
                Set<String> phones = dataStore.getSMSPhones();

                if (phones.size() > 0) {
                    view.showEmergencyCallSendSMS();

                    return;
                }
                break;
            default:
                // An unknown mode is logged and leaves the label as the layout set it.
                Logs.e(this, "Unsupported emergency mode %s", dataStore.getEmergencyMode());

                return;
        }

        if (phone == null || phone.isEmpty()) {
            view.showEmergencyCallNeedSettings();
        } else {
            view.showEmergencyCallPhone(phone);
        }
    }

    void onClickAppointment(StartView view) {
        view.openUnauthorizedAppointment();
    }

    void onClickQRCode(StartView view) {
        view.openLinkFromQrCode(false);
    }

    void onClickEmergency(StartView view) {
        switch (dataStore.getEmergencyMode()) {
            case DataStore.EMERGENCY_CLINIC: // call center phone
                // The event code passed on tells registerCall which kind of contact was made.
                checkAndCall(view, DataStore.EMERGENCY_CLINIC, dataStore.getCallCenterPhone());
                break;
            case DataStore.EMERGENCY_SERVICE: // emergency call phone
                checkAndCall(view, DataStore.EMERGENCY_SERVICE, dataStore.getEmergencyCallPhone());
                break;
            case DataStore.EMERGENCY_SMS: // SMS to the user's numbers
                checkAndSendMessage(view, dataStore.getSMSPhones(), dataStore.getSMSText());
                break;
            default:
                Logs.e(this, "Unsupported emergency mode %s", dataStore.getEmergencyMode());

                break;
        }
    }

    void onClickMedicalRecord(StartView view) {
        switch (dataStore.getAuthMode()) {
            case DataStore.AUTH_NONE: // not configured yet
                view.openSettings();
                break;
            case DataStore.AUTH_QR_CODE:
                view.openLinkFromQrCode(true);
                break;
            case DataStore.AUTH_LOGIN: // authorization through saved profiles
                List<ProfileEntry> profiles = profileStore.getProfiles();

                // Exactly one profile signs in directly, none opens the login screen through a
                // null profile, and two or more open the profiles list.
                if (profiles.size() == 1) {
                    view.openAuthForm(profiles.get(0));
                } else if (profiles.size() == 0) {
                    view.openAuthForm(null);
                } else {
                    view.openProfiles();
                }

                break;
            default:
                Logs.e(this, "Unsupported authenticate mode %s", dataStore.getAuthMode());

                break;
        }
    }

    private void checkAndCall(StartView view, int event, String phone) {
        // A call is recorded and placed only when a number exists; otherwise settings open so one
        // can be entered.
        if (phone == null || phone.isEmpty()) {
            view.openSettings();
        } else {
            dataStore.registerCall(event, phone);
            view.call(phone);
        }
    }

    private void checkAndSendMessage(StartView view, Set<String> phones, String message) {
        // Both non-empty text and at least one number are needed; all numbers are recorded
        // together as one SMS event before sending.
        if (message == null || message.isEmpty() || phones.size() == 0) {
            view.openSettings();
        } else {
            dataStore.registerCall(DataStore.EMERGENCY_SMS, phones.toArray(new String[phones.size()]));
            view.sendMessage(message, phones);
        }
    }
}
