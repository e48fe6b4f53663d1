/*
 * Stateless Dagger factory: create returns one shared instance held in a lazily loaded holder
 * class, and get builds a new presenter on every call.
 */
package ru.pelnetix.ui.qrcode;

import dagger.internal.Factory;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  @Override
  public QrCodePresenter get() {
    return newInstance();
  }

  public static QrCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrCodePresenter newInstance() {
    return new QrCodePresenter();
  }

  private static final class InstanceHolder {
    static final QrCodePresenter_Factory INSTANCE = new QrCodePresenter_Factory();
  }
}
