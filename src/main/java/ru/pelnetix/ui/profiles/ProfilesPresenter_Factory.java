/*
 * Dagger factory that builds a ProfilesPresenter from a ProfileStore provider. get asks the
 * provider for a ProfileStore each time and calls newInstance; the create overload taking a
 * javax.inject.Provider wraps it with Providers.asDaggerProvider so both overloads share one
 * constructor.
 */
package ru.pelnetix.ui.profiles;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.ProfileStore;

public final class ProfilesPresenter_Factory implements Factory<ProfilesPresenter> {
  private final Provider<ProfileStore> profileStoreProvider;

  public ProfilesPresenter_Factory(Provider<ProfileStore> profileStoreProvider) {
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public ProfilesPresenter get() {
    // Each call makes a new presenter; this factory keeps no instance of its own.
    return newInstance(profileStoreProvider.get());
  }

  public static ProfilesPresenter_Factory create(javax.inject.Provider<ProfileStore> profileStoreProvider) {
    return new ProfilesPresenter_Factory(Providers.asDaggerProvider(profileStoreProvider));
  }

  public static ProfilesPresenter_Factory create(Provider<ProfileStore> profileStoreProvider) {
    return new ProfilesPresenter_Factory(profileStoreProvider);
  }

  public static ProfilesPresenter newInstance(ProfileStore profileStore) {
    return new ProfilesPresenter(profileStore);
  }
}
