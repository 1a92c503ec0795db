package eu.solratec.schwarz.payments.presentation.wallet.carddetail;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters for CardDetailActivity, called by the component's injector with the values it provides.
 */
public abstract class CardDetailActivity_MembersInjector implements MembersInjector<CardDetailActivity> {
  public static void injectPresenter(CardDetailActivity activity, CardDetailContract.Presenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectLiteralsProvider(CardDetailActivity activity, InternalSchwarzPayLiteralsProvider literalsProvider) {
    activity.literalsProvider = literalsProvider;
  }

  public static void injectUIMapper(CardDetailActivity activity, PaymentMethodDetailUIMapper paymentMethodDetailUIMapper) {
    // The value is stored in paymentMethodDetailUIMapper, although the method is named injectUIMapper.
    activity.paymentMethodDetailUIMapper = paymentMethodDetailUIMapper;
  }
}
