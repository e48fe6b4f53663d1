/*
 * The presenter's two outcomes for scanned text: reject it, or open it as an account link.
 */
package ru.pelnetix.ui.qrcode;

import ru.pelnetix.ui.base.BaseView;

interface QrCodeView extends BaseView {
    void incorrectLink();

    void openAccount(String url);
}
