/*
 * Lists the error and toast messages a presenter can ask its view to show, either as text or as a
 * string resource id.
 */
package ru.pelnetix.ui.base;

import androidx.annotation.StringRes;

public interface BaseView {

    void showError(CharSequence message);

    void showToast(CharSequence message);

    void showToast(@StringRes int message);

    void showToast(CharSequence message, int duration);

    void showToast(@StringRes int message, int duration);
}
