package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters for SepaDetailFragment, called by the component's injector with the values it provides.
 */
public abstract class SepaDetailFragment_MembersInjector implements MembersInjector<SepaDetailFragment> {
  public static void injectPresenter(SepaDetailFragment instance, SepaDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLiteralsProvider(SepaDetailFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }
}
