package eu.solratec.schwarz.payments.presentation.wallet.main

/**
 * Handed in by the host app: the login screen the wallet opens for a signed-out customer
 * (getLoginIntent of WalletLoginNavigator).
 */
interface SchwarzPayWalletOutLoginNavigator : WalletLoginNavigator
