package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import dagger.MembersInjector;

/**
 * Field setters for PaymentMethodListActivity, called by the component's injector with the values it provides.
 */
public abstract class PaymentMethodListActivity_MembersInjector implements MembersInjector<PaymentMethodListActivity> {
  public static void injectPresenter(PaymentMethodListActivity instance, PaymentMethodListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
