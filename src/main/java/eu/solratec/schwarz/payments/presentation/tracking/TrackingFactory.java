/*
 * Dagger factory that builds a PinVerificationTracking. get() reads LocalRequirements from the
 * provider on each call and passes it to newInstance.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import javax.inject.Provider;

public final class TrackingFactory implements Factory {
  private final Provider requirementsProvider;

  public TrackingFactory(Provider requirementsProvider) {
    this.requirementsProvider = requirementsProvider;
  }

  public static TrackingFactory create(Provider requirementsProvider) {
    return new TrackingFactory(requirementsProvider);
  }

  public static PinVerificationTracking newInstance(LocalRequirements localRequirements) {
    return new PinVerificationTracking(localRequirements);
  }

  @Override
  public PinVerificationTracking get() {
    // The unchecked cast fails with ClassCastException if the raw provider yields something other
    // than LocalRequirements.
    return newInstance((LocalRequirements) this.requirementsProvider.get());
  }
}
