/*
 * Builds GetPrivaTraCRMStatusBySDKUseCase for Dagger from an Android Context and a
 * CoroutineDispatcher. get() reads both providers and passes the values to newInstance, which
 * hands them positionally to the use case constructor. Each get() therefore yields a fresh use
 * case. Whether the Context and dispatcher are shared between those use cases depends on how their
 * own providers are bound.
 */
package com.zalrelio.privatra.business.crmstatus;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPrivaTraCRMStatusBySDKUseCase_Factory implements Factory<GetPrivaTraCRMStatusBySDKUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public GetPrivaTraCRMStatusBySDKUseCase_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public GetPrivaTraCRMStatusBySDKUseCase get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the dispatcher.
    // If either provider throws, no use case is built.
    return newInstance(contextProvider.get(), mainDispatcherProvider.get());
  }

  public static GetPrivaTraCRMStatusBySDKUseCase_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new GetPrivaTraCRMStatusBySDKUseCase_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static GetPrivaTraCRMStatusBySDKUseCase_Factory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new GetPrivaTraCRMStatusBySDKUseCase_Factory(contextProvider, mainDispatcherProvider);
  }

  public static GetPrivaTraCRMStatusBySDKUseCase newInstance(Context context,
      CoroutineDispatcher mainDispatcher) {
    return new GetPrivaTraCRMStatusBySDKUseCase(context, mainDispatcher);
  }
}
