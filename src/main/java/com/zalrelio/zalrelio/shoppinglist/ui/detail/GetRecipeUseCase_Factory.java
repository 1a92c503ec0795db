/*
 * Builds a GetRecipeUseCase from a Context provider. Each get() asks the provider for a Context
 * and constructs a new use case, with no caching in this factory.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRecipeUseCase_Factory implements Factory<GetRecipeUseCase> {
  private final Provider<Context> contextProvider;

  public GetRecipeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetRecipeUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetRecipeUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetRecipeUseCase_Factory(contextProvider);
  }

  public static GetRecipeUseCase_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new GetRecipeUseCase_Factory(Providers.asDaggerProvider(contextProvider));
  }

  // Static, so a caller that already holds a Context can build the use case without a factory.
  public static GetRecipeUseCase newInstance(Context context) {
    return new GetRecipeUseCase(context);
  }
}
