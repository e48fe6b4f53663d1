/*
 * Wraps AppModule.provideEncryptProvider as a Factory with no dependencies. Each get() calls the
 * module again, so each call builds a new EncryptProvider and recomputes its salt.
 */
package ru.pelnetix.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelnetix.domain.encrypt.EncryptProvider;

public final class AppModule_ProvideEncryptProviderFactory implements Factory<EncryptProvider> {
  private final AppModule module;

  public AppModule_ProvideEncryptProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EncryptProvider get() {
    return provideEncryptProvider(module);
  }

  public static AppModule_ProvideEncryptProviderFactory create(AppModule module) {
    return new AppModule_ProvideEncryptProviderFactory(module);
  }

  public static EncryptProvider provideEncryptProvider(AppModule instance) {
    // Rejects a null result from the module with an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptProvider());
  }
}
