/*
 * Contract between StartPresenter and its screen: navigation targets, call and SMS actions, and
 * three ways to label the emergency button.
 */
package ru.pelnetix.ui.start;

import java.util.Set;

import ru.pelnetix.domain.Credentials;
import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.ui.base.BaseView;

public interface StartView extends BaseView {
    void call(String phone);

    void openAuthForm(ProfileEntry profile);
    void openProfiles();
    void openSettings();

    void openLinkFromQrCode(boolean isFromMedicalRecord);

    @Deprecated
    void openMedicalRecord(Credentials credentials, boolean isAuthorized);

    void openUnauthorizedAppointment();

    /**
     * The phones set serves both for sending one message per number and, without permission, for
     * building a single multi-recipient URI.
     */
    void sendMessage(String text, Set<String> phones);

    void showEmergencyCallNeedSettings();
    void showEmergencyCallPhone(String phone);
    void showEmergencyCallSendSMS();
}
