/*
 * Memberless checked throwable; because it extends Throwable directly, catch (Exception) blocks
 * miss it.
 */
package eu.solratec.schwarz.payments.domain.model;

public final class DomainException extends Throwable {}
