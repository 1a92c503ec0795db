/*
 * Builds GetLatestSentPrivaTraStatusUseCase for Dagger from a single PrivaTraSharedPrefsProvider
 * dependency. The stored provider is read once per get(), and newInstance passes that value to the
 * use case constructor, so every get() returns a new use case object. The two create overloads
 * differ only in the provider type they accept.
 */
package com.zalrelio.privatra.business.crmstatus;

import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetLatestSentPrivaTraStatusUseCase_Factory implements Factory<GetLatestSentPrivaTraStatusUseCase> {
  private final Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider;

  public GetLatestSentPrivaTraStatusUseCase_Factory(
      Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider) {
    this.privaTraCRMStatusSharedPrefsProvider = privaTraCRMStatusSharedPrefsProvider;
  }

  @Override
  public GetLatestSentPrivaTraStatusUseCase get() {
    return newInstance(privaTraCRMStatusSharedPrefsProvider.get());
  }

  public static GetLatestSentPrivaTraStatusUseCase_Factory create(
      javax.inject.Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider) {
    // The javax.inject provider is adapted by Providers.asDaggerProvider so that the field always
    // holds a dagger.internal.Provider. The adapted provider forwards each get() to the original.
    return new GetLatestSentPrivaTraStatusUseCase_Factory(Providers.asDaggerProvider(privaTraCRMStatusSharedPrefsProvider));
  }

  public static GetLatestSentPrivaTraStatusUseCase_Factory create(
      Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider) {
    return new GetLatestSentPrivaTraStatusUseCase_Factory(privaTraCRMStatusSharedPrefsProvider);
  }

  public static GetLatestSentPrivaTraStatusUseCase newInstance(
      PrivaTraSharedPrefsProvider privaTraCRMStatusSharedPrefsProvider) {
    return new GetLatestSentPrivaTraStatusUseCase(privaTraCRMStatusSharedPrefsProvider);
  }
}
