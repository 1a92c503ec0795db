package eu.solratec.schwarz.payments.data.datasource;

import kotlin.coroutines.Continuation;

/**
 * Adds a unique address for a payment account.
 */
public interface AddressDataSource {
    /**
     * Takes seven address lines in order; the position of each argument sets its meaning.
     */
    Object addUniqueAccountAddress(String addressLine1, String addressLine2, String addressLine3, String addressLine4, String addressLine5, String addressLine6, String addressLine7, Continuation continuation);
}
