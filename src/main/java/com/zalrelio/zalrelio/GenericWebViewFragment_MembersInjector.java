/*
 * Fills the two injectable fields of a GenericWebViewFragment for Dagger. Each create overload
 * keeps the two providers, and injectMembers pulls one value from each and writes it through the
 * static setters. Those setters can also be called on their own with ready values, so the target
 * fields must stay at least package-visible.
 */
package com.zalrelio.zalrelio;

import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GenericWebViewFragment_MembersInjector implements MembersInjector<GenericWebViewFragment> {
  /**
   * Asked again on every injectMembers call. Whether that gives a new or a shared ViewManager
   * depends on how the provider is bound.
   */
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<KLLoadingAnimation> kLLoadingAnimationProvider;

  public GenericWebViewFragment_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.kLLoadingAnimationProvider = kLLoadingAnimationProvider;
  }

  public static MembersInjector<GenericWebViewFragment> create(
      Provider<ViewManager> viewManagerProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider) {
    return new GenericWebViewFragment_MembersInjector(viewManagerProvider, kLLoadingAnimationProvider);
  }

  public static MembersInjector<GenericWebViewFragment> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<KLLoadingAnimation> kLLoadingAnimationProvider) {
    // Adapts javax.inject providers to Dagger's own Provider type, so both overloads build the
    // same injector.
    return new GenericWebViewFragment_MembersInjector(Providers.asDaggerProvider(viewManagerProvider),
        Providers.asDaggerProvider(kLLoadingAnimationProvider));
  }

  @Override
  public void injectMembers(GenericWebViewFragment instance) {
    injectViewManager(instance, viewManagerProvider.get());
    injectKLLoadingAnimation(instance, kLLoadingAnimationProvider.get());
  }

  public static void injectViewManager(GenericWebViewFragment instance,
      ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  public static void injectKLLoadingAnimation(GenericWebViewFragment instance,
      KLLoadingAnimation kLLoadingAnimation) {
    instance.kLLoadingAnimation = kLLoadingAnimation;
  }
}
