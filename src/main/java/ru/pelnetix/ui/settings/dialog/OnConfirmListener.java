/*
 * Callback through which EmergencyPhoneDialog hands over the phone text entered on save.
 */
package ru.pelnetix.ui.settings.dialog;

public interface OnConfirmListener {
    void onConfirm(String phone);
}
