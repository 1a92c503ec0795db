/*
 * Empty abstract base with no state or methods, so it cannot be instantiated.
 */
package eu.solratec.schwarz.payments.presentation.security;

public abstract class SecurityBase {}
