/*
 * Supplies a string read from the activity's arguments. A null result makes
 * Preconditions.checkNotNullFromProvides throw, so the argument must be present before injection
 * runs.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentMethodListStringProvider
        implements Factory<String>
{

    public static String provideArgument(PaymentMethodListActivity aActivity)
    {
        return Preconditions.checkNotNullFromProvides(PaymentMethodListActivity.Args.INSTANCE.getStringArgument(aActivity));
    }

}
