/*
 * Fills the analytics field of a PagerFragment for Dagger: the injector keeps a provider, and
 * injectMembers takes a controller from it and writes it into the fragment through the static
 * inject method.
 */
package com.zalrelio.uicore.pager;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class PagerFragment_MembersInjector<F extends Fragment> implements MembersInjector<PagerFragment<F>> {
  private final Provider<AnalyticsEventController> mAnalyticsEventControllerProvider;

  public PagerFragment_MembersInjector(
      Provider<AnalyticsEventController> mAnalyticsEventControllerProvider) {
    this.mAnalyticsEventControllerProvider = mAnalyticsEventControllerProvider;
  }

  /**
   * Adapts a plain javax.inject provider to Dagger's own Provider type before building the
   * injector.
   */
  public static <F extends Fragment> MembersInjector<PagerFragment<F>> create(
      javax.inject.Provider<AnalyticsEventController> mAnalyticsEventControllerProvider) {
    return new PagerFragment_MembersInjector<F>(
        Providers.asDaggerProvider(mAnalyticsEventControllerProvider));
  }

  public static <F extends Fragment> MembersInjector<PagerFragment<F>> create(
      Provider<AnalyticsEventController> mAnalyticsEventControllerProvider) {
    return new PagerFragment_MembersInjector<F>(mAnalyticsEventControllerProvider);
  }

  @Override
  public void injectMembers(PagerFragment<F> instance) {
    // get is called on every injection, so whether fragments share one controller depends on the
    // provider's scope.
    injectMAnalyticsEventController(instance, mAnalyticsEventControllerProvider.get());
  }

  public static <F extends Fragment> void injectMAnalyticsEventController(PagerFragment<F> instance,
      AnalyticsEventController mAnalyticsEventController) {
    instance.mAnalyticsEventController = mAnalyticsEventController;
  }
}
