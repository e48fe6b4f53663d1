/*
 * Presenter that keeps the settings in DataStore and mirrors them into a SettingsView. attachView
 * pushes every stored value to the view. Each other method either writes a change to the store and
 * shows it in the view, or only reads the store. Auth and emergency mode changes are stored
 * without any call back to the view.
 */
package ru.pelnetix.ui.settings;

import javax.inject.Inject;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.ui.base.BasePresenter;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    private DataStore dataStore;

    @Inject
    SettingsPresenter(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(SettingsView view) {
        super.attachView(view);

        view.setAuthMode(dataStore.getAuthMode());
        view.setEmergencyMode(dataStore.getEmergencyMode());

        view.setCallCenterValues(dataStore.getCallCenterName(), dataStore.getCallCenterPhone());
        view.setSMSValues(dataStore.getSMSText(), dataStore.getSMSPhones());

        view.setEmergencyValue(dataStore.getEmergencyCallPhone());
    }

    void onSetMessagePhones(SettingsView view) {
        view.setSMSValues(dataStore.getSMSText(), dataStore.getSMSPhones());
    }

    void onSetMessageText(SettingsView view, String text) {
        dataStore.setSMSText(text);

        // The text just written is passed on directly, while the phones are read from the store.
        view.setSMSValues(text, dataStore.getSMSPhones());
    }

    void onChangeClinicCredentials(SettingsView view, String name, String phone) {
        dataStore.setCallCenterName(name);
        dataStore.setCallCenterPhone(phone);

        view.setCallCenterValues(name, phone);
    }

    void onClickEditClinicCredentials(SettingsView view) {
        view.openClinicCredentialsDialog(dataStore.getCallCenterName(), dataStore.getCallCenterPhone());
    }

    void onSetAuthMode(int authMode) {
        dataStore.setAuthMode(authMode);
    }

    void onSetEmergencyMode(int mode) {
        dataStore.setEmergencyMode(mode);
    }

    void onSetEmergencyValue(SettingsView view, String phone) {
        // Null or empty phones are ignored, leaving both store and view unchanged. After a write,
        // the view is refreshed from the store rather than from the argument.
        if (phone != null && !phone.isEmpty()) {
            dataStore.setEmergencyCallPhone(phone);

            view.setEmergencyValue(dataStore.getEmergencyCallPhone());
        }
    }
}
