/*
 * Dagger factory that builds ResetCredentialsPresenter. Each call to get() pulls a ProfileStore
 * from the stored provider and passes it to the constructor through newInstance, so every get()
 * makes a new presenter.
 */
package ru.pelnetix.ui.resetcredentials;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.ProfileStore;

public final class ResetCredentialsPresenter_Factory implements Factory<ResetCredentialsPresenter> {
  private final Provider<ProfileStore> profileStoreProvider;

  public ResetCredentialsPresenter_Factory(Provider<ProfileStore> profileStoreProvider) {
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public ResetCredentialsPresenter get() {
    return newInstance(profileStoreProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider kinds end up
   * in the same constructor.
   */
  public static ResetCredentialsPresenter_Factory create(
      javax.inject.Provider<ProfileStore> profileStoreProvider) {
    return new ResetCredentialsPresenter_Factory(Providers.asDaggerProvider(profileStoreProvider));
  }

  public static ResetCredentialsPresenter_Factory create(
      Provider<ProfileStore> profileStoreProvider) {
    return new ResetCredentialsPresenter_Factory(profileStoreProvider);
  }

  public static ResetCredentialsPresenter newInstance(ProfileStore profileStore) {
    return new ResetCredentialsPresenter(profileStore);
  }
}
