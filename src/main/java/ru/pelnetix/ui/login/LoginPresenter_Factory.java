/*
 * Supplies LoginPresenter instances to Dagger. Each get takes one DataStore and one ProfileStore
 * from the stored providers and builds a new presenter. The two create overloads accept either
 * Dagger or javax.inject providers, and the latter are converted with Providers.asDaggerProvider.
 * newInstance builds a presenter directly from dependencies it is given.
 */
package ru.pelnetix.ui.login;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

    private final Provider<DataStore> dataStoreProvider;

    private final Provider<ProfileStore> profileStoreProvider;

    public LoginPresenter_Factory(Provider<DataStore> dataStoreProvider,
            Provider<ProfileStore> profileStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.profileStoreProvider = profileStoreProvider;
    }

    @Override
    public LoginPresenter get() {
        // The providers are queried on every get, so whoever supplies them decides whether the
        // dependencies are shared or new.
        return newInstance(dataStoreProvider.get(), profileStoreProvider.get());
    }

    public static LoginPresenter_Factory create(javax.inject.Provider<DataStore> dataStoreProvider,
            javax.inject.Provider<ProfileStore> profileStoreProvider) {
        return new LoginPresenter_Factory(Providers.asDaggerProvider(dataStoreProvider),
                Providers.asDaggerProvider(profileStoreProvider));
    }

    public static LoginPresenter_Factory create(Provider<DataStore> dataStoreProvider,
            Provider<ProfileStore> profileStoreProvider) {
        return new LoginPresenter_Factory(dataStoreProvider, profileStoreProvider);
    }

    public static LoginPresenter newInstance(DataStore dataStore, ProfileStore profileStore) {
        return new LoginPresenter(dataStore, profileStore);
    }
}
