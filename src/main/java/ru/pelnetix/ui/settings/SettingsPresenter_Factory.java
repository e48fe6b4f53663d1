/*
 * Dagger factory for SettingsPresenter. Each call to get() asks the stored provider for a
 * DataStore and builds a fresh presenter through newInstance, which callers can also use directly
 * when they already hold a DataStore.
 */
package ru.pelnetix.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<DataStore> dataStoreProvider;

  public SettingsPresenter_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SettingsPresenter get() {
    return newInstance(dataStoreProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static SettingsPresenter_Factory create(javax.inject.Provider<DataStore> dataStoreProvider) {
    return new SettingsPresenter_Factory(Providers.asDaggerProvider(dataStoreProvider));
  }

  public static SettingsPresenter_Factory create(Provider<DataStore> dataStoreProvider) {
    return new SettingsPresenter_Factory(dataStoreProvider);
  }

  public static SettingsPresenter newInstance(DataStore dataStore) {
    return new SettingsPresenter(dataStore);
  }
}
