/*
 * Field injection for the legal terms web view activity. The LocalizedStrings argument is written
 * directly into the literalsProvider field, which must be reachable from this package.
 */
package eu.solratec.schwarz.payments.presentation.webview;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class LegalTermsWebViewMembersInjector
        implements MembersInjector
{

    public static void injectRequirements(LegalTermsWebViewActivity aLegalTermsWebViewActivity,
            LocalizedStrings aLiteralsProvider)
    {
        aLegalTermsWebViewActivity.literalsProvider = aLiteralsProvider;
    }

}
