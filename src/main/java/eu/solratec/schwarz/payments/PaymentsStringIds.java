/*
 * Holds two int constants, the second exactly one greater than the first.
 */
package eu.solratec.schwarz.payments;

public abstract class PaymentsStringIds {
    public static final int PaymentsStringPrimary = 2131689474;
    public static final int PaymentsStringSecondary = 2131689475;
}
