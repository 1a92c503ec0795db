/*
 * Empty marker throwable; extending Throwable directly makes it a checked type.
 */
package eu.solratec.schwarz.payments.data.datasource;

public final class NetworkDataSourceException extends Throwable {}
