package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

/**
 * Separates server failures from connection failures when SEPA data is deleted.
 */
public enum DeleteSepaError {
    SERVER_ERROR, CONNECTION_ERROR
}
