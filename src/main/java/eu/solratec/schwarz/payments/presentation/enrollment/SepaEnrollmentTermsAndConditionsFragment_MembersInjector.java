/*
 * Static setters through which Dagger's member injection hands a
 * SepaEnrollmentTermsAndConditionsFragment its literals provider, track-event use case and URL
 * launcher, each by a plain field assignment with no null check.
 */
package eu.solratec.schwarz.payments.presentation.enrollment;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;

public abstract class SepaEnrollmentTermsAndConditionsFragment_MembersInjector implements MembersInjector<SepaEnrollmentTermsAndConditionsFragment> {
  public static void injectLiteralsProvider(SepaEnrollmentTermsAndConditionsFragment instance,
      InternalSchwarzPayLiteralsProvider literals) {
    instance.literals = literals;
  }

  public static void injectTrackEventUseCase(SepaEnrollmentTermsAndConditionsFragment instance,
      InternalSchwarzPayTrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  /**
   * Each setter touches only its own field, so the three calls can run in any order and leave the
   * same state.
   */
  public static void injectUrlLauncher(SepaEnrollmentTermsAndConditionsFragment instance,
      UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }
}
