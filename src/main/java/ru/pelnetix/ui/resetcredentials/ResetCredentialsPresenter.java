/*
 * Presenter for the reset screen: it holds the injected ProfileStore, and resetCredentials only
 * tells the given view to close.
 */
package ru.pelnetix.ui.resetcredentials;

import javax.inject.Inject;

import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.ui.base.BasePresenter;

public class ResetCredentialsPresenter extends BasePresenter<ResetCredentialsView> {

    private ProfileStore profileStore;

    @Inject
    ResetCredentialsPresenter(ProfileStore profileStore) {
        this.profileStore = profileStore;
    }

    void resetCredentials(ResetCredentialsView view) {
        view.close();
    }
}
