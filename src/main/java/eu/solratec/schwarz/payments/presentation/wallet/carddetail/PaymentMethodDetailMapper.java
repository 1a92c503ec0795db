/*
 * Turns one PaymentMethodItemUI into a PaymentMethodDetailUI. CardDetailActivity receives an
 * implementation through CardDetailInjector.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail;

import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodItemUI;

public interface PaymentMethodDetailMapper {
    PaymentMethodDetailUI map(PaymentMethodItemUI paymentMethodItemUI);
}
