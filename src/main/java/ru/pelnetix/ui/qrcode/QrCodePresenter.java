/*
 * Accepts scanned text only when it begins with one fixed link prefix, sending it to openAccount,
 * and otherwise calls incorrectLink.
 */
package ru.pelnetix.ui.qrcode;

import javax.inject.Inject;

import ru.pelnetix.ui.base.BasePresenter;

public class QrCodePresenter extends BasePresenter<QrCodeView> {
    @Inject
    QrCodePresenter() {
    }

    void onScanResult(String result) {
        // The prefix match is exact and case-sensitive, scheme included.
        if(result.startsWith("http://qr-login.example/")) {
            getView().openAccount(result);
        } else {
            getView().incorrectLink();
        }
    }
}
