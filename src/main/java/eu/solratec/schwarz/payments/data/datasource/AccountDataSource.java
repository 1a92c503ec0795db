package eu.solratec.schwarz.payments.data.datasource;

import kotlin.coroutines.Continuation;

/**
 * Fetches payment account data, either by IBAN or all accounts at once.
 */
public interface AccountDataSource {
    /**
     * Both methods suspend and return their result or a suspension marker.
     */
    Object fetchAccountByIban(String iban, Continuation continuation);

    Object fetchAllAccounts(Continuation continuation);
}
