/*
 * Adapts AppModule.provideProfileStore to a Factory: each get() asks the held provider for a
 * DataStore and hands whatever instance it yields to the module. The create overloads accept
 * either provider type and wrap javax.inject ones with Providers.asDaggerProvider so the field
 * holds a single kind.
 */
package ru.pelnetix.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;

public final class AppModule_ProvideProfileStoreFactory implements Factory<ProfileStore> {
  private final AppModule module;

  private final Provider<DataStore> dataStoreProvider;

  public AppModule_ProvideProfileStoreFactory(
      AppModule module, Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ProfileStore get() {
    return provideProfileStore(module, dataStoreProvider.get());
  }

  public static AppModule_ProvideProfileStoreFactory create(
      AppModule module, javax.inject.Provider<DataStore> dataStoreProvider) {
    return new AppModule_ProvideProfileStoreFactory(module, Providers.asDaggerProvider(dataStoreProvider));
  }

  public static AppModule_ProvideProfileStoreFactory create(
      AppModule module, Provider<DataStore> dataStoreProvider) {
    return new AppModule_ProvideProfileStoreFactory(module, dataStoreProvider);
  }

  public static ProfileStore provideProfileStore(AppModule instance, DataStore dataStore) {
    // Fails fast with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileStore(dataStore));
  }
}
