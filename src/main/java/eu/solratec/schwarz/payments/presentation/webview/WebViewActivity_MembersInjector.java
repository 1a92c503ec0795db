package eu.solratec.schwarz.payments.presentation.webview;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.SsoUrlsProxy;
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider;

/**
 * Field setters that the component calls for WebViewActivity and LegalTermsWebViewActivity, one a
 * dependency; each writes the field directly, so the field must not be private.
 */
public abstract class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  public static void injectAccessTokenProvider(WebViewActivity instance, SchwarzPayAccessTokenProvider accessTokenProvider) {
    instance.accessTokenProvider = accessTokenProvider;
  }

  public static void injectSsoUrlsProxy(WebViewActivity instance, SsoUrlsProxy ssoUrlsProxy) {
    instance.ssoUrlsProxy = ssoUrlsProxy;
  }
}
