/*
 * Builds the retention dialog visibility use case from one shared-preferences provider facade.
 * get() resolves that facade and passes it to the constructor through newInstance, so every call
 * makes a new use case around whatever object the provider returns.
 */
package com.zalrelio.privatra.business;

import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRetentionDialogVisibilityUseCase_Factory implements Factory<GetRetentionDialogVisibilityUseCase> {
  private final Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider;

  public GetRetentionDialogVisibilityUseCase_Factory(
      Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider) {
    this.privaTraSharedPrefsProvider = privaTraSharedPrefsProvider;
  }

  @Override
  public GetRetentionDialogVisibilityUseCase get() {
    return newInstance(privaTraSharedPrefsProvider.get());
  }

  public static GetRetentionDialogVisibilityUseCase_Factory create(
      javax.inject.Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider) {
    return new GetRetentionDialogVisibilityUseCase_Factory(Providers.asDaggerProvider(privaTraSharedPrefsProvider));
  }

  // Used when a Dagger provider is passed, because it is the more specific overload, and stores it
  // without wrapping.
  public static GetRetentionDialogVisibilityUseCase_Factory create(
      Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider) {
    return new GetRetentionDialogVisibilityUseCase_Factory(privaTraSharedPrefsProvider);
  }

  // Builds the use case directly from a ready preferences facade, skipping provider lookup.
  public static GetRetentionDialogVisibilityUseCase newInstance(
      PrivaTraSharedPrefsProvider privaTraSharedPrefsProvider) {
    return new GetRetentionDialogVisibilityUseCase(privaTraSharedPrefsProvider);
  }
}
