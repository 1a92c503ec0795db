/*
 * Empty checked throwable type that extends Throwable directly instead of Exception.
 */
package eu.solratec.schwarz.payments.data.network;

public final class NetworkException2 extends Throwable {
}
