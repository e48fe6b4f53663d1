/*
 * Callback the splash presenter uses to signal that the app may continue.
 */
package ru.pelnetix.ui.splash;

import ru.pelnetix.ui.base.BaseView;

interface SplashView extends BaseView {
    void onInitComplete();
}
