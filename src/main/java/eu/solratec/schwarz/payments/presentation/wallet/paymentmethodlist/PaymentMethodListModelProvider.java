/*
 * Supplies the selected payment type by reading it from the activity's arguments.
 * Preconditions.checkNotNullFromProvides throws if that read returns null, so a missing selection
 * fails at injection time.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public abstract class PaymentMethodListModelProvider
        implements Factory<PaymentType>
{

    public static PaymentType provideSelectedMethod(PaymentMethodListActivity aActivity)
    {
        return Preconditions.checkNotNullFromProvides(PaymentMethodListActivity.Args.INSTANCE.getSelectedMethod(aActivity));
    }

}
