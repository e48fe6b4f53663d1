/*
 * Callbacks the presenter uses to fill the phone list, close the screen or ask for confirmation.
 */
package ru.pelnetix.ui.messagephones;

import java.util.List;

import ru.pelnetix.ui.base.BaseView;

public interface MessagePhonesView extends BaseView {
    void close();

    void confirmClose();

    void setMessagePhones(List<String> messagePhones);
}
