/*
 * Static setters that Dagger's member injection uses to hand a CheckEmailFragment its literals
 * provider, the factory it builds its presenter with, and the SEPA requirements provider.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider;

public abstract class CheckEmailFragment_MembersInjector implements MembersInjector<CheckEmailFragment> {
  public static void injectLiteralsProvider(CheckEmailFragment instance,
      InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  /**
   * A factory is injected rather than a presenter because building one also needs a view and a
   * CoroutineScope, which are passed to create at call time.
   */
  public static void injectPresenterFactory(CheckEmailFragment instance,
      CheckEmailPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectSepaRequirementsProvider(CheckEmailFragment instance,
      InternalSepaRequirementsProvider internalSepaRequirementsProvider) {
    instance.internalSepaRequirementsProvider = internalSepaRequirementsProvider;
  }
}
