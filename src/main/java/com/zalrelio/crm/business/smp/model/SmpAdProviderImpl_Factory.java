/*
 * Supplies SmpAdProviderImpl objects to Dagger: get() asks the held SMPViewModel provider for a
 * value on every call and hands it to newInstance, which runs the constructor. The create overload
 * taking a javax.inject.Provider first wraps it with Providers.asDaggerProvider, so both create
 * overloads end in the same factory type.
 */
package com.zalrelio.crm.business.smp.model;

import com.zalrelio.crm.business.smp.SMPViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SmpAdProviderImpl_Factory implements Factory<SmpAdProviderImpl> {
  private final Provider<SMPViewModel> smpViewModelProvider;

  public SmpAdProviderImpl_Factory(Provider<SMPViewModel> smpViewModelProvider) {
    this.smpViewModelProvider = smpViewModelProvider;
  }

  @Override
  public SmpAdProviderImpl get() {
    return newInstance(smpViewModelProvider.get());
  }

  public static SmpAdProviderImpl_Factory create(javax.inject.Provider<SMPViewModel> smpViewModelProvider) {
    return new SmpAdProviderImpl_Factory(Providers.asDaggerProvider(smpViewModelProvider));
  }

  public static SmpAdProviderImpl_Factory create(Provider<SMPViewModel> smpViewModelProvider) {
    return new SmpAdProviderImpl_Factory(smpViewModelProvider);
  }

  public static SmpAdProviderImpl newInstance(SMPViewModel smpViewModel) {
    return new SmpAdProviderImpl(smpViewModel);
  }
}
