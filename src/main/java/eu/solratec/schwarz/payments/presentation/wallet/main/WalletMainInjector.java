package eu.solratec.schwarz.payments.presentation.wallet.main;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper;
import eu.solratec.schwarz.payments.requirements.ActivityAction;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

/**
 * Dagger members-injection helpers for WalletFragment. Each static method writes one dependency
 * into one fragment field, with no checks or side effects, so calling order does not matter.
 * Method names and field names often differ from the injected type: a WalletTab goes into
 * shoppingListNavigator, a WalletSection into ticketsNavigator, and a BiometricSupport into
 * sepaRequirementsProvider. Read the parameter type to know what a field holds.
 */
public abstract class WalletMainInjector implements MembersInjector {
  public static void injectBiometricsHelper(WalletFragment walletFragment, BiometricsHelper biometricsHelper) {
    walletFragment.biometricHelper = biometricsHelper;
  }

  public static void injectWalletTab(WalletFragment walletFragment, WalletTab walletTab) {
    walletFragment.shoppingListNavigator = walletTab;
  }

  public static void injectWalletSection(WalletFragment walletFragment, WalletSection walletSection) {
    walletFragment.ticketsNavigator = walletSection;
  }

  public static void injectSessionStore(WalletFragment walletFragment, LocalizedStrings localizedStrings) {
    // LocalizedStrings fills literalsProvider here, the same field name it fills in
    // ConfirmDeleteFragment and LastPurchaseFragment.
    walletFragment.literalsProvider = localizedStrings;
  }

  public static void injectRequirements(WalletFragment walletFragment, ActivityAction activityAction) {
    // The ActivityAction is kept in marketLauncherProvider.
    walletFragment.marketLauncherProvider = activityAction;
  }

  public static void injectView(WalletFragment walletFragment, WalletMainView walletMainView) {
    // The fragment's presenter field holds a WalletMainView, not a presenter class.
    walletFragment.presenter = walletMainView;
  }

  public static void injectUserStore(WalletFragment walletFragment, BiometricSupport biometricSupport) {
    walletFragment.sepaRequirementsProvider = biometricSupport;
  }

  public static void injectFeatureFlags(WalletFragment walletFragment, StringSupplier stringSupplier) {
    // A StringSupplier is stored as tenderProvider, even though the method is named for feature
    // flags.
    walletFragment.tenderProvider = stringSupplier;
  }

  public static void injectChromeTab(WalletFragment walletFragment, ChromeTabHelper chromeTabHelper) {
    walletFragment.chromeTabHelper = chromeTabHelper;
  }

  public static void injectLoginNavigator(WalletFragment walletFragment, WalletLoginNavigator walletLoginNavigator) {
    // This navigator supplies the login Intent through getLoginIntent.
    walletFragment.walletOutLoginNavigator = walletLoginNavigator;
  }
}
