/*
 * Sets the dependencies of a WalletFragment: the component calls each static method with the
 * fragment and one value, and each writes that value straight into the matching field. No method
 * checks its argument, so a null value leaves the field null. Calling the same method twice
 * replaces the earlier value.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper;
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

/**
 * Field setters for WalletFragment, called by the component's injector with the values it provides.
 */
public abstract class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  /**
   * Writing the field directly means presenter and every other target field here must be visible
   * to this package, not private.
   */
  public static void injectPresenter(WalletFragment instance, WalletContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLiteralsProvider(WalletFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectBiometricHelper(WalletFragment instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  /**
   * SchwarzPayWalletOutLoginNavigator comes from the host app and extends WalletLoginNavigator.
   */
  public static void injectWalletOutLoginNavigator(WalletFragment instance, SchwarzPayWalletOutLoginNavigator walletOutLoginNavigator) {
    instance.walletOutLoginNavigator = walletOutLoginNavigator;
  }

  public static void injectSepaRequirementsProvider(WalletFragment instance, InternalSepaRequirementsProvider sepaRequirementsProvider) {
    instance.sepaRequirementsProvider = sepaRequirementsProvider;
  }

  /**
   * If the value is InternalWalletOutTicketsNavigatorImpl and the host gave no tickets provider,
   * isAvailable() is false, the title is empty and the fragment is null.
   */
  public static void injectTicketsNavigator(WalletFragment instance, InternalWalletOutTicketsNavigator internalWalletOutTicketsNavigator) {
    // The value is stored in internalWalletOutTicketsNavigator, although the method is named injectTicketsNavigator.
    instance.internalWalletOutTicketsNavigator = internalWalletOutTicketsNavigator;
  }

  /**
   * The shopping list navigator's Impl behaves the same way: without a host provider it is
   * unavailable and returns no fragment.
   */
  public static void injectShoppingListNavigator(WalletFragment instance, InternalWalletOutShoppingListNavigator internalWalletOutShoppingListNavigator) {
    // The value is stored in internalWalletOutShoppingListNavigator, although the method is named injectShoppingListNavigator.
    instance.internalWalletOutShoppingListNavigator = internalWalletOutShoppingListNavigator;
  }

  public static void injectMarketLauncherProvider(WalletFragment instance, SchwarzPayMarketLauncherProvider marketLauncherProvider) {
    instance.marketLauncherProvider = marketLauncherProvider;
  }

  public static void injectTenderProvider(WalletFragment instance, SchwarzPayTenderProvider tenderProvider) {
    instance.tenderProvider = tenderProvider;
  }

  public static void injectCustomTabLauncher(WalletFragment instance, UrlLauncher urlLauncher) {
    // The value is stored in urlLauncher, although the method is named injectCustomTabLauncher.
    instance.urlLauncher = urlLauncher;
  }
}
