/*
 * Field injection for the payment settings fragment. Each of the four static methods writes one
 * dependency straight into a fragment field, so those fields must be reachable from this package
 * and the methods can be called in any order.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

public abstract class SettingsMembersInjector implements MembersInjector
{

    /**
     * The StringSupplier argument ends up in the tenderProvider field.
     */
    public static void injectRequirements(PaySettingsFragment aPaySettingsFragment, StringSupplier aTenderProvider)
    {
        aPaySettingsFragment.tenderProvider = aTenderProvider;
    }

    public static void injectInternalRequirements(PaySettingsFragment aPaySettingsFragment,
            LocalizedStrings aLiterals)
    {
        aPaySettingsFragment.literals = aLiterals;
    }

    public static void injectBiometricsHelper(PaySettingsFragment aPaySettingsFragment, BiometricsHelper aBiometrics)
    {
        aPaySettingsFragment.biometrics = aBiometrics;
    }

    /**
     * A factory is stored rather than a presenter, because building a presenter needs a
     * SettingsView and a CoroutineScope, which are passed later through the factory's create
     * method.
     */
    public static void injectPresenterFactory(PaySettingsFragment aPaySettingsFragment,
            PaymentSettingsPresenter.PresenterFactory aPresenterFactory)
    {
        aPaySettingsFragment.presenterFactory = aPresenterFactory;
    }

}
