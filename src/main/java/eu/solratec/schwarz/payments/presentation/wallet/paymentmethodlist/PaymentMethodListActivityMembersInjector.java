/*
 * Hands the list screen's view model to the activity by writing it straight into the activity's
 * presenter field during injection, so that field must stay reachable from this package.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import dagger.MembersInjector;

public abstract class PaymentMethodListActivityMembersInjector implements MembersInjector
{

    public static void injectViewModel(PaymentMethodListActivity aPaymentMethodListActivity,
            PaymentMethodListViewModel aViewModel)
    {
        aPaymentMethodListActivity.presenter = aViewModel;
    }

}
