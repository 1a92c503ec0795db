package eu.solratec.schwarz.payments.data.datasource;

import kotlin.coroutines.Continuation;

/**
 * Provides the status of the user's payment account.
 */
public interface PaymentStatusDataSource {
    /**
     * Suspends; the continuation receives the account status.
     */
    Object getAccountStatus(Continuation continuation);
}
