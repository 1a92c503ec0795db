/*
 * Field injection for the web view activity. One method stores a SuspendAction as the access token
 * provider, and the other stores a VerifyEmailLocalizer.
 */
package eu.solratec.schwarz.payments.presentation.webview;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailLocalizer;
import eu.solratec.schwarz.payments.requirements.SuspendAction;

public abstract class WebViewMembersInjector implements MembersInjector
{

    public static void injectSuspendAction(WebViewActivity aWebViewActivity, SuspendAction aAccessTokenProvider)
    {
        aWebViewActivity.accessTokenProvider = aAccessTokenProvider;
    }

    /**
     * Although the method is named injectViewModel, no view model is set here; the value goes into
     * the ssoUrlsProxy field.
     */
    public static void injectViewModel(WebViewActivity aWebViewActivity, VerifyEmailLocalizer aSsoUrlsProxy)
    {
        aWebViewActivity.ssoUrlsProxy = aSsoUrlsProxy;
    }

}
