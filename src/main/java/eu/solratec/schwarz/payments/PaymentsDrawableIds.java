/*
 * Holds a single int constant, PaymentsIcon, for use by other code.
 */
package eu.solratec.schwarz.payments;

public abstract class PaymentsDrawableIds {
    public static final int PaymentsIcon = 2130837545;
}
