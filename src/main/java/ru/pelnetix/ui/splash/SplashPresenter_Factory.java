/*
 * Supplies SplashPresenter instances for dependency injection: one shared factory is created
 * lazily through InstanceHolder, and each get() builds a new presenter because it has no
 * dependencies.
 */
package ru.pelnetix.ui.splash;

import dagger.internal.Factory;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  @Override
  public SplashPresenter get() {
    return newInstance();
  }

  public static SplashPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }

  private static final class InstanceHolder {
    static final SplashPresenter_Factory INSTANCE = new SplashPresenter_Factory();
  }
}
