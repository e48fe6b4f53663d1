/*
 * Builds CallEventsPresenter instances for Dagger. get asks the stored provider for a DataStore
 * each time and creates a new presenter, so each call returns a fresh instance. The javax.inject
 * overload of create first wraps its provider with Providers.asDaggerProvider.
 */
package ru.pelnetix.ui.callevents;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;

public final class CallEventsPresenter_Factory implements Factory<CallEventsPresenter> {

    private final Provider<DataStore> dataStoreProvider;

    public CallEventsPresenter_Factory(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public CallEventsPresenter get() {
        return newInstance(dataStoreProvider.get());
    }

    public static CallEventsPresenter_Factory create(
            javax.inject.Provider<DataStore> dataStoreProvider) {
        return new CallEventsPresenter_Factory(Providers.asDaggerProvider(dataStoreProvider));
    }

    public static CallEventsPresenter_Factory create(Provider<DataStore> dataStoreProvider) {
        return new CallEventsPresenter_Factory(dataStoreProvider);
    }

    public static CallEventsPresenter newInstance(DataStore dataStore) {
        return new CallEventsPresenter(dataStore);
    }
}
