package eu.solratec.schwarz.payments.presentation.wallet.main;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the Android Intent that opens login, given a Context.
 */
public interface WalletLoginNavigator {
    Intent getLoginIntent(Context context);
}
