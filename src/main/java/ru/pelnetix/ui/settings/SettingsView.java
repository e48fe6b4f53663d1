/*
 * Contract SettingsPresenter uses to push stored settings into the settings screen and to open the
 * clinic credentials editor with the current name and phone. It is package-private, so only
 * classes in this package can implement it.
 */
package ru.pelnetix.ui.settings;

import java.util.Set;

import ru.pelnetix.ui.base.BaseView;

interface SettingsView extends BaseView {

    void openClinicCredentialsDialog(String name, String phone);

    void setAuthMode(int mode);

    void setEmergencyMode(int mode);

    void setCallCenterValues(String name, String phone);

    void setSMSValues(String text, Set<String> phones);

    void setEmergencyValue(String emergencyValue);
}
