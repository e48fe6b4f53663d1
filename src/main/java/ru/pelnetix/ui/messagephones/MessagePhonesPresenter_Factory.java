/*
 * Dagger factory that builds a MessagePhonesPresenter from a DataStore provider. get asks the
 * provider for a DataStore each time and calls newInstance; the create overload taking a
 * javax.inject.Provider wraps it with Providers.asDaggerProvider so both overloads share one
 * constructor.
 */
package ru.pelnetix.ui.messagephones;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ru.pelnetix.domain.DataStore;

public final class MessagePhonesPresenter_Factory implements Factory<MessagePhonesPresenter> {
  private final Provider<DataStore> dataStoreProvider;

  public MessagePhonesPresenter_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MessagePhonesPresenter get() {
    // Each call makes a new presenter; this factory keeps no instance of its own.
    return newInstance(dataStoreProvider.get());
  }

  public static MessagePhonesPresenter_Factory create(javax.inject.Provider<DataStore> dataStoreProvider) {
    return new MessagePhonesPresenter_Factory(Providers.asDaggerProvider(dataStoreProvider));
  }

  public static MessagePhonesPresenter_Factory create(Provider<DataStore> dataStoreProvider) {
    return new MessagePhonesPresenter_Factory(dataStoreProvider);
  }

  public static MessagePhonesPresenter newInstance(DataStore dataStore) {
    return new MessagePhonesPresenter(dataStore);
  }
}
