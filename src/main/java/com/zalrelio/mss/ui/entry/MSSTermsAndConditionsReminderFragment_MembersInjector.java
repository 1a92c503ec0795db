/*
 * Supplies the four dependencies of an MSSTermsAndConditionsReminderFragment: the view manager,
 * bottom navigation, terms manager and entry navigation helper. The injector keeps one provider
 * per dependency. On each injectMembers call it reads every provider once and hands the value to a
 * static method that writes the fragment's field.
 */
package com.zalrelio.mss.ui.entry;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Its only state is the four final providers, so it can be reused across fragments without
 * carrying values between calls.
 */
public final class MSSTermsAndConditionsReminderFragment_MembersInjector implements MembersInjector<MSSTermsAndConditionsReminderFragment> {
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider;

  private final Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider;

  /**
   * Parameter order here, view manager first, differs from the other injectors in this package, so
   * callers must follow this signature rather than a neighbour's; mismatched types would be
   * rejected at compile time.
   */
  public MSSTermsAndConditionsReminderFragment_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.mssTermsAndConditionsManagerProvider = mssTermsAndConditionsManagerProvider;
    this.mssEntryNavigationHelperProvider = mssEntryNavigationHelperProvider;
  }

  public static MembersInjector<MSSTermsAndConditionsReminderFragment> create(
      Provider<ViewManager> viewManagerProvider, Provider<BottomNavigation> bottomNavigationProvider,
      Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider) {
    return new MSSTermsAndConditionsReminderFragment_MembersInjector(viewManagerProvider, bottomNavigationProvider, mssTermsAndConditionsManagerProvider, mssEntryNavigationHelperProvider); 
  }

  /**
   * Wraps each javax.inject provider via Providers.asDaggerProvider so both create overloads
   * produce the same kind of injector.
   */
  public static MembersInjector<MSSTermsAndConditionsReminderFragment> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider,
      javax.inject.Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider) {
    return new MSSTermsAndConditionsReminderFragment_MembersInjector(Providers.asDaggerProvider(viewManagerProvider),
        Providers.asDaggerProvider(bottomNavigationProvider),
        Providers.asDaggerProvider(mssTermsAndConditionsManagerProvider),
        Providers.asDaggerProvider(mssEntryNavigationHelperProvider));
  }

  @Override
  public void injectMembers(MSSTermsAndConditionsReminderFragment instance) {
    // Assignments run in the declared order; an exception from a provider's get halts the rest,
    // leaving only the earlier fields filled. No null check is applied to the returned values.
    injectViewManager(instance, viewManagerProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
    injectMssTermsAndConditionsManager(instance, mssTermsAndConditionsManagerProvider.get());
    injectMssEntryNavigationHelper(instance, mssEntryNavigationHelperProvider.get());
  }

  /**
   * Each of these static methods sets exactly one field and can be called alone; they need that
   * field to stay visible within this package.
   */
  public static void injectBottomNavigation(MSSTermsAndConditionsReminderFragment instance,
      BottomNavigation bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }

  public static void injectMssEntryNavigationHelper(
      MSSTermsAndConditionsReminderFragment instance,
      MSSEntryNavigationHelper mssEntryNavigationHelper) {
    instance.mssEntryNavigationHelper = mssEntryNavigationHelper;
  }

  public static void injectMssTermsAndConditionsManager(
      MSSTermsAndConditionsReminderFragment instance,
      MSSTermsAndConditionsManager mssTermsAndConditionsManager) {
    instance.mssTermsAndConditionsManager = mssTermsAndConditionsManager;
  }

  public static void injectViewManager(MSSTermsAndConditionsReminderFragment instance,
      ViewManager viewManager) {
    instance.viewManager = viewManager;
  }
}
