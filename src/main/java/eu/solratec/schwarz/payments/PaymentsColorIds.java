/*
 * Holds a single int constant, PaymentsColorPrimary, for use by other code.
 */
package eu.solratec.schwarz.payments;

public abstract class PaymentsColorIds {
    public static final int PaymentsColorPrimary = 2131952119;
}
