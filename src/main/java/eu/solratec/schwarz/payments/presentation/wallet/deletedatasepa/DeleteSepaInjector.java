package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;

/**
 * Dagger members-injection helpers for ConfirmDeleteFragment. Each static method assigns one
 * dependency to one fragment field and does nothing else.
 */
public abstract class DeleteSepaInjector implements MembersInjector {
  public static void injectSessionStore(ConfirmDeleteFragment confirmDeleteFragment, LocalizedStrings localizedStrings) {
    confirmDeleteFragment.literalsProvider = localizedStrings;
  }

  /**
   * The fragment gets a factory, not a presenter, because create needs the fragment's own view and
   * CoroutineScope. DeleteSepaPresenterProvider is one implementation of this factory.
   */
  public static void injectPresenterFactory(ConfirmDeleteFragment confirmDeleteFragment, DeleteDataSepaPresenter.PresenterFactory presenterFactory) {
    confirmDeleteFragment.presenterFactory = presenterFactory;
  }

  public static void injectConfig(ConfirmDeleteFragment confirmDeleteFragment, LocalRequirements localRequirements) {
    confirmDeleteFragment.requirements = localRequirements;
  }

  public static void injectTabNavigator(ConfirmDeleteFragment confirmDeleteFragment, ChromeTabHelper chromeTabHelper) {
    // The ChromeTabHelper is kept in the field named urlLauncher.
    confirmDeleteFragment.urlLauncher = chromeTabHelper;
  }
}
