/*
 * Static setters through which Dagger's member injection fills a SepaOnBoardingFragment with
 * literals, event tracking, SEPA requirements and a URL launcher. Each call overwrites one field
 * with its argument and does nothing else. Calling a setter twice keeps the last value, and the
 * four calls do not depend on each other.
 */
package eu.solratec.schwarz.payments.presentation.enrollment;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;

public abstract class SepaOnBoardingFragment_MembersInjector implements MembersInjector<SepaOnBoardingFragment> {
  /**
   * The literals provider is stored under the field name literals.
   */
  public static void injectLiteralsProvider(SepaOnBoardingFragment instance,
      InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literals = literalsProvider;
  }

  public static void injectTrackEventUseCase(SepaOnBoardingFragment instance,
      InternalSchwarzPayTrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectSepaRequirementsProvider(SepaOnBoardingFragment instance,
      InternalSepaRequirementsProvider sepaRequirementsProvider) {
    instance.sepaRequirementsProvider = sepaRequirementsProvider;
  }

  public static void injectUrlLauncher(SepaOnBoardingFragment instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }
}
