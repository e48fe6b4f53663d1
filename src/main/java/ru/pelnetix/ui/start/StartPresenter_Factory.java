/*
 * Builds StartPresenter for dependency injection from two providers, fetching a DataStore and a
 * ProfileStore on each get(), so each call yields a new presenter. The create overloads accept
 * either javax.inject or Dagger providers and wrap the former with Providers.asDaggerProvider.
 * newInstance constructs a presenter directly from given instances.
 */
package ru.pelnetix.ui.start;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  public StartPresenter_Factory(
      Provider<DataStore> dataStoreProvider, Provider<ProfileStore> profileStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public StartPresenter get() {
    return newInstance(dataStoreProvider.get(), profileStoreProvider.get());
  }

  public static StartPresenter_Factory create(
      javax.inject.Provider<DataStore> dataStoreProvider,
      javax.inject.Provider<ProfileStore> profileStoreProvider) {
    return new StartPresenter_Factory(
        Providers.asDaggerProvider(dataStoreProvider),
        Providers.asDaggerProvider(profileStoreProvider));
  }

  public static StartPresenter_Factory create(
      Provider<DataStore> dataStoreProvider, Provider<ProfileStore> profileStoreProvider) {
    return new StartPresenter_Factory(dataStoreProvider, profileStoreProvider);
  }

  public static StartPresenter newInstance(DataStore dataStore, ProfileStore profileStore) {
    return new StartPresenter(dataStore, profileStore);
  }
}
