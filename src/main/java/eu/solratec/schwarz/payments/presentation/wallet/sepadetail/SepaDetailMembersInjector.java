/*
 * Field injection for the SEPA detail fragment: one method assigns the localized strings and the
 * other assigns the listener.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class SepaDetailMembersInjector implements MembersInjector
{

    public static void injectInternalRequirements(SepaDetailFragment aSepaDetailFragment,
            LocalizedStrings aLiteralsProvider)
    {
        aSepaDetailFragment.literalsProvider = aLiteralsProvider;
    }

    /**
     * The listener is stored in the fragment's presenter field, so it must be injected before the
     * fragment calls it.
     */
    public static void injectListener(SepaDetailFragment aSepaDetailFragment, SepaDetailListener aPresenter)
    {
        aSepaDetailFragment.presenter = aPresenter;
    }

}
