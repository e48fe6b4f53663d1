/*
 * Presenter whose single step tells the attached SplashView that initialization is complete; the
 * view must already be attached.
 */
package ru.pelnetix.ui.splash;

import javax.inject.Inject;

import ru.pelnetix.ui.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView> {
    @Inject
    SplashPresenter() {
    }

    void onComplete() {
        getView().onInitComplete();
    }
}
