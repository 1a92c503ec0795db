/*
 * Provides the PaymentType for a PaymentMethodListActivity through the module companion's
 * providePaymentType, passing the activity.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.domain.model.PaymentType;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PaymentMethodListActivity_PaymentMethodListFragmentModule_Companion_ProvidesPaymentTypeArgFactory implements Factory<PaymentType> {
  // Read from the activity's intent each time it is provided.
  public static PaymentType providesPaymentTypeArg(PaymentMethodListActivity activity) {
    // A null PaymentType makes checkNotNullFromProvides throw NullPointerException, so a missing
    // value fails at injection time.
    return Preconditions.checkNotNullFromProvides(PaymentMethodListActivity.PaymentMethodListFragmentModule.Companion.providePaymentType(activity));
  }
}
