package eu.solratec.schwarz.payments.presentation.wallet.lastpurchase;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

/**
 * Dagger members-injection helper with one method that stores LocalizedStrings in the
 * literalsProvider field of LastPurchaseFragment.
 */
public abstract class LastPurchaseInjector implements MembersInjector {
  public static void injectSessionStore(LastPurchaseFragment lastPurchaseFragment, LocalizedStrings localizedStrings) {
    lastPurchaseFragment.literalsProvider = localizedStrings;
  }
}
