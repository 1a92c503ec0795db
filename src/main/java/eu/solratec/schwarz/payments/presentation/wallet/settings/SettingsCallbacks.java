/*
 * Callbacks from the payment settings screen: cancel, finish, and submit, which carries the
 * primary payment type, the wallet status, a scoped profile id and a message.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings;

import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletStatus;

public interface SettingsCallbacks
{

    public abstract void onCancel();

    public abstract void onSubmit(PaymentType aPrimary, WalletStatus aWalletStatus,
            String aScopedProfileId, String aMessage);

    public abstract void onFinish();

}
