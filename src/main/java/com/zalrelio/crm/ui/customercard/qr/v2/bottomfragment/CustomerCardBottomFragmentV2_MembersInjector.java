/*
 * Fills three fields of a CustomerCardBottomFragmentV2 after construction with a warning dialog
 * facade, a loading animation and a snackbar manager. The create overloads build the injector, and
 * one of them first wraps javax.inject providers into Dagger's provider type. injectMembers then
 * asks each provider for a value and hands it to a static setter that writes the field directly.
 * The setters can also be called alone to set a single field.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment;

import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.snackbar.KSnackbarManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardBottomFragmentV2_MembersInjector implements MembersInjector<CustomerCardBottomFragmentV2> {
  private final Provider<MPayWarningDialogFacade> mPayWarningDialogFacadeProvider;

  private final Provider<KLLoadingAnimation> kLLoadingAnimationProvider;

  private final Provider<KSnackbarManager> kSnackbarManagerProvider;

  public CustomerCardBottomFragmentV2_MembersInjector(
      Provider<MPayWarningDialogFacade> mPayWarningDialogFacadeProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<KSnackbarManager> kSnackbarManagerProvider) {
    this.mPayWarningDialogFacadeProvider = mPayWarningDialogFacadeProvider;
    this.kLLoadingAnimationProvider = kLLoadingAnimationProvider;
    this.kSnackbarManagerProvider = kSnackbarManagerProvider;
  }

  public static MembersInjector<CustomerCardBottomFragmentV2> create(
      Provider<MPayWarningDialogFacade> mPayWarningDialogFacadeProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<KSnackbarManager> kSnackbarManagerProvider) {
    return new CustomerCardBottomFragmentV2_MembersInjector(mPayWarningDialogFacadeProvider, kLLoadingAnimationProvider, kSnackbarManagerProvider);
  }

  /**
   * Gives the same result as the other create, except that each javax.inject.Provider is adapted
   * with Providers.asDaggerProvider first.
   */
  public static MembersInjector<CustomerCardBottomFragmentV2> create(
      javax.inject.Provider<MPayWarningDialogFacade> mPayWarningDialogFacadeProvider,
      javax.inject.Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      javax.inject.Provider<KSnackbarManager> kSnackbarManagerProvider) {
    return new CustomerCardBottomFragmentV2_MembersInjector(Providers.asDaggerProvider(mPayWarningDialogFacadeProvider), Providers.asDaggerProvider(kLLoadingAnimationProvider), Providers.asDaggerProvider(kSnackbarManagerProvider));
  }

  @Override
  public void injectMembers(CustomerCardBottomFragmentV2 instance) {
    injectMPayWarningDialogFacade(instance, mPayWarningDialogFacadeProvider.get());
    injectKLLoadingAnimation(instance, kLLoadingAnimationProvider.get());
    injectKSnackbarManager(instance, kSnackbarManagerProvider.get());
  }

  public static void injectKLLoadingAnimation(CustomerCardBottomFragmentV2 instance,
      KLLoadingAnimation kLLoadingAnimation) {
    // Writes the field directly, so that field on the fragment cannot be private. The value is
    // stored as given, with no null check.
    instance.kLLoadingAnimation = kLLoadingAnimation;
  }

  public static void injectKSnackbarManager(CustomerCardBottomFragmentV2 instance,
      KSnackbarManager kSnackbarManager) {
    instance.kSnackbarManager = kSnackbarManager;
  }

  public static void injectMPayWarningDialogFacade(CustomerCardBottomFragmentV2 instance,
      MPayWarningDialogFacade mPayWarningDialogFacade) {
    instance.mPayWarningDialogFacade = mPayWarningDialogFacade;
  }
}
