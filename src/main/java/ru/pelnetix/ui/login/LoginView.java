/*
 * Callbacks that LoginPresenter uses to report form errors and to open the next screen or an
 * account link.
 */
package ru.pelnetix.ui.login;

import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.ui.base.BaseView;

public interface LoginView extends BaseView {
    @Deprecated
    int OPEN_MEDICAL_RECORD = 1;
    @Deprecated
    int OPEN_APPOINTMENT = 2;

    void credentialFailure();

    void addProfileFailure();

    void openProfiles();

    void openAccount(String url);

    void setCurrentProfile(ProfileEntry profile);
}
