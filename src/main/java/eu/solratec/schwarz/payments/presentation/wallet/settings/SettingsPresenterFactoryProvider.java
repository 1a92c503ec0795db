/*
 * Adapts SettingsPresenterFactory to the PaymentSettingsPresenter.PresenterFactory interface by
 * forwarding create to the factory's get. createFactoryProvider wraps one adapter in an
 * InstanceFactory, so every request to that provider returns that same adapter.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsPresenterFactoryProvider implements PaymentSettingsPresenter.PresenterFactory {
  private final SettingsPresenterFactory factory;

  public SettingsPresenterFactoryProvider(SettingsPresenterFactory factory) {
    this.factory = factory;
  }

  @Override
  public PaymentSettingsPresenter create(SettingsView view, CoroutineScope mainScope) {
    return factory.get(view, mainScope);
  }

  public static Provider createFactoryProvider(SettingsPresenterFactory factory) {
    return InstanceFactory.create(new SettingsPresenterFactoryProvider(factory));
  }
}
