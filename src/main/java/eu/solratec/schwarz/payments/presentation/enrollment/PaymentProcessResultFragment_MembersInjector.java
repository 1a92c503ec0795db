/*
 * Static setters that Dagger's member injection uses to fill four fields of a
 * PaymentProcessResultFragment: the literals provider, the track-event use case, the tender
 * provider and the result tracker. Each method only assigns its argument to the matching field, so
 * the fragment cannot rely on these fields before injection has run.
 */
package eu.solratec.schwarz.payments.presentation.enrollment;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.presentation.enrollment.tracking.ProcessResultTracker;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

public abstract class PaymentProcessResultFragment_MembersInjector implements MembersInjector<PaymentProcessResultFragment> {
  /**
   * The provider is stored in the field named literals, not literalsProvider.
   */
  public static void injectLiteralsProvider(PaymentProcessResultFragment instance,
      InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literals = literalsProvider;
  }

  public static void injectTrackEventUseCase(PaymentProcessResultFragment instance,
      InternalSchwarzPayTrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectTenderProvider(PaymentProcessResultFragment instance,
      SchwarzPayTenderProvider tenderProvider) {
    instance.tenderProvider = tenderProvider;
  }

  /**
   * The parameter name differs from the field: the tracker ends up in resultTracker.
   */
  public static void injectProcessResultTracker(PaymentProcessResultFragment instance,
      ProcessResultTracker processResultTracker) {
    instance.resultTracker = processResultTracker;
  }
}
