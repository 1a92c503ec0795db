/*
 * Writes three dependencies into a PayAddressFragment: the tender provider, the track-event use
 * case and the literals provider. Each method performs one plain field assignment with no checks.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

public abstract class PayAddressFragment_MembersInjector implements MembersInjector<PayAddressFragment> {
  public static void injectTenderProvider(PayAddressFragment instance,
      SchwarzPayTenderProvider tenderProvider) {
    instance.tenderProvider = tenderProvider;
  }

  public static void injectTrackEventUseCase(PayAddressFragment instance,
      InternalSchwarzPayTrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectLiteralsProvider(PayAddressFragment instance,
      InternalSchwarzPayLiteralsProvider literalsProvider) {
    // The literals provider is stored in a field named literals, not literalsProvider. Renaming
    // either side must keep this assignment in step.
    instance.literals = literalsProvider;
  }
}
