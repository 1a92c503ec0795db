/*
 * Dagger MembersInjector that fills seven fields of a MSSLocationCheckFragment from providers
 * handed in at construction. The constructor and create only store the providers; nothing is
 * fetched until injectMembers, which calls get on each provider once, in field order, and passes
 * the result to a static setter. The static inject methods can also be called on their own to set
 * a single field. Every field is assigned directly, so the fragment's fields must be accessible
 * from this package.
 */
package com.zalrelio.mss.ui.entry;

import com.zalrelio.common.location.UserLocationProvider;
import com.zalrelio.mss.ui.helper.MSSLocationHelper;
import com.zalrelio.mss.ui.helper.MSSUserLocationValidator;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper;
import com.zalrelio.ui.animation.KlLoadingAnimation;
import com.zalrelio.ui.facade.UiFacade;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MSSLocationCheckFragment_MembersInjector implements MembersInjector<MSSLocationCheckFragment> {
  /**
   * Only the provider is held; whether each get returns a shared or a fresh object depends on how
   * the provider was bound.
   */
  private final Provider<KlLoadingAnimation> klLoadingAnimationProvider;

  private final Provider<MSSLocationHelper> mssLocationHelperProvider;

  private final Provider<MSSUserLocationValidator> mssUserLocationValidatorProvider;

  /**
   * Named without the Provider suffix, unlike its neighbours, but it is still a Provider of
   * UserLocationProvider.
   */
  private final Provider<UserLocationProvider> userLocationProvider;

  private final Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<UiFacade> uiFacadeProvider;

  /**
   * Providers are stored unchecked; a null one fails only later, when injectMembers calls get on
   * it.
   */
  public MSSLocationCheckFragment_MembersInjector(
      Provider<KlLoadingAnimation> klLoadingAnimationProvider,
      Provider<MSSLocationHelper> mssLocationHelperProvider,
      Provider<MSSUserLocationValidator> mssUserLocationValidatorProvider,
      Provider<UserLocationProvider> userLocationProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<ViewManager> viewManagerProvider, Provider<UiFacade> uiFacadeProvider) {
    this.klLoadingAnimationProvider = klLoadingAnimationProvider;
    this.mssLocationHelperProvider = mssLocationHelperProvider;
    this.mssUserLocationValidatorProvider = mssUserLocationValidatorProvider;
    this.userLocationProvider = userLocationProvider;
    this.mssEntryNavigationHelperProvider = mssEntryNavigationHelperProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.uiFacadeProvider = uiFacadeProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MSSLocationCheckFragment> create(
      Provider<KlLoadingAnimation> klLoadingAnimationProvider,
      Provider<MSSLocationHelper> mssLocationHelperProvider,
      Provider<MSSUserLocationValidator> mssUserLocationValidatorProvider,
      Provider<UserLocationProvider> userLocationProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<ViewManager> viewManagerProvider, Provider<UiFacade> uiFacadeProvider) {
    return new MSSLocationCheckFragment_MembersInjector(klLoadingAnimationProvider, mssLocationHelperProvider, mssUserLocationValidatorProvider, userLocationProvider, mssEntryNavigationHelperProvider, viewManagerProvider, uiFacadeProvider);
  }

  @Override
  public void injectMembers(MSSLocationCheckFragment instance) {
    injectKlLoadingAnimation(instance, klLoadingAnimationProvider.get());
    injectMssLocationHelper(instance, mssLocationHelperProvider.get());
    injectMssUserLocationValidator(instance, mssUserLocationValidatorProvider.get());
    injectUserLocationProvider(instance, userLocationProvider.get());
    injectMssEntryNavigationHelper(instance, mssEntryNavigationHelperProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectUiFacade(instance, uiFacadeProvider.get());
  }

  /**
   * Assigns the field without checks, so passing null clears it.
   */
  public static void injectKlLoadingAnimation(MSSLocationCheckFragment instance,
      KlLoadingAnimation klLoadingAnimation) {
    instance.klLoadingAnimation = klLoadingAnimation;
  }

  public static void injectMssLocationHelper(MSSLocationCheckFragment instance,
      MSSLocationHelper mssLocationHelper) {
    instance.mssLocationHelper = mssLocationHelper;
  }

  public static void injectMssUserLocationValidator(MSSLocationCheckFragment instance,
      MSSUserLocationValidator mssUserLocationValidator) {
    instance.mssUserLocationValidator = mssUserLocationValidator;
  }

  public static void injectUserLocationProvider(MSSLocationCheckFragment instance,
      UserLocationProvider userLocationProvider) {
    instance.userLocationProvider = userLocationProvider;
  }

  public static void injectMssEntryNavigationHelper(MSSLocationCheckFragment instance,
      MSSEntryNavigationHelper mssEntryNavigationHelper) {
    instance.mssEntryNavigationHelper = mssEntryNavigationHelper;
  }

  public static void injectViewManager(MSSLocationCheckFragment instance,
      ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  public static void injectUiFacade(MSSLocationCheckFragment instance, UiFacade uiFacade) {
    instance.uiFacade = uiFacade;
  }
}
