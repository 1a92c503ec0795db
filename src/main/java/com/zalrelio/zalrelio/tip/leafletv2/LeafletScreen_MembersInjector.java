/*
 * Fills the viewManager and leafletAnalyticsManager fields of an existing LeafletScreen rather
 * than constructing one. injectMembers pulls a value from each provider and passes it to the
 * matching static inject method, which assigns the field directly. Because of that direct
 * assignment, both fields must stay non-private and visible within this package.
 */
package com.zalrelio.zalrelio.tip.leafletv2;

import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletAnalyticsManager;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeafletScreen_MembersInjector implements MembersInjector<LeafletScreen> {
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<LeafletAnalyticsManager> leafletAnalyticsManagerProvider;

  public LeafletScreen_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<LeafletAnalyticsManager> leafletAnalyticsManagerProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.leafletAnalyticsManagerProvider = leafletAnalyticsManagerProvider;
  }

  public static MembersInjector<LeafletScreen> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<LeafletAnalyticsManager> leafletAnalyticsManagerProvider) {
    return new LeafletScreen_MembersInjector(Providers.<ViewManager>asDaggerProvider(viewManagerProvider), Providers.<LeafletAnalyticsManager>asDaggerProvider(leafletAnalyticsManagerProvider));
  }

  public static MembersInjector<LeafletScreen> create(Provider<ViewManager> viewManagerProvider,
      Provider<LeafletAnalyticsManager> leafletAnalyticsManagerProvider) {
    return new LeafletScreen_MembersInjector(viewManagerProvider, leafletAnalyticsManagerProvider);
  }

  /**
   * Sets viewManager before leafletAnalyticsManager. Each call fetches new values from the
   * providers, so injecting the same screen twice replaces both fields.
   */
  @Override
  public void injectMembers(LeafletScreen instance) {
    injectViewManager(instance, viewManagerProvider.get());
    injectLeafletAnalyticsManager(instance, leafletAnalyticsManagerProvider.get());
  }

  /**
   * Public and static, so a screen can be given a specific value directly, without going through a
   * provider.
   */
  public static void injectViewManager(LeafletScreen instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  public static void injectLeafletAnalyticsManager(LeafletScreen instance,
      LeafletAnalyticsManager leafletAnalyticsManager) {
    instance.leafletAnalyticsManager = leafletAnalyticsManager;
  }
}
