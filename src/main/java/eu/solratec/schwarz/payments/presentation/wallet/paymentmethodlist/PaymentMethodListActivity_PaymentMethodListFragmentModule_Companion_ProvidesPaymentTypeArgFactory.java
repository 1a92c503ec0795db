package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PaymentMethodListActivity_PaymentMethodListFragmentModule_Companion_ProvidesPaymentTypeArgFactory implements Factory<PaymentType> {
  // Read from the activity intent on each call.
  public static PaymentType providesPaymentTypeArg(PaymentMethodListActivity activity) {
    return Preconditions.checkNotNullFromProvides(PaymentMethodListActivity.PaymentMethodListFragmentModule.Companion.providePaymentType(activity));
  }
}
