package eu.solratec.schwarz.payments.presentation.wallet.lastpurchase;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters for LastPurchaseFragment, called by the component's injector with the values it provides.
 */
public abstract class LastPurchaseFragment_MembersInjector implements MembersInjector<LastPurchaseFragment> {
  public static void injectLiteralsProvider(LastPurchaseFragment fragment, InternalSchwarzPayLiteralsProvider literalsProvider) {
    fragment.literalsProvider = literalsProvider;
  }
}
