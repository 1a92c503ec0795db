package eu.solratec.schwarz.payments.presentation.wallet.main;

/**
 * Empty abstract base type that declares no members at all.
 */
public abstract class WalletMainBase {
}
