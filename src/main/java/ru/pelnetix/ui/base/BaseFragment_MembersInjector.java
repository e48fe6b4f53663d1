/*
 * Sets the presenter field of a BaseFragment: injectMembers asks the provider for a presenter and
 * assigns it through the static injectPresenter. The field is protected and this class shares its
 * package, so it can write the field directly. Both create overloads give the same injector,
 * wrapping a javax.inject provider first.
 */
package ru.pelnetix.ui.base;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      Provider<T> presenterProvider) {
    return new BaseFragment_MembersInjector<T>(presenterProvider);
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      javax.inject.Provider<T> presenterProvider) {
    return new BaseFragment_MembersInjector<T>(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends BasePresenter> void injectPresenter(BaseFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
