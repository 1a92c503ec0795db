/*
 * Dagger factory that builds an AddressTracking from a provider of LocalRequirements. get() asks
 * the provider for a requirements value on each call and hands it to the static newInstance.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final Provider requirementsProvider;

  public PresenterFactory(Provider requirementsProvider) {
    this.requirementsProvider = requirementsProvider;
  }

  public static PresenterFactory create(Provider requirementsProvider) {
    return new PresenterFactory(requirementsProvider);
  }

  public static AddressTracking newInstance(LocalRequirements localRequirements) {
    return new AddressTracking(localRequirements);
  }

  @Override
  public AddressTracking get() {
    // The provider is a raw type, so this cast is unchecked; a provider yielding another type
    // fails here with ClassCastException.
    return newInstance((LocalRequirements) this.requirementsProvider.get());
  }
}
