package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider;

/**
 * Field setters that the component calls for VerifyEmailFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class VerifyEmailFragment_MembersInjector implements MembersInjector<VerifyEmailFragment> {
  public static void injectLiteralsProvider(VerifyEmailFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectPresenterFactory(VerifyEmailFragment instance, VerifyEmailPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectSepaRequirementsProvider(VerifyEmailFragment instance, InternalSepaRequirementsProvider internalSepaRequirementsProvider) {
    instance.internalSepaRequirementsProvider = internalSepaRequirementsProvider;
  }
}
