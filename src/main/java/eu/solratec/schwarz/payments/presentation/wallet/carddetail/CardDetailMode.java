/*
 * Two card detail display modes: Default and Normal.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail;

public enum CardDetailMode {
    Default, Normal
}
