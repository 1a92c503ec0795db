/*
 * Checked throwable declaring no fields, message or constructor of its own.
 */
package eu.solratec.schwarz.payments.data.datasource;

public final class ValidationDataSourceException extends Throwable {}
