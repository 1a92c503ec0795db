/*
 * Provides the customer String for a PaymentMethodListActivity from the module companion's
 * provideCustomer, given the activity.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PaymentMethodListActivity_PaymentMethodListFragmentModule_Companion_ProvidesCustomerArgFactory implements Factory<String> {
  // Read from the activity's intent each time it is provided.
  public static String providesCustomerArg(PaymentMethodListActivity activity) {
    // A null customer makes checkNotNullFromProvides throw NullPointerException rather than return
    // null.
    return Preconditions.checkNotNullFromProvides(PaymentMethodListActivity.PaymentMethodListFragmentModule.Companion.provideCustomer(activity));
  }
}
