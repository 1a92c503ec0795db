/*
 * Builds a ContactFaqAnalyticsHelper for Dagger by passing an AnalyticsEventController to
 * AnalyticsModule. This depends on the controller binding: analyticsEventControllerProvider may be
 * backed by a factory such as AnalyticsModule_ProvideAnalyticsEventControllerFactory, so that
 * chain runs first on each get(). A null helper from the module is turned into an exception rather
 * than injected.
 */
package com.zalrelio.zalrelio.di;

import com.zalrelio.zalrelio.helpcontactfeedback.analytics.ContactFaqAnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class AnalyticsModule_ProvideContactFaqAnalyticsHelperFactory
    implements Factory<ContactFaqAnalyticsHelper> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  public AnalyticsModule_ProvideContactFaqAnalyticsHelperFactory(
      AnalyticsModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    this.module = module;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
  }

  @Override
  public ContactFaqAnalyticsHelper get() {
    // Resolves the controller at call time, so a missing or failing controller binding surfaces
    // here rather than at construction.
    return provideContactFaqAnalyticsHelper(module, analyticsEventControllerProvider.get());
  }

  public static ContactFaqAnalyticsHelper provideContactFaqAnalyticsHelper(
      AnalyticsModule instance,
      AnalyticsEventController analyticsTracker) {
    // The controller arrives as analyticsTracker and goes straight to the module; a null return
    // from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContactFaqAnalyticsHelper(analyticsTracker));
  }

  public static AnalyticsModule_ProvideContactFaqAnalyticsHelperFactory create(
      AnalyticsModule module,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    // Wraps the javax.inject provider so both create overloads store the same Dagger Provider
    // type.
    return new AnalyticsModule_ProvideContactFaqAnalyticsHelperFactory(
        module, Providers.asDaggerProvider(analyticsEventControllerProvider));
  }

  public static AnalyticsModule_ProvideContactFaqAnalyticsHelperFactory create(
      AnalyticsModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    return new AnalyticsModule_ProvideContactFaqAnalyticsHelperFactory(
        module, analyticsEventControllerProvider);
  }
}
