package eu.solratec.schwarz.payments.presentation.wallet.main;

/**
 * Empty marker interface; it declares no methods for implementers to provide.
 */
public interface WalletMainListener {
}
