/*
 * Receives the result of a SEPA data deletion together with a phone number string.
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

public interface DeleteSepaCallback {
     void onDeleteResult(DeleteSepaResult deleteSepaResult, String phoneNumber);
}
