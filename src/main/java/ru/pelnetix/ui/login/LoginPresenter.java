/*
 * Checks the login form and decides the next screen. Empty credentials or a failed ProfileStore
 * save report an error to the view. Otherwise the two flags choose between opening the profiles
 * screen and the web account.
 */
package ru.pelnetix.ui.login;

import android.net.Uri;

import javax.inject.Inject;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;
import ru.pelnetix.domain.entity.ProfileEntry;
import ru.pelnetix.ui.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {

    private DataStore dataStore;
    private ProfileStore profileStore;

    private int authType;

    @Inject
    LoginPresenter(DataStore dataStore, ProfileStore profileStore) {
        this.dataStore = dataStore;
        this.profileStore = profileStore;
    }

    @Deprecated
    void setAuthType(int type) {
        authType = type;
    }

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
    }

    /**
     * Passes the profile to the view only when a view is attached.
     */
    void setCurrentProfile(ProfileEntry profile) {
        LoginView view = getView();

        if (view != null) {
            view.setCurrentProfile(profile);
        }
    }

    /**
     * A null or empty login or password fails before anything is stored; the name is not checked.
     * The profile is saved before either navigation, so the account path saves it too. If both
     * flags are false, the profile is saved and nothing else happens.
     */
    void onClickConfirm(String login, String password, String name, boolean storeProfiles, boolean storeCabinet) {
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            getView().credentialFailure();
        } else {
            if (!profileStore.addNewProfile(name, login, password)) {
                getView().addProfileFailure();
            } else {
                if (storeProfiles) {
                    getView().openProfiles();
                } else if (storeCabinet) {
                    // Login and password are URI-encoded so characters such as & or spaces keep
                    // the query intact, for example "a b" becomes "a%20b".
                    String url = String.format("https://clinic-portal.example/m/auth/?AUTH_FORM=Y&TYPE=AUTH&USER_LOGIN=%s&USER_PASSWORD=%s", Uri.encode(login), Uri.encode(password));
                    getView().openAccount(url);
                }
            }
        }
    }
}
