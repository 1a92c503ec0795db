/*
 * Stateless marker throwable, checked because it extends Throwable, not RuntimeException.
 */
package eu.solratec.schwarz.payments.data.datasource;

public final class PaymentDataSourceException extends Throwable {}
