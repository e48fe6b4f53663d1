/*
 * Fills the three injected fields of a BaseActivity: injectMembers asks each provider for a value,
 * in the order data store, profile store, presenter, and assigns it through the static inject
 * methods. The static setters write the fields directly, which works because those fields are
 * protected or public and this class shares their package. The create overloads accept either
 * provider type and wrap javax.inject providers with Providers.asDaggerProvider.
 */
package ru.pelnetix.ui.base;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.ProfileStore;

public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<T> presenterProvider;

  public BaseActivity_MembersInjector(
      Provider<DataStore> dataStoreProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<T> presenterProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<DataStore> dataStoreProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<T> presenterProvider) {
    return new BaseActivity_MembersInjector<T>(dataStoreProvider, profileStoreProvider, presenterProvider);
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      javax.inject.Provider<DataStore> dataStoreProvider,
      javax.inject.Provider<ProfileStore> profileStoreProvider,
      javax.inject.Provider<T> presenterProvider) {
    return new BaseActivity_MembersInjector<T>(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(profileStoreProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Each provider is queried on every call, so injecting twice can yield new instances when a
    // binding creates objects per request.
    injectDataStore(instance, dataStoreProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends BasePresenter> void injectDataStore(
      BaseActivity<T> instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }

  public static <T extends BasePresenter> void injectProfileStore(
      BaseActivity<T> instance, ProfileStore profileStore) {
    instance.profileStore = profileStore;
  }

  /**
   * T keeps the presenter's type matched to the activity's type argument, so no cast is needed.
   */
  public static <T extends BasePresenter> void injectPresenter(BaseActivity<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
