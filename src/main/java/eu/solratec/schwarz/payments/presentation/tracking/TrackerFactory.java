/*
 * Dagger factory that builds a ConfigurationTracking. get() reads LocalRequirements from the
 * provider on each call and passes it to newInstance.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import javax.inject.Provider;

public final class TrackerFactory implements Factory {
  private final Provider requirementsProvider;

  public TrackerFactory(Provider requirementsProvider) {
    this.requirementsProvider = requirementsProvider;
  }

  public static TrackerFactory create(Provider requirementsProvider) {
    return new TrackerFactory(requirementsProvider);
  }

  /**
   * Static so component code can build the tracker directly from a LocalRequirements value,
   * without holding a factory instance.
   */
  public static ConfigurationTracking newInstance(LocalRequirements localRequirements) {
    return new ConfigurationTracking(localRequirements);
  }

  @Override
  public ConfigurationTracking get() {
    return newInstance((LocalRequirements) this.requirementsProvider.get());
  }
}
