/*
 * Stand-in for Google Pay's WalletConstants (play-services-wallet is not served by the registry):
 * the environment values the app hands to Wallet.WalletOptions.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() { }
}
