/*
 * View contract for the reset screen; the presenter calls close() once the user confirms.
 */
package ru.pelnetix.ui.resetcredentials;

import ru.pelnetix.ui.base.BaseView;

public interface ResetCredentialsView extends BaseView {

    void close();

}
