/*
 * Supplies a LoyaltyClubAnalyticsManager by resolving a Context and calling
 * LoyaltyOffersModule.provideLoyaltyClubAnalyticsManager. The factory stores only the module and
 * the Context provider. get() pulls the Context on each call and routes through the static helper,
 * which enforces a non-null result. The two create overloads exist so that both javax.inject and
 * Dagger provider types can be supplied.
 */
package com.zalrelio.crm.infrastructure.di;

import android.content.Context;

import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyOffersModule_ProvideLoyaltyClubAnalyticsManagerFactory implements Factory<LoyaltyClubAnalyticsManager> {
  private final LoyaltyOffersModule module;

  private final Provider<Context> contextProvider;

  public LoyaltyOffersModule_ProvideLoyaltyClubAnalyticsManagerFactory(
      LoyaltyOffersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyClubAnalyticsManager get() {
    // The Context is obtained per call, so the analytics manager is built against the current
    // value the provider gives.
    return provideLoyaltyClubAnalyticsManager(module, contextProvider.get());
  }

  public static LoyaltyOffersModule_ProvideLoyaltyClubAnalyticsManagerFactory create(
      LoyaltyOffersModule module, javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is adapted to the Dagger Provider type before storage.
    return new LoyaltyOffersModule_ProvideLoyaltyClubAnalyticsManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LoyaltyOffersModule_ProvideLoyaltyClubAnalyticsManagerFactory create(
      LoyaltyOffersModule module, Provider<Context> contextProvider) {
    return new LoyaltyOffersModule_ProvideLoyaltyClubAnalyticsManagerFactory(module, contextProvider);
  }

  public static LoyaltyClubAnalyticsManager provideLoyaltyClubAnalyticsManager(
      LoyaltyOffersModule instance, Context context) {
    // An exception is thrown here if the module returns null, instead of injecting null into
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyClubAnalyticsManager(context));
  }
}
