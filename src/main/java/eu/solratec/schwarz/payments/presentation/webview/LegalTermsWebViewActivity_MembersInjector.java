package eu.solratec.schwarz.payments.presentation.webview;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters that the component calls for LegalTermsWebViewActivity, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class LegalTermsWebViewActivity_MembersInjector implements MembersInjector<LegalTermsWebViewActivity> {
  public static void injectLiteralsProvider(LegalTermsWebViewActivity instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }
}
