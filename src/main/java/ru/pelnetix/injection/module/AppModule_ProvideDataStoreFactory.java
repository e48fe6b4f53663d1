/*
 * Adapts AppModule.provideDataStore to a Factory: get() pulls an EncryptProvider from the held
 * provider on each call and passes it to the module. The two create overloads differ only in
 * provider type; a javax.inject.Provider is wrapped with Providers.asDaggerProvider first.
 */
package ru.pelnetix.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.encrypt.EncryptProvider;

public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final AppModule module;

  private final Provider<EncryptProvider> encryptProvider;

  public AppModule_ProvideDataStoreFactory(
      AppModule module, Provider<EncryptProvider> encryptProvider) {
    this.module = module;
    this.encryptProvider = encryptProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(module, encryptProvider.get());
  }

  public static AppModule_ProvideDataStoreFactory create(
      AppModule module, javax.inject.Provider<EncryptProvider> encryptProvider) {
    return new AppModule_ProvideDataStoreFactory(module, Providers.asDaggerProvider(encryptProvider));
  }

  public static AppModule_ProvideDataStoreFactory create(
      AppModule module, Provider<EncryptProvider> encryptProvider) {
    return new AppModule_ProvideDataStoreFactory(module, encryptProvider);
  }

  /**
   * Static, so a component can call the module directly without building a factory.
   */
  public static DataStore provideDataStore(AppModule instance, EncryptProvider encryptProvider) {
    // Throws if the module method returns null, so a null DataStore never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(encryptProvider));
  }
}
