/*
 * Sets the five dependency fields of an MSSTermsAndConditionsFragment with the same Dagger
 * MembersInjector pattern. Providers are captured once at construction. Each injectMembers call
 * takes one value from each of them and routes it through a static inject method that assigns the
 * fragment's field directly. MSSTermsAndConditionsManager is used without an import, so it is
 * resolved from this same package.
 */
package com.zalrelio.mss.ui.entry;

import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

/**
 * Keeps only its final provider fields, so the same injector may fill several fragments in turn.
 */
public final class MSSTermsAndConditionsFragment_MembersInjector implements MembersInjector<MSSTermsAndConditionsFragment> {
  private final Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  private final Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider;

  private final Provider<MSSDialogHelper> mssDialogHelperProvider;

  private final Provider<ViewManager> viewManagerProvider;

  /**
   * Providers are stored as passed, without null checks or early get calls; a missing binding
   * would surface only when injectMembers runs.
   */
  public MSSTermsAndConditionsFragment_MembersInjector(
      Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<MSSDialogHelper> mssDialogHelperProvider,
      Provider<ViewManager> viewManagerProvider) {
    this.mssTermsAndConditionsManagerProvider = mssTermsAndConditionsManagerProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.mssEntryNavigationHelperProvider = mssEntryNavigationHelperProvider;
    this.mssDialogHelperProvider = mssDialogHelperProvider;
    this.viewManagerProvider = viewManagerProvider;
  }

  public static MembersInjector<MSSTermsAndConditionsFragment> create(
      Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<MSSDialogHelper> mssDialogHelperProvider,
      Provider<ViewManager> viewManagerProvider) {
    return new MSSTermsAndConditionsFragment_MembersInjector(mssTermsAndConditionsManagerProvider, analyticsEventControllerProvider, mssEntryNavigationHelperProvider, mssDialogHelperProvider, viewManagerProvider); 
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before calling the
   * constructor, keeping the manager, analytics, navigation helper, dialog helper and view manager
   * order used by the other factory.
   */
  public static MembersInjector<MSSTermsAndConditionsFragment> create(
      javax.inject.Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider,
      javax.inject.Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      javax.inject.Provider<MSSDialogHelper> mssDialogHelperProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider) {
    return new MSSTermsAndConditionsFragment_MembersInjector(Providers.asDaggerProvider(mssTermsAndConditionsManagerProvider),
        Providers.asDaggerProvider(analyticsEventControllerProvider),
        Providers.asDaggerProvider(mssEntryNavigationHelperProvider), Providers.asDaggerProvider(mssDialogHelperProvider),
        Providers.asDaggerProvider(viewManagerProvider));
  }

  @Override
  public void injectMembers(MSSTermsAndConditionsFragment instance) {
    // The terms manager is assigned first and the view manager last; a provider that throws part
    // way stops the sequence, leaving earlier fields set and later ones untouched. Values are
    // stored as returned, including null.
    injectMssTermsAndConditionsManager(instance, mssTermsAndConditionsManagerProvider.get());
    injectAnalyticsEventController(instance, analyticsEventControllerProvider.get());
    injectMssEntryNavigationHelper(instance, mssEntryNavigationHelperProvider.get());
    injectMssDialogHelper(instance, mssDialogHelperProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
  }

  /**
   * These assignments reach the fragment's fields directly, which only compiles while those fields
   * are visible within this package; making one private or renaming it breaks the matching method.
   */
  public static void injectAnalyticsEventController(MSSTermsAndConditionsFragment instance,
      AnalyticsEventController analyticsEventController) {
    instance.analyticsEventController = analyticsEventController;
  }

  public static void injectMssDialogHelper(MSSTermsAndConditionsFragment instance,
      MSSDialogHelper mssDialogHelper) {
    instance.mssDialogHelper = mssDialogHelper;
  }

  public static void injectMssEntryNavigationHelper(MSSTermsAndConditionsFragment instance,
      MSSEntryNavigationHelper mssEntryNavigationHelper) {
    instance.mssEntryNavigationHelper = mssEntryNavigationHelper;
  }

  public static void injectMssTermsAndConditionsManager(MSSTermsAndConditionsFragment instance,
      MSSTermsAndConditionsManager mssTermsAndConditionsManager) {
    instance.mssTermsAndConditionsManager = mssTermsAndConditionsManager;
  }

  public static void injectViewManager(MSSTermsAndConditionsFragment instance,
      ViewManager viewManager) {
    instance.viewManager = viewManager;
  }
}
